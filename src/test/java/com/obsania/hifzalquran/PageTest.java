package com.obsania.hifzalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.obsania.hifzalquran.activity.PageFragment;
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

    /** The view of the pager's page n, while the pager holds it. */
    static View pageView(PlayerActivity activity, int n) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PageFragment && fragment.getArguments().getInt("position") == n) {
                return fragment.getView();
            }
        }
        return null;
    }

    static boolean showsImage(PlayerActivity activity, int n) {
        return ((ViewSwitcher) pageView(activity, n).findViewById(R.id.downloadPageViewSwitcher)).getDisplayedChild() == 0;
    }

    static String title(PlayerActivity activity, int n) {
        return ((TextView) pageView(activity, n).findViewById(R.id.downloadTitleTextView)).getText().toString();
    }

    static String text(PlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A click; ButterKnife takes the next click only once the main looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void swipe(PlayerActivity activity, int page) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        assertEquals("3", text(activity, R.id.pageno_textview));
        assertTrue(showsImage(activity, 3));
        final ImageView image = pageView(activity, 3).findViewById(R.id.pageImageView);
        TestSupport.idleUntil(() -> image.getDrawable() != null);
        assertFalse(showsImage(activity, 4));
        assertEquals("DOWNLOAD PAGE 4", title(activity, 4));
        assertFalse(showsImage(activity, 2));
        assertEquals("DOWNLOAD PAGE 2", title(activity, 2));
        Spinner spinner = pageView(activity, 2).findViewById(R.id.downloadSpinner);
        assertEquals("Page 2 (500KB)", spinner.getItemAtPosition(0));
        assertEquals("Surah Al-Baqarah (23MB)", spinner.getItemAtPosition(1));
        assertEquals("Juzz 1 (10MB)", spinner.getItemAtPosition(2));
        assertEquals("All Quran (280MB)", spinner.getItemAtPosition(3));

        View header = activity.findViewById(R.id.header_layout);
        View controls = activity.findViewById(R.id.controls_layout);
        tap(pageView(activity, 3).findViewById(R.id.gestureFrameLayout));
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.GONE, controls.getVisibility());
        tap(pageView(activity, 3).findViewById(R.id.gestureFrameLayout));
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.VISIBLE, controls.getVisibility());

        swipe(activity, 1);
        assertEquals("1", text(activity, R.id.pageno_textview));
        ImageView cover = pageView(activity, 0).findViewById(R.id.pageImageView);
        assertEquals(R.drawable.hires, shadowOf(cover.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void khazainPages402To581AreNotAvailable() {
        TestSupport.onboarded();
        AlMuhaffizApplication.getInstance().getPlayerInfo().setPublication(2);
        PlayerActivity activity = TestSupport.startPlayer(402);
        assertEquals("DOWNLOAD PAGE 401", title(activity, 401));
        assertEquals("PAGE NOT AVAILABLE", title(activity, 402));
        assertEquals(View.GONE, pageView(activity, 402).findViewById(R.id.downloadButton).getVisibility());
        swipe(activity, 581);
        assertEquals("PAGE NOT AVAILABLE", title(activity, 581));
        assertEquals("DOWNLOAD PAGE 582", title(activity, 582));
    }
}
