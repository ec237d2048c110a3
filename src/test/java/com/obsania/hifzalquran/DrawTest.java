/*
 * Exercises drawing over a page. The first test goes from the player's brush through DrawActivity,
 * saving, reopening and discarding, to the result that shows the drawing over page 3, and the eye
 * button that hides and shows it. The second test opens DrawActivity alone and works its tools:
 * brush mode, colour picker, eraser, undo, redo and clear. DrawActivity is built by Robolectric
 * from the intent the player started, so its caller is set by hand for each instance. stroke sends
 * the touches of one stroke, and strokes counts the paths in a screenshot of the view.
 */
package com.obsania.hifzalquran;

import static com.obsania.hifzalquran.TestSupport.click;
import static com.obsania.hifzalquran.TestSupport.idle;
import static com.obsania.hifzalquran.TestSupport.pageView;
import static com.obsania.hifzalquran.TestSupport.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsania.hifzalquran.activity.DrawActivity;
import com.obsania.hifzalquran.activity.PlayerActivity;
import com.obsania.hifzalquran.models.DrawingInfo;
import com.rm.freedrawview.FreeDrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Job 9: drawing over a page, from the player's brush to the drawing shown over the page.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawTest {

    @Test
    public void drawSaveReopenAndShowOverThePage() throws Exception {
        TestSupport.onboarded();
        // Only page 3's image is in place, so page 4, where the player opens, has no image for the
        // brush.
        TestSupport.placePage(1, 3);
        PlayerActivity player = TestSupport.startPlayer(4);
        click(player.findViewById(R.id.brush_icon));
        assertEquals("Please download the page before you can draw", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player).getNextStartedActivity());

        swipe(3);
        click(player.findViewById(R.id.brush_icon));
        ShadowActivity.IntentForResult started = shadowOf(player).getNextStartedActivityForResult();
        // Request code 1 is the code the result is delivered with further down.
        assertEquals(1, started.requestCode);
        DrawActivity draw = openDraw(started.intent);
        // The activity is built here rather than started by the player, so its caller is set for
        // it to return a result to.
        shadowOf(draw).setCallingActivity(player.getComponentName());
        FreeDrawView drawView = draw.findViewById(R.id.drawView);
        stroke(drawView, 100);
        assertEquals(1, strokes(drawView));
        click(draw.findViewById(R.id.saveImageView));
        File files = AlMuhaffizApplication.getInstance().getFilesDir();
        // Saving writes the strokes as raw/page3.ser and the picture as drawings/sc3.png under the
        // files directory, then finishes the activity.
        assertTrue(new File(files, "raw/page3.ser").exists());
        assertTrue(new File(files, "drawings/sc3.png").exists());
        assertTrue(draw.isFinishing());

        // Reopened, the strokes come back; a new stroke left unsaved asks before it is discarded.
        draw = openDraw(started.intent);
        shadowOf(draw).setCallingActivity(player.getComponentName());
        drawView = draw.findViewById(R.id.drawView);
        // The one saved stroke comes back in the reopened view.
        assertEquals(1, strokes(drawView));
        stroke(drawView, 200);
        click(draw.findViewById(R.id.goBackImageView));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your changes will be discarded. Are you sure you want to continue?",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The prompt alone does not close the activity; only its positive button does.
        assertFalse(draw.isFinishing());
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(draw.isFinishing());

        // The result intent that DrawActivity set is handed to the player as if the activity had
        // returned it.
        shadowOf(player).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(draw).getResultIntent());
        idle();
        ImageView drawing = pageView(3).findViewById(R.id.drawImageView);
        assertEquals(View.VISIBLE, drawing.getVisibility());
        assertTrue(drawing.getDrawable() != null);
        ImageView eye = player.findViewById(R.id.draw_visibility);
        click(eye);
        assertEquals(View.GONE, drawing.getVisibility());
        // The preference defaults to true when absent, so false here shows that the tap stored it.
        assertFalse(AlMuhaffizApplication.getInstance().getSharedPreferences().getBoolean("showDrawImage", true));
        assertEquals(R.drawable.ic_visibility_off_white_24dp, shadowOf(eye.getDrawable()).getCreatedFromResId());
        click(eye);
        assertEquals(View.VISIBLE, drawing.getVisibility());
        assertEquals(R.drawable.ic_visibility_white_24dp, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void toolsChangeBrushColourEraserAndHistory() throws Exception {
        // Only the page extra is given; this test neither starts the player nor calls onboarded.
        Intent intent = new Intent(AlMuhaffizApplication.getInstance(), DrawActivity.class).putExtra("page", 3);
        DrawActivity draw = openDraw(intent);
        FreeDrawView drawView = draw.findViewById(R.id.drawView);
        DrawingInfo info = AlMuhaffizApplication.getInstance().getDrawingInfo();

        ImageView brush = draw.findViewById(R.id.changeBrushImageView);
        click(brush);
        // Each tap flips the marker mode between 5 and 6 and changes the icon with it.
        assertEquals(5, (int) info.getCurrentMarkerMode());
        assertEquals(R.drawable.ic_border_color_white_24dp, shadowOf(brush.getDrawable()).getCreatedFromResId());
        click(brush);
        assertEquals(6, (int) info.getCurrentMarkerMode());
        assertEquals(R.drawable.ic_brush_white_24dp, shadowOf(brush.getDrawable()).getCreatedFromResId());

        click(draw.findViewById(R.id.changeBrushColorImageView));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's custom view holds a grid, and cell 3 of its first row is the
        // default_rainbow colour at index 3, as the next assertion checks.
        ViewGroup grid = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        click(((ViewGroup) grid.getChildAt(0)).getChildAt(3));
        assertEquals(draw.getResources().getIntArray(R.array.default_rainbow)[3], (int) info.getCurrentColor());
        assertFalse(picker.isShowing());

        ImageView eraser = draw.findViewById(R.id.eraserImageView);
        click(eraser);
        assertEquals(R.drawable.eraser_on, shadowOf(eraser.getDrawable()).getCreatedFromResId());
        click(eraser);
        assertEquals(R.drawable.eraser_off, shadowOf(eraser.getDrawable()).getCreatedFromResId());

        stroke(drawView, 100);
        stroke(drawView, 200);
        click(draw.findViewById(R.id.undoImageView));
        assertEquals(1, strokes(drawView));
        click(draw.findViewById(R.id.redoImageView));
        assertEquals(2, strokes(drawView));
        click(draw.findViewById(R.id.clearImageView));
        assertEquals(0, strokes(drawView));
    }

    private static DrawActivity openDraw(Intent intent) {
        // setup runs the lifecycle up to resumed and visible, and idle then runs the work queued
        // on the main looper.
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, intent).setup().get();
        idle();
        return draw;
    }

    /** A finger stroke across the view at height y, from x 50 to 250. */
    private static void stroke(View view, float y) {
        long time = SystemClock.uptimeMillis();
        // Down at x 50, a move to 150 after 20 ms and up at 250 after 40 ms, all with the same
        // down time.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 150, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, 250, y, 0));
        idle();
    }

    /** The strokes in the drawing's bitmap (the legacy canvas lists each path it draws). */
    private static int strokes(FreeDrawView view) {
        // shot[0] is read right after getDrawScreenshot returns, so the count depends on the
        // callback having run by then.
        final Bitmap[] shot = new Bitmap[1];
        view.getDrawScreenshot(new FreeDrawView.DrawCreatorListener() {
            @Override
            public void onDrawCreated(Bitmap draw) {
                shot[0] = draw;
            }

            @Override
            public void onDrawCreationError() {
            }
        });
        // Splitting with limit -1 keeps trailing empty pieces, and the text before the first path
        // is one piece, so n paths give n + 1 pieces; a description with two paths gives 3 - 1 =
        // 2.
        return shadowOf(shot[0]).getDescription().split("\nPath ", -1).length - 1;
    }
}
