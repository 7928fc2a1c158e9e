// Stand-in for the Crashlytics report model's frame list (ImmutableList of stack frames); none is built here.
package reports;

public final class FrameList {
}
