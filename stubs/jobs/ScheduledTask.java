// Stand-in for the library job that wraps an AppTaskRunner for scheduling.Scheduler (nothing reads it back).
package jobs;

import app.core2.AppTaskRunner;

public final class ScheduledTask {
    public ScheduledTask(AppTaskRunner runner) {
    }
}
