// Stand-in for Google UMP's FormError (the app's status callback takes it and reads nothing from it).
// Not rebuilt here.
package status;

public final class StatusResult {
}
