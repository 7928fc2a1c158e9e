package jobs;

import app.core2.AppTaskRunner;

// Stand-in for the library job that wraps an AppTaskRunner for scheduling.Scheduler.
public final class ScheduledTask {

    public final AppTaskRunner runner;

    public ScheduledTask(AppTaskRunner runner) {
        this.runner = runner;
    }
}
