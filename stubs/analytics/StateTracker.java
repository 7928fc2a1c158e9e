// Stand-in for measurement's device-state component; it only takes part in the start-up count.
package analytics;

public final class StateTracker extends Component {
    public StateTracker(AnalyticsRuntime runtime) {
        super(runtime);
    }
}
