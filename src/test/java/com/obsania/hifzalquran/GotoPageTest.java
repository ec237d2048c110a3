/*
 * Exercises the go-to-page dialog from its two entry points, the player's menu item and a click on
 * the page-number area. A valid entry closes the dialog and moves the pager, the page label and
 * the stored image page together. An invalid entry leaves the dialog open, shows a toast and keeps
 * the page.
 */
package com.obsania.hifzalquran;

import static com.obsania.hifzalquran.TestSupport.chooseMenuItem;
import static com.obsania.hifzalquran.TestSupport.click;
import static com.obsania.hifzalquran.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.obsania.hifzalquran.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Going to a page (job 11): the dialog from the menu or the page label keeps the digits of what is
 * typed; empty input or a number too long for a page gives a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class GotoPageTest {

    /**
     * Acts on whichever dialog was shown last, so it must follow the action that opens the go-to
     * dialog. It returns that dialog so callers can check whether save dismissed it.
     */
    static Dialog enter(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_title)).setText(text);
        click(dialog.findViewById(R.id.saveButton));
        return dialog;
    }

    @Test
    public void theDialogGoesToTheTypedDigitsOrAsksForAValidNumber() {
        TestSupport.onboarded();
        PlayerActivity activity = TestSupport.startPlayer(3);
        ViewPager pager = activity.findViewById(R.id.viewpager);

        chooseMenuItem(R.id.goto_page);
        // "p12a" reduces to 12, so the dialog closes and pager item, label and player info all
        // read 12.
        assertFalse(enter("p12a").isShowing());
        assertEquals(12, pager.getCurrentItem());
        assertEquals("12", text(R.id.pageno_textview));
        assertEquals(12, AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());

        click(activity.findViewById(R.id.gotoPageLinearLayout));
        // The dialog opened once serves both inputs, since an invalid entry leaves it showing. The
        // toast is reset so each pass checks its own message.
        for (String input : new String[]{"", "12345678901"}) {
            ShadowToast.reset();
            assertTrue(enter(input).isShowing());
            assertEquals("Enter a valid page number", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(12, pager.getCurrentItem());
        assertEquals("12", text(R.id.pageno_textview));
    }
}
