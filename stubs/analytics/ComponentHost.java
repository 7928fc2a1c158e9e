// Stand-in for measurement's component host interface (zzgy), implemented by the runtime.
package analytics;

public interface ComponentHost {
    void prepare();

    WorkerScheduler getScheduler();
}
