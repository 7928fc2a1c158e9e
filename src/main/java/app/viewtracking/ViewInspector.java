/*
 * Declares how a view is written into a given JSON object or described as a new one.
 */
package app.viewtracking;

import android.view.View;

import org.json.JSONObject;

/**
 * Describes views as JSON.
 */
public interface ViewInspector {
    void populateViewInfo(View v, JSONObject out, ChildViewCallback cb, boolean inc, boolean big);
    JSONObject describeView(View v);
}
