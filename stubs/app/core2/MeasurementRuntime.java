// Stand-in for the Firebase measurement runtime as the upload side names it: the part holding the
// logger; analytics.AnalyticsRuntime extends it with the rest.
package app.core2;

import analytics.Component;

public abstract class MeasurementRuntime {
    public Logger logger;

    /** The part exists and, if it has a setup, ran it. */
    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("part missing");
        }
        if (component instanceof Component && !((Component) component).initialized) {
            throw new IllegalStateException("part not set up: " + component.getClass());
        }
    }
}
