// Stand-in for measurement's local store: work for the measurement service kept while none is connected.
package analytics;

import java.util.ArrayList;

public final class LocalStore extends Component {
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public LocalStore(AnalyticsRuntime runtime) {
        super(runtime);
    }

    public void reset() {
        pending.clear();
    }
}
