/*
 * Exercises three uses of ContentCallback with the com.lowagie PDF classes. Built from an info
 * dictionary, it writes XMP containing that info plus an extra field. Built from a string, it
 * merges appended text and numbers into its primary list. Built from a PdfWriter, it places
 * annotations on a rotated page.
 */
package crashlytics.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfAnnotation;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfString;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import pdf.ArrayNode;
import pdf.PdfKey;

/** ContentCallback's PDF roles: XMP metadata, text arrays and page annotations. */
public class ContentCallbackPdfTest {
    @Test
    public void documentInfoIsSerialisedAsXmp() throws Exception {
        PdfDictionary info = new PdfDictionary();
        info.put(PdfName.TITLE, new PdfString("Holiday"));
        // The keywords string is expected both verbatim and split into separate rdf:li items, as
        // the photos entry shows.
        info.put(PdfName.KEYWORDS, new PdfString("jxl, pdf;;photos"));
        // This PDF-style date string must appear in the XMP output converted to ISO 8601 form.
        info.put(PdfName.CREATIONDATE, new PdfString("D:20240102030405Z"));
        ContentCallback metadata = new ContentCallback(info);
        metadata.setMetadataField(PdfKey.CREATOR_TOOL, "JXL Viewer");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        metadata.writeTo(out);
        String xmp = new String(out.toByteArray(), StandardCharsets.UTF_8);
        // Each expected piece is checked by substring, so the test does not depend on the exact
        // XMP layout.
        for (String expected : new String[] {"application/pdf", "Holiday", "<rdf:li>photos</rdf:li>",
                "jxl, pdf;;photos", "2024-01-02T03:04:05Z", "JXL Viewer"}) {
            assertTrue(expected, xmp.contains(expected));
        }
    }

    @Test
    public void textAndNumbersMergeIntoArrayEntries() {
        ContentCallback parts = new ContentCallback("ab");
        // Adjacent text joins into one string and adjacent numbers add up (1.5 + 2.0 = 3.5), while
        // a change of kind starts a new entry.
        parts.appendText("cd");
        parts.addFloatValue(1.5f);
        parts.addFloatValue(2.0f);
        parts.appendText("e");
        assertEquals(Arrays.asList("abcd", 3.5f, "e"), parts.primary);
    }

    @Test
    public void annotationIsRotatedWithThePageAndWrittenOnce() throws Exception {
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new ByteArrayOutputStream());
        document.open();
        PdfAnnotation note = PdfAnnotation.createText(writer, new Rectangle(10, 20, 110, 60), "t", "note", false, null);
        ContentCallback annotations = new ContentCallback(writer);
        ((ArrayList) annotations.secondary).add(note);
        // Page height 842 turned by 90: left 10, bottom 20, right 110, top 60 becomes 822, 10, 782, 110.
        ArrayNode refs = annotations.processPages(writer, new Rectangle(0, 0, 595, 842, 90));
        // processPages returns one reference for the single annotation and rewrites its RECT to
        // rotated coordinates.
        assertEquals(1, refs.size());
        PdfArray rect = note.getAsArray(PdfName.RECT);
        // Each new x is 842 minus an old y, and each new y is an old x: 842 - 20 = 822 and 842 -
        // 60 = 782.
        assertEquals("[822, 10, 782, 110]", rect.toString());
        // The annotation being marked as used is what makes the second pass below leave it alone.
        assertTrue(note.isUsed());
        // Written already, so a second pass neither rotates nor adds it again.
        assertEquals(1, annotations.processPages(writer, new Rectangle(0, 0, 595, 842, 90)).size());
        assertEquals("[822, 10, 782, 110]", note.getAsArray(PdfName.RECT).toString());
    }
}
