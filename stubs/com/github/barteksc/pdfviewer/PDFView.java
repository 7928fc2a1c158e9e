// Stand-in for AndroidPdfViewer's PDFView (barteksc), a renderer not rebuilt here: OpenPDF loads the document, checks the
// password and counts the pages; each page shows as a plain white view of the page's shape.
package com.github.barteksc.pdfviewer;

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

import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.shockwave.pdfium.PdfPasswordException;

import callbacks.ActionListener;

public final class PDFView extends FrameLayout {
    public int pageCount;
    public final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        this.pages = new LinearLayout(context);
    }

    private void load(Configurator config) {
        removeAllViews();
        this.pages.removeAllViews();
        this.pageCount = 0;
        PdfReader reader;
        try {
            byte[] password = config.password == null ? null : config.password.getBytes("UTF-8");
            reader = new PdfReader(config.documentSource.read(getContext()), password);
        } catch (BadPasswordException e) {
            reportError(config, new PdfPasswordException(e));
            return;
        } catch (Exception e) {
            reportError(config, e);
            return;
        }
        this.pageCount = reader.getNumberOfPages();
        float density = getResources().getDisplayMetrics().density;
        int spacing = (int) (config.spacing * density);
        this.pages.setOrientation(config.swipeHorizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int page = 1; page <= this.pageCount; page++) {
            Rectangle size = reader.getPageSizeWithRotation(page);
            PageView pageView = new PageView(getContext(), size.getHeight() / size.getWidth(), config.swipeHorizontal);
            LinearLayout.LayoutParams params = config.swipeHorizontal ? new LinearLayout.LayoutParams(-2, -1) : new LinearLayout.LayoutParams(-1, -2);
            if (page > 1) {
                if (config.swipeHorizontal) {
                    params.leftMargin = spacing;
                } else {
                    params.topMargin = spacing;
                }
            }
            if (config.onTapListener != null) {
                pageView.setOnClickListener(v -> config.onTapListener.toggleFlag());
            }
            this.pages.addView(pageView, params);
        }
        reader.close();
        ViewGroup scroller = config.swipeHorizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(this.pages);
        addView(scroller, new LayoutParams(-1, -1));
        if (config.scrollHandle != null) {
            DefaultScrollHandle handle = config.scrollHandle;
            addView(handle);
            handle.setPage(Math.min(Math.max(config.defaultPage, 0), this.pageCount - 1) + 1, this.pageCount);
            scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> handle.setPage(currentPage(config.swipeHorizontal ? x : y, config.swipeHorizontal) + 1, this.pageCount));
        }
        if (config.defaultPage > 0 && config.defaultPage < this.pageCount) {
            View target = this.pages.getChildAt(config.defaultPage);
            scroller.post(() -> scroller.scrollTo(config.swipeHorizontal ? target.getLeft() : 0, config.swipeHorizontal ? 0 : target.getTop()));
        }
        if (config.onLoadCompleteListener != null) {
            config.onLoadCompleteListener.loadComplete(this.pageCount);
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

    private static void reportError(Configurator config, Exception error) {
        if (config.onErrorListener != null) {
            config.onErrorListener.onError(error);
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

    // Stand-in for PDFView.Configurator, as far as the app sets it: load() loads the document into the view.
    public static final class Configurator {
        private final PDFView view;
        private final UriSource documentSource;
        /**
         * Swipe, double tap, link handler and page snap are stored but never read. The library
         * applies them to the view.
         */
        private boolean enableSwipe;
        private boolean enableDoubletap;
        private OnLoadCompleteListener onLoadCompleteListener;
        private ActionListener onTapListener;
        private DefaultLinkHandler linkHandler;
        private int defaultPage;
        private boolean swipeHorizontal;
        private String password;
        private DefaultScrollHandle scrollHandle;
        private OnErrorListener onErrorListener;
        private int spacing;            // dp
        private boolean pageSnap;

        public Configurator(PDFView view, UriSource documentSource) {
            this.view = view;
            this.documentSource = documentSource;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onTap(ActionListener onTapListener) {
            this.onTapListener = onTapListener;
            return this;
        }

        public Configurator linkHandler(DefaultLinkHandler linkHandler) {
            this.linkHandler = linkHandler;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            this.pageSnap = pageSnap;
            return this;
        }

        /**
         * Runs at once on the calling thread and reads the whole document before returning. The
         * library decodes in a background task and reports completion later.
         */
        public void load() {
            this.view.load(this);
        }
    }
}
