// Stand-in for the measurement logger: one channel per level.
package analytics;

import android.util.Log;

/**
 * Holds one LogChannel per log level; trace shares VERBOSE.
 */
public class AnalyticsLogger extends Component {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel trace = new LogChannel(Log.VERBOSE);

    public AnalyticsLogger(AnalyticsRuntime runtime) {
        super(runtime);
    }
}
