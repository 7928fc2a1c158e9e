// Stand-in for a library holder of a lazily started kotlinx job (UiActionRunnable kind 2 starts it;
// no caller builds one). Not rebuilt here.
package jobs;

import runtime.Task;

public final class JobHolder {
    public Task job;
}
