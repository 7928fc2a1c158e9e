// Stand-in for the Crashlytics report model's Thread (name, importance, frames).
package reports;

public final class ThreadInfo {
    public final String name;
    public final int importance;
    public final FrameList frames;

    public ThreadInfo(String name, Integer importance, FrameList frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public String toString() {
        return "Thread{name=" + name + ", importance=" + importance + ", frames=" + frames + "}";
    }
}
