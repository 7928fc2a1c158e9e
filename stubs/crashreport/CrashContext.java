// Stand-in for the Crashlytics controller state read when reports are sent at crash time.
package crashreport;

import crash.CrashReporter;

public final class CrashContext {
    public final CrashReporter controller;
    // Whether the crashing session's id goes along with the send (on-demand reports).
    public final boolean sendIdentifier;

    public CrashContext(CrashReporter controller, boolean sendIdentifier) {
        this.controller = controller;
        this.sendIdentifier = sendIdentifier;
    }
}
