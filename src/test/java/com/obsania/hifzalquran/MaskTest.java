/*
 * Opens ayat mask mode from the player's menu on page 3. It checks the mask activity's private
 * lists through TestSupport.field: pageBlob holds the covers and revealedIndexes the uncovered
 * ones. Taps go through tap, which maps a bitmap point through the page image's matrix into view
 * coordinates, so a touch lands on the same ayah however the view is scaled. The test then checks
 * the info dialog, the toast for a neighbour page that is not on disk, and that the brush opens
 * the drawing screen for the page being shown.
 */
package com.obsania.hifzalquran;

import static com.obsania.hifzalquran.TestSupport.click;
import static com.obsania.hifzalquran.TestSupport.field;
import static com.obsania.hifzalquran.TestSupport.idle;
import static com.obsania.hifzalquran.TestSupport.lastEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsania.hifzalquran.activity.DrawActivity;
import com.obsania.hifzalquran.activity.IkhtebaarActivity;
import com.obsania.hifzalquran.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Job 13: ayat mask mode from the player's menu. The legacy graphics mode draws no pixels, so the
 * covers are checked in the lists the screen draws them from.
 */
@RunWith(RobolectricTestRunner.class)
public class MaskTest {

    @Test
    public void maskCoversThePageAndATapTogglesAnAyah() throws Exception {
        TestSupport.onboarded();
        // Only pages 2 and 3 are placed. A move to page 4 is therefore refused with a toast, while
        // a move to page 2 succeeds.
        TestSupport.placePage(1, 2);
        TestSupport.placePage(1, 3);
        PlayerActivity player = TestSupport.startPlayer(3);
        TestSupport.chooseMenuItem(R.id.ikhtebaar);
        IkhtebaarActivity mask = Robolectric.buildActivity(IkhtebaarActivity.class,
                shadowOf(player).getNextStartedActivity()).setup().get();
        idle();
        // The started intent carries the player's page under "position".
        assertEquals(3, mask.getIntent().getIntExtra("position", 0));

        ImageView overlayView = mask.findViewById(R.id.ikhtebaarImageView);
        Bitmap overlay = ((BitmapDrawable) overlayView.getDrawable()).getBitmap();
        assertEquals(776, overlay.getWidth());
        assertEquals(1053, overlay.getHeight());
        List<List<?>> covers = field(mask, "pageBlob");
        // Page 3 gives four covers, none of them empty, and nothing is revealed yet.
        assertEquals(4, covers.size());
        for (List<?> cover : covers) {
            assertTrue(cover.size() > 0);
        }
        List<Integer> revealed = field(mask, "revealedIndexes");
        assertEquals(Collections.emptyList(), revealed);

        // Ayah 8, the page's third, at bitmap point (560,193): revealed, then covered again.
        tap(mask, 560, 193);
        // revealedIndexes holds zero-based positions into pageBlob, so the third cover is stored
        // as 2. The same tap again removes it.
        assertEquals(Arrays.asList(2), field(mask, "revealedIndexes"));
        assertTrue(lastEvent().startsWith("Ayat Mask Revealed") && lastEvent().contains("Ayat=8"));
        tap(mask, 560, 193);
        assertEquals(Collections.emptyList(), field(mask, "revealedIndexes"));
        assertTrue(lastEvent().startsWith("Ayat Mask Hidden"));

        click(mask.findViewById(R.id.infoPage));
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) info.findViewById(android.R.id.message)).getText().toString()
                .startsWith("This feature adds a mask on top of all ayats on a page"));
        info.dismiss();

        // "Previous" goes to page 4, not downloaded; "next" goes to page 2, then the brush draws on it.
        click(mask.findViewById(R.id.previousPage));
        assertEquals("Please download the pages to use ayat mask mode", ShadowToast.getTextOfLatestToast());
        click(mask.findViewById(R.id.nextPage));
        click(mask.findViewById(R.id.brush_icon));
        // The brush starts its activity for a result, so the intent is taken from the for-result
        // queue, not from getNextStartedActivity.
        ShadowActivity.IntentForResult draw = shadowOf(mask).getNextStartedActivityForResult();
        assertEquals(DrawActivity.class.getName(), draw.intent.getComponent().getClassName());
        assertEquals(2, draw.intent.getIntExtra("page", 0));
    }

    /** A touch down on the page view at the view point that shows the given bitmap point. */
    private static void tap(IkhtebaarActivity mask, float x, float y) {
        ImageView page = mask.findViewById(R.id.pageImageView);
        float[] point = {x, y};
        // mapPoints converts the bitmap point in place, so the touch lands where that point is
        // drawn.
        page.getImageMatrix().mapPoints(point);
        long time = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // Down and up 50 ms apart form a short tap; HighlightTest holds for 700 ms to get a long
        // press.
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        idle();
    }
}
