// Stand-in for measurement's session manager: restarting its timer marks activity, starting a new
// session when the last one lapsed; the timer running out ends the session.
package analytics;

public final class SessionManager extends Component {
    public final DelayedTask sessionTimer;

    public SessionManager(AnalyticsRuntime runtime) {
        super(runtime);
        this.sessionTimer = new DelayedTask(runtime, PreferenceStore.SESSION_TIMEOUT_MILLIS) {
            @Override
            public void restart() {
                PreferenceStore store = runtime.preferences;
                long now = runtime.clock.currentTimeMillis();
                if (store.sessionId.b() == 0L || store.isSessionExpired(now)) {
                    store.sessionId.c(now / 1000L);
                }
                store.lastActiveTime.c(now);
                super.restart();
            }

            @Override
            public void execute() {
                runtime.preferences.sessionId.c(0L);
            }
        };
    }
}
