package com.obsania.hifzalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Changing the reciter or the edition (job 12): the menu's dialogs store the choice; a new
 * reciter's audio for the page is loaded and played, and a new edition's pages are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ReciterEditionTest {

    static void choose(int menuItem, int spinner, int position) {
        TestSupport.chooseMenuItem(menuItem);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(spinner)).setSelection(position);
        dialog.findViewById(R.id.okTV).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theChosenReciterIsStoredAndPlayedAndTheChosenEditionShown() throws Exception {
        TestSupport.useMediaServer();
        TestSupport.onboarded();
        // Only reciter 1's recitation and edition 2's image of page 3 are there.
        TestSupport.placeAudio(1, 3);
        TestSupport.placePage(2, 3);
        TestSupport.startPlayer(3);
        assertFalse(TestSupport.showsImage(3));
        // Edition 1's page 2 is downloaded from its view, which hides that view's controls.
        Spinner options = TestSupport.pageView(2).findViewById(R.id.downloadSpinner);
        options.setSelection(0);
        TestSupport.pageView(2).findViewById(R.id.downloadButton).performClick();
        TestSupport.idleUntil(() -> TestSupport.showsImage(2));

        choose(R.id.change_qari, R.id.spinner_qari, 0);
        assertEquals(1, AlMuhaffizApplication.getInstance().getPlayerInfo().getQari());
        assertEquals(1, AlMuhaffizApplication.getInstance().getSharedPreferences().getInt("qari", -1));
        TestSupport.idleUntil(() -> "Playing Page 3".equals(TestSupport.text(R.id.tvplay_page)));

        choose(R.id.change_publication, R.id.spinner_publication, 1);
        assertEquals(2, AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication());
        assertEquals(2, AlMuhaffizApplication.getInstance().getSharedPreferences().getInt("publication", -1));
        assertTrue(TestSupport.showsImage(3));
        assertEquals("Page 2 (250KB)", options.getItemAtPosition(0));
        assertEquals(View.VISIBLE, options.getVisibility());
        assertEquals(View.VISIBLE, TestSupport.pageView(2).findViewById(R.id.downloadButton).getVisibility());
    }
}
