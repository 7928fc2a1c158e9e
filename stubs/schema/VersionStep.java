// Stand-in for a Room database migration step (WorkManager's migrations 1-2 ... 11-12, merged by R8
// into one class told apart by kind) that FocusUtils keeps as constants. No database runs them here,
// so nothing reads their versions.
package schema;

public final class VersionStep {
    public VersionStep(int startVersion, int endVersion, int kind) {
    }
}
