/*
 * Drives the player's menu to the Dua item and checks that it starts the PDF viewer. It then
 * builds that viewer from the captured intent and reads its view tree by position: the content
 * root's first child is a scroll view, and that scroll view's first child is a linear layout with
 * one image view per page. It also checks that no toast appeared and that the last logged event is
 * the Dua view.
 */
package com.obsania.hifzalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obsania.hifzalquran.activity.PdfViewerActivity;
import com.obsania.hifzalquran.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 14: the player's menu item Dua opens the viewer of assets/dua.pdf, which shows its one page
 * (300x400). The PDF engine is the stand-in of stubs/shadows, which draws nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DuaTest {

    @Test
    public void duaItemShowsTheDuaPage() throws Exception {
        // onboarded() comes first because a first open of the player starts the intro, which would
        // otherwise be the next started activity instead of the viewer.
        TestSupport.onboarded();
        PlayerActivity player = TestSupport.startPlayer(3);
        TestSupport.chooseMenuItem(R.id.dua);
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());

        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        // Idle runs queued work so the page views are filled in before they are read.
        TestSupport.idle();
        ScrollView scrollView = (ScrollView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        LinearLayout pages = (LinearLayout) scrollView.getChildAt(0);
        assertEquals(1, pages.getChildCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(300, page.getWidth());
        assertEquals(400, page.getHeight());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Dua View {}", TestSupport.lastEvent());
    }
}
