/*
 * Logs the output format the user tapped as a "conversion_format" analytics event. It performs no
 * conversion itself.
 */
package app.convert.ui;

import android.content.Context;
import android.view.View;

import app.analytics.Analytics;

import base.BaseActivity;

public final class FormatClickListener implements View.OnClickListener {

    public final int formatIndex;

    public final Context context;

    public FormatClickListener(BaseActivity activity, int formatIndex) {
        this.formatIndex = formatIndex;
        this.context = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int formatIndex = this.formatIndex;
        Context context = this.context;
        // Index 0 logs jpeg, 1 logs png and 2 logs webp. Any other index, including a negative
        // one, falls through to pdf.
        switch (formatIndex) {
            case 0:
                Analytics.logEvent(context, "conversion_format", "jpeg");
                return;
            case 1:
                Analytics.logEvent(context, "conversion_format", "png");
                return;
            case 2:
                Analytics.logEvent(context, "conversion_format", "webp");
                return;
            default:
                Analytics.logEvent(context, "conversion_format", "pdf");
                return;
        }
    }
}
