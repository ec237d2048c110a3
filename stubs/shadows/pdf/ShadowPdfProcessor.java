// Stand-in for the host's PDF engine under Robolectric: a shadow of the hidden platform class
// android.graphics.pdf.PdfProcessor, which PdfRenderer and its pages call and which wraps the
// native pdfium library that Robolectric lacks. It reads each page object's MediaBox for the page
// count and sizes, and draws nothing: a rendered page stays as the caller cleared it.
package shadows.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class ShadowPdfProcessor {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final String NUMBER = "([-+]?[\\d.]+)";
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*" + NUMBER + "\\s+"
            + NUMBER + "\\s+" + NUMBER + "\\s+" + NUMBER + "\\s*\\]");

    // Width and height in points of each page, in the order of the page objects in the file.
    private final List<int[]> pageSizes = new ArrayList<>();

    /** Reads the page objects of the file; the descriptor stays open, its owner closes it. */
    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        byte[] bytes = new FileInputStream(input.getFileDescriptor()).readAllBytes();
        for (String object : new String(bytes, StandardCharsets.ISO_8859_1).split("endobj")) {
            Matcher box = MEDIA_BOX.matcher(object);
            if (PAGE.matcher(object).find() && box.find()) {
                pageSizes.add(new int[]{
                        Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                        Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))});
            }
        }
        if (pageSizes.isEmpty()) {
            throw new IOException("No page with a MediaBox in the PDF");
        }
    }

    @Implementation
    protected int getNumPages() {
        return pageSizes.size();
    }

    @Implementation
    protected int getPageWidth(int pageNum) {
        return pageSizes.get(pageNum)[0];
    }

    @Implementation
    protected int getPageHeight(int pageNum) {
        return pageSizes.get(pageNum)[1];
    }

    @Implementation
    protected void retainPage(int pageNum) {
    }

    @Implementation
    protected void releasePage(int pageNum) {
    }

    @Implementation
    protected void renderPage(int pageNum, Bitmap bitmap, Rect destClip, Matrix transform,
            RenderParams params, boolean renderFormFields) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }
}
