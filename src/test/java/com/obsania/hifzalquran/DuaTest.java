package com.obsania.hifzalquran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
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
 * Job 14: the player's menu item Dua opens the viewer of assets/dua.pdf. Robolectric cannot open a
 * PDF with PdfRenderer (ParcelFileDescriptor.detachFd fails on the JVM, and the native
 * PdfDocumentProxy.createFromFd returns null), so here the viewer shows its toast and no page.
 */
@RunWith(RobolectricTestRunner.class)
public class DuaTest {

    @Test
    public void duaItemOpensTheDuaViewer() throws Exception {
        TestSupport.onboarded();
        PlayerActivity player = TestSupport.startPlayer(3);
        TestSupport.chooseMenuItem(R.id.dua);
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());

        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        TestSupport.idle();
        ScrollView scrollView = (ScrollView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        LinearLayout pages = (LinearLayout) scrollView.getChildAt(0);
        assertEquals(0, pages.getChildCount());
        assertEquals("Unable to open the dua", ShadowToast.getTextOfLatestToast());
        assertEquals("Dua View {}", TestSupport.lastEvent());
    }
}
