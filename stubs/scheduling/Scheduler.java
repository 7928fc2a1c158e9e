// Stand-in for the library scheduler that AppTaskRunner.scheduleTask hands its job to.
package scheduling;

import jobs.ScheduledTask;

public interface Scheduler {
    void schedule(ScheduledTask task);
}
