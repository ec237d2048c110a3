package com.obsania.hifzalquran;

import static com.obsania.hifzalquran.TestSupport.click;
import static com.obsania.hifzalquran.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obsania.hifzalquran.activity.MyDatabase;
import com.obsania.hifzalquran.models.PlayerInfo;
import com.obsania.hifzalquran.models.TrackInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: the ayah being recited is highlighted on its page, and a long press on an ayah plays from
 * it (reciter 3 only), also once the page's audio has been downloaded. A phone-sized screen, so the page image is shown at its full 776x1053.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HighlightTest {

    private View page;

    @Test
    public void playingHighlightsTheAyahAndALongPressPlaysFromAnother() throws Exception {
        // The image loader is one per process and keeps the screen of the app that set it up
        // first, so it is set up again for this screen (and dropped after the test).
        ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
        TestSupport.useMediaServer();
        TestSupport.onboarded();
        TestSupport.placePage(1, 3);
        TestSupport.placePage(1, 4);
        TestSupport.placeAudio(3, 3);
        TestSupport.startPlayer(3);
        PlayerInfo info = AlMuhaffizApplication.getInstance().getPlayerInfo();
        SimpleExoPlayer player = TestSupport.exoPlayer();
        page = TestSupport.pageView(3);
        TestSupport.idleUntil(() -> ((ImageView) page.findViewById(R.id.pageImageView)).getDrawable() != null);

        click(R.id.play_page_rl);
        idle(5300);
        ImageView highlight = page.findViewById(R.id.highlightImageView);
        assertEquals(View.VISIBLE, highlight.getVisibility());
        Bitmap bitmap = ((BitmapDrawable) highlight.getDrawable()).getBitmap();
        assertEquals(776, bitmap.getWidth());
        assertEquals(1053, bitmap.getHeight());
        assertTrue(Color.alpha(bitmap.getPixel(487, 73)) > 0);
        assertEquals(0, Color.alpha(bitmap.getPixel(188, 73)));
        TrackInfo recited = AlMuhaffizApplication.getInstance().getMyDatabase().getCurrentTrackOnPage(3, player.getCurrentPosition() / 1000);
        assertEquals(1, recited.getTrack_id());
        assertEquals(1, info.getCurrentTrack().getTrack_id());

        longPress(560, 193);
        assertEquals(8, info.getCurrentTrack().getAyah_number());
        assertEquals(14000, player.getCurrentPosition(), 1000);

        // A long press on ayah 20 of page 4, whose audio is downloaded from the dialog it shows,
        // while page 3 plays on: page 4 plays from that ayah (20 s), which is then highlighted.
        TestSupport.swipe(4);
        page = TestSupport.pageView(4);
        TestSupport.idleUntil(() -> ((ImageView) page.findViewById(R.id.pageImageView)).getDrawable() != null);
        longPress(632, 253);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_download)).setSelection(0);
        click(dialog.findViewById(R.id.downloadTV));
        TestSupport.idleUntil(() -> "Playing Page 4".equals(TestSupport.text(R.id.tvplay_page)));
        idle(1500);
        assertEquals(21500, player.getCurrentPosition(), 1000);
        assertEquals(20, info.getCurrentTrack().getAyah_number());
        highlight = page.findViewById(R.id.highlightImageView);
        assertEquals(View.VISIBLE, highlight.getVisibility());
        assertTrue(Color.alpha(((BitmapDrawable) highlight.getDrawable()).getBitmap().getPixel(632, 253)) > 0);
        info.setQari(1);
        longPress(469, 253);
        assertEquals("Ayat touch for qari Al-Hussary is coming soon!", ShadowToast.getTextOfLatestToast());
        assertEquals(20, info.getCurrentTrack().getAyah_number());
    }

    @After
    public void dropImageLoader() {
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void databaseFindsAyahsByPointAndTracksBySecond() {
        MyDatabase db = AlMuhaffizApplication.getInstance().getMyDatabase();
        assertEquals(6, db.getAyahNumberForPageAndCoordinates(new PointF(900, 100), 3).getAyah_number());
        assertEquals(2, db.getAyahNumberForPageAndCoordinates(new PointF(900, 100), 3).getSura_number());
        // Below the last line's glyphs (max_y 542): within 25 still finds its ayah, beyond it none.
        assertEquals(9, db.getAyahNumberForPageAndCoordinates(new PointF(600, 560), 3).getAyah_number());
        assertEquals(0, db.getAyahNumberForPageAndCoordinates(new PointF(600, 570), 3).getAyah_number());

        TrackInfo track = db.getCurrentTrackOnPage(3, 10L);
        assertEquals(2, track.getTrack_id());
        assertEquals(7, track.getAyah_number());
        assertEquals(8000, track.getStart_time());
        assertEquals(14000, track.getEnd_time());
        assertEquals(6, db.getCurrentTrackOnPage(4, 10L).getTrack_id());
        assertEquals(3, db.getCurrentTrackOnPage(8, 2).getTrack_id());
    }

    /** Presses the page at a point of the page bitmap until the long press fires, then lifts. */
    private void longPress(float x, float y) {
        float[] point = {x, y};
        ((ImageView) page.findViewById(R.id.pageImageView)).getImageMatrix().mapPoints(point);
        long time = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        idle(700);
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, point[0], point[1], 0));
        idle(0);
    }
}
