package zalbezo.jpeg.xl.image.viewer.converter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.documentfile.provider.DocumentFile;

import app.converter.ActivityCallback;
import app.converter.PdfDeleteClickListener;
import app.core2.AppTaskRunner;
import app.crash.report.CallbackAdapter;
import app.crash.report.UiHelper;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.UriSource;
import host.FragmentHost;

/**
 * Shows the PDF given as "file_uri". The error listener (pdfLoader: delegate this, target the
 * document) asks for a password when the document needs one, and the password dialog loads it
 * again (ItemClickListener 2); "pref_string" is the converted-list record dropped on delete.
 */
public class PDFReader extends h.BaseActivity {
    // The callbacks reach the activity through this field.
    public PDFReader context;
    public Uri documentUri;
    public String prefString;
    // Flipped by a tap on the page (ActivityCallback 3); it shows or hides the home button.
    public boolean busy;
    // Set once the document needed a password.
    public boolean printDisabled;
    public int pageCount;
    public PDFView pdfView;
    public AppTaskRunner pdfLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);
        this.context = this;
        this.pdfView = findViewById(R.id.pdf_view);
        Intent intent = getIntent();
        this.documentUri = intent.getParcelableExtra("file_uri");
        this.prefString = intent.getStringExtra("pref_string");
        // Starts true, so the home button is shown before the first tap.
        this.busy = true;
        setHomeButtonEnabled(this.busy);
        // With no uri there is nothing to load, so the screen closes at once.
        if (this.documentUri == null) {
            finish();
            return;
        }
        DocumentFile document = DocumentFile.fromSingleUri(this, this.documentUri);
        String name = document.getName();
        // A document with no readable name keeps the default title.
        if (name != null) {
            setTitle(name);
        }
        // One runner serves as both the error listener and the target of the tap and load
        // callbacks.
        this.pdfLoader = new AppTaskRunner(this, 27, document);
        // The same listeners as the reload with a password, so taps and the load report alike.
        CallbackAdapter callbackAdapter = new CallbackAdapter(this.pdfLoader, 10);
        PDFView.Configurator pdfConfig = new PDFView.Configurator(this.pdfView, new UriSource(document.getUri()));
        pdfConfig.enableSwipe(true);
        pdfConfig.swipeHorizontal(false);
        pdfConfig.enableDoubletap(true);
        // Always opens on the first page.
        pdfConfig.defaultPage(0);
        pdfConfig.pageSnap(true);
        pdfConfig.spacing(5);
        pdfConfig.onTap(new ActivityCallback(callbackAdapter, 3));
        pdfConfig.scrollHandle(new DefaultScrollHandle(this));
        pdfConfig.linkHandler(new DefaultLinkHandler(this.pdfView));
        // Load errors go to pdfLoader, which can ask for a password and load again.
        pdfConfig.onError(this.pdfLoader);
        pdfConfig.onLoad(new FragmentHost(callbackAdapter, 5));
        pdfConfig.load();
    }

    public final void setHomeButtonEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
            actionBar.setHomeButtonEnabled(enabled);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdf_reader_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes this screen instead of navigating up.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.delete_pdf) {
            // Kind 0 is the yes action and kind 1 the no action.
            UiHelper.showDialog(this, getString(R.string.delete_pdf), getString(R.string.yes), getString(R.string.no), new PdfDeleteClickListener(this, 0), new PdfDeleteClickListener(this, 1), true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
