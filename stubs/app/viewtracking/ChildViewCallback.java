// Stand-in for the callback type an SDK view-tree inspector passes down for child views
// (ViewInspector's parameter; no caller implements it). Not rebuilt here.
package app.viewtracking;

public interface ChildViewCallback {
}
