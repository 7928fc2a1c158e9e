// Stand-in for AndroidPdfViewer's PDFView (barteksc), a renderer not rebuilt here: OpenPDF loads the document, checks the
// password and counts the pages; each page shows as a plain white view of the page's shape.
package v3;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;

import pdf.PdfPasswordException;

public final class PDFView extends FrameLayout {
    public int pageCount;
    public final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        this.pages = new LinearLayout(context);
    }

    public void load(f_2 config) {
        removeAllViews();
        this.pages.removeAllViews();
        this.pageCount = 0;
        PdfReader reader;
        try {
            byte[] password = config.i == null ? null : config.i.getBytes("UTF-8");
            reader = new PdfReader(config.source.read(getContext()), password);
        } catch (BadPasswordException e) {
            reportError(config, new PdfPasswordException(e));
            return;
        } catch (Exception e) {
            reportError(config, e);
            return;
        }
        this.pageCount = reader.getNumberOfPages();
        float density = getResources().getDisplayMetrics().density;
        int spacing = (int) (config.l * density);
        this.pages.setOrientation(config.h ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int page = 1; page <= this.pageCount; page++) {
            Rectangle size = reader.getPageSizeWithRotation(page);
            PageView pageView = new PageView(getContext(), size.getHeight() / size.getWidth(), config.h);
            LinearLayout.LayoutParams params = config.h ? new LinearLayout.LayoutParams(-2, -1) : new LinearLayout.LayoutParams(-1, -2);
            if (page > 1) {
                if (config.h) {
                    params.leftMargin = spacing;
                } else {
                    params.topMargin = spacing;
                }
            }
            if (config.e != null) {
                pageView.setOnClickListener(v -> config.e.toggleFlag());
            }
            this.pages.addView(pageView, params);
        }
        reader.close();
        ViewGroup scroller = config.h ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(this.pages);
        addView(scroller, new LayoutParams(-1, -1));
        if (config.j != null) {
            a4.a_2 handle = config.j;
            addView(handle);
            handle.setPage(Math.min(Math.max(config.g, 0), this.pageCount - 1) + 1, this.pageCount);
            scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> handle.setPage(currentPage(config.h ? x : y, config.h) + 1, this.pageCount));
        }
        if (config.g > 0 && config.g < this.pageCount) {
            View target = this.pages.getChildAt(config.g);
            scroller.post(() -> scroller.scrollTo(config.h ? target.getLeft() : 0, config.h ? 0 : target.getTop()));
        }
        if (config.d != null) {
            config.d.loadComplete(this.pageCount);
        }
    }

    private int currentPage(int offset, boolean horizontal) {
        int page = 0;
        for (int i = 0; i < this.pages.getChildCount(); i++) {
            View child = this.pages.getChildAt(i);
            if ((horizontal ? child.getLeft() : child.getTop()) <= offset) {
                page = i;
            }
        }
        return page;
    }

    private static void reportError(f_2 config, Exception error) {
        if (config.k != null) {
            config.k.onError(error);
        } else {
            Log.e("PDFView", "load pdf error", error);
        }
    }

    // A blank page of the document's shape (height / width).
    static final class PageView extends View {
        final float ratio;
        final boolean horizontal;

        PageView(Context context, float ratio, boolean horizontal) {
            super(context);
            this.ratio = ratio;
            this.horizontal = horizontal;
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            if (this.horizontal) {
                int height = MeasureSpec.getSize(heightSpec);
                setMeasuredDimension((int) (height / this.ratio), height);
            } else {
                int width = MeasureSpec.getSize(widthSpec);
                setMeasuredDimension(width, (int) (width * this.ratio));
            }
        }
    }
}
