// Stand-in for measurement's upload database as the upload response names it: the queue table, with
// the runtime whose logger reports its errors.
package app.core2;

import analytics.Database;

public final class QueueStore extends Database {
    public final Object runtime;

    public QueueStore(MeasurementService service) {
        super(service);
        this.runtime = service.runtime;
    }
}
