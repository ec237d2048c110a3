/*
 * Copies the dua PDF from the assets to the cache and renders every page with PdfRenderer into its
 * own bitmap. The bitmaps are stacked as images in a vertical layout inside a scroll view. All
 * pages are rendered in onCreate, before anything is shown. An IOException at any step ends the
 * work with a toast, and pages already added stay on screen.
 */
package com.obsania.hifzalquran.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the dua PDF from the assets, one image per page.
 */
public class PdfViewerActivity extends AbstractActivity {

    private static final String DUA_PDF = "dua.pdf";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        setContentView(scrollView);
        try {
            // PdfRenderer needs a seekable file, so the asset is copied to the cache first.
            File file = new File(getCacheDir(), DUA_PDF);
            InputStream in = getAssets().open(DUA_PDF);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the asset, and only the bytes read are written, since
            // the last chunk is usually shorter than the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();

            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Width and height are the page's size in points, so at 4 bytes per pixel an A4
                // page of 595 by 842 points takes about 2 MB.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // Rendering leaves unpainted areas transparent, so the bitmap is filled with white
                // first.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                pages.addView(imageView);
            }
            renderer.close();
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "Unable to open the dua", Toast.LENGTH_LONG).show();
        }
        AnswersTracker.addHifzDuaView();
    }
}
