// Stand-in for a Room database migration step (WorkManager's migrations 1-2 ... 11-12, merged by R8
// into one class told apart by kind) that FocusUtils keeps as constants. No database runs them here.
package schema;

public final class VersionStep {
    public final int startVersion;
    public final int endVersion;
    public final int kind;

    public VersionStep(int startVersion, int endVersion, int kind) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.kind = kind;
    }
}
