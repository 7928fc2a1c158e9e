// Stand-in for measurement's component host interface, implemented by the runtime.
package analytics;

public interface ComponentHost {
    void prepare();

    WorkerScheduler getScheduler();
}
