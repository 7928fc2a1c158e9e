package scheduling;

import jobs.ScheduledTask;

// Stand-in for the library scheduler that AppTaskRunner.scheduleTask hands its job to.
public interface Scheduler {

    void schedule(ScheduledTask task);
}
