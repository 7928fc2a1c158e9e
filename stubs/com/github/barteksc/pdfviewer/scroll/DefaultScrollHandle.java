// Stand-in for AndroidPdfViewer's DefaultScrollHandle: a small label showing "page / pages" over the PDF view.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class DefaultScrollHandle extends TextView {
    public DefaultScrollHandle(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
    }

    /**
     * Label only; the library's handle can be dragged to scroll.
     */
    public void setPage(int page, int pageCount) {
        setText(page + " / " + pageCount);
    }
}
