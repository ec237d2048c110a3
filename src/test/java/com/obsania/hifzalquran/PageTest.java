/*
 * Starts the player with page files placed on disk and checks, page by page, whether the pager
 * shows the image or the download view. Each page's view is found through TestSupport helpers. The
 * first test also covers the download spinner's choices, the tap that hides and shows header and
 * controls together, and page 1's bundled cover. The second switches to publication 2 and checks
 * both ends of its unavailable range, where the download view has no button.
 */
package com.obsania.hifzalquran;

import static com.obsania.hifzalquran.TestSupport.click;
import static com.obsania.hifzalquran.TestSupport.downloadTitle;
import static com.obsania.hifzalquran.TestSupport.pageView;
import static com.obsania.hifzalquran.TestSupport.showsImage;
import static com.obsania.hifzalquran.TestSupport.swipe;
import static com.obsania.hifzalquran.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.obsania.hifzalquran.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Reading pages (job 3): the pager's pages, a downloaded page's image, the download view of a
 * missing page or of a file whose length is not the server's, Khazain's unavailable pages, the
 * page label and the tap that toggles the controls.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTest {

    @Test
    public void downloadedPagesShowTheirImageAndMissingOnesTheDownloadView() throws Exception {
        TestSupport.onboarded();
        TestSupport.placePage(1, 3);
        // One byte more than the server's file: not a finished download.
        FileOutputStream out = new FileOutputStream(TestSupport.placePage(1, 4), true);
        out.write(0);
        out.close();
        final PlayerActivity activity = TestSupport.startPlayer(3);

        assertEquals(605, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("3", text(R.id.pageno_textview));
        assertTrue(showsImage(3));
        final ImageView image = pageView(3).findViewById(R.id.pageImageView);
        // The image is loaded asynchronously, so the test idles until the drawable is set before
        // moving on.
        TestSupport.idleUntil(() -> image.getDrawable() != null);
        assertFalse(showsImage(4));
        assertEquals("DOWNLOAD PAGE 4", downloadTitle(4));
        assertFalse(showsImage(2));
        assertEquals("DOWNLOAD PAGE 2", downloadTitle(2));
        Spinner spinner = pageView(2).findViewById(R.id.downloadSpinner);
        // The choices are the page, its surah, its juz and the whole Quran, each with a size, in
        // that order.
        assertEquals("Page 2 (500KB)", spinner.getItemAtPosition(0));
        assertEquals("Surah Al-Baqarah (23MB)", spinner.getItemAtPosition(1));
        assertEquals("Juzz 1 (10MB)", spinner.getItemAtPosition(2));
        assertEquals("All Quran (280MB)", spinner.getItemAtPosition(3));

        View header = activity.findViewById(R.id.header_layout);
        View controls = activity.findViewById(R.id.controls_layout);
        // Each tap on the gesture frame toggles header and controls together, so two taps bring
        // both back to visible.
        click(pageView(3).findViewById(R.id.gestureFrameLayout));
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.GONE, controls.getVisibility());
        click(pageView(3).findViewById(R.id.gestureFrameLayout));
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.VISIBLE, controls.getVisibility());

        swipe(1);
        assertEquals("1", text(R.id.pageno_textview));
        ImageView cover = pageView(0).findViewById(R.id.pageImageView);
        // No page 1 file was placed, yet page 1 shows the bundled hires drawable.
        assertEquals(R.drawable.hires, shadowOf(cover.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void khazainPages402To581AreNotAvailable() {
        TestSupport.onboarded();
        // The publication is set before the player starts.
        AlMuhaffizApplication.getInstance().getPlayerInfo().setPublication(2);
        TestSupport.startPlayer(402);
        assertEquals("DOWNLOAD PAGE 401", downloadTitle(401));
        // 401 and 582 can still be downloaded while 402 and 581 cannot, so the unavailable range
        // includes both ends.
        assertEquals("PAGE NOT AVAILABLE", downloadTitle(402));
        assertEquals(View.GONE, pageView(402).findViewById(R.id.downloadButton).getVisibility());
        swipe(581);
        assertEquals("PAGE NOT AVAILABLE", downloadTitle(581));
        assertEquals("DOWNLOAD PAGE 582", downloadTitle(582));
    }
}
