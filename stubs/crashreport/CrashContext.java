// Stand-in for the Crashlytics controller state read when reports are sent at crash time (none is made here).
package crashreport;

import crash.CrashReporter;

public final class CrashContext {
    public CrashReporter controller;
    // Whether the crashing session's id goes along with the send (on-demand reports).
    public boolean sendIdentifier;
}
