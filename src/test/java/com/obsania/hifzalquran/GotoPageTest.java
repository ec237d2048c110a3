package com.obsania.hifzalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.obsania.hifzalquran.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Going to a page (job 11): the dialog from the menu or the page label keeps the digits of what is
 * typed; empty input or a number too long for a page gives a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class GotoPageTest {

    /** Opens the player's menu from its header icon and chooses the item. */
    static void chooseMenuItem(PlayerActivity activity, int id) {
        ViewGroup header = activity.findViewById(R.id.header_layout);
        header.getChildAt(header.getChildCount() - 1).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog enter(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_title)).setText(text);
        dialog.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theDialogGoesToTheTypedDigitsOrAsksForAValidNumber() {
        TestSupport.onboarded();
        PlayerActivity activity = TestSupport.startPlayer(3);
        ViewPager pager = activity.findViewById(R.id.viewpager);

        chooseMenuItem(activity, R.id.goto_page);
        assertFalse(enter("p12a").isShowing());
        assertEquals(12, pager.getCurrentItem());
        assertEquals("12", PageTest.text(activity, R.id.pageno_textview));
        assertEquals(12, AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());

        activity.findViewById(R.id.gotoPageLinearLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (String input : new String[]{"", "12345678901"}) {
            ShadowToast.reset();
            assertTrue(enter(input).isShowing());
            assertEquals("Enter a valid page number", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(12, pager.getCurrentItem());
        assertEquals("12", PageTest.text(activity, R.id.pageno_textview));
    }
}
