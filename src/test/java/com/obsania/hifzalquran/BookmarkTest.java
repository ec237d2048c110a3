/*
 * Drives one bookmark round trip across the launcher and the player. The launcher's controller is
 * kept in TestSupport.home, so the test can pause it while the player is in front and bring it
 * back afterwards to check the list. The helpers add a bookmark through the player's menu and read
 * a text view from a row that is laid out.
 */
package com.obsania.hifzalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obsania.hifzalquran.activity.HomeActivity;
import com.obsania.hifzalquran.activity.PlayerActivity;
import com.obsania.hifzalquran.models.BookmarkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Bookmarks (job 10): saved from the player's menu with the typed title or the page's surah and
 * juz, listed newest first on the launcher, opened by a tap and deleted by a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    static void addBookmark(String title) {
        TestSupport.chooseMenuItem(R.id.add_bookmark);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_title)).setText(title);
        dialog.findViewById(R.id.saveButton).performClick();
        assertEquals("Bookmark Saved", ShadowToast.getTextOfLatestToast());
    }

    static String row(RecyclerView list, int position, int id) {
        // findViewByPosition returns only rows that are laid out, so this reads visible rows.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void bookmarksAreSavedListedNewestFirstOpenedAndDeleted() {
        TestSupport.onboarded();
        // The launcher's Juz tab, beside the (empty) Bookmarks list, opens the player and stays
        // behind it.
        TestSupport.home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = TestSupport.home.get();
        ViewPager tabs = home.findViewById(R.id.homeViewPager);
        // With the default offscreen limit of one, showing position 1 also creates the Bookmarks
        // page at 2, so its list can be found below.
        tabs.setCurrentItem(1);
        TestSupport.idle();
        RecyclerView list = home.findViewById(R.id.recyclerviewbookmark);
        assertEquals(0, list.getAdapter().getItemCount());
        TestSupport.tapRow((RecyclerView) home.findViewById(R.id.recyclerviewjuz), 0);
        // The first Juz row opens the player at page 3, the page of the first bookmark.
        PlayerActivity activity = TestSupport.openStarted(3);
        TestSupport.home.pause().stop();
        addBookmark("Morning review");
        // The second bookmark is on page 50 and has an empty title.
        TestSupport.swipe(50);
        addBookmark("");
        activity.findViewById(R.id.back_icon).performClick();
        assertTrue(activity.isFinishing());

        TestSupport.home.restart().resume();
        tabs.setCurrentItem(2);
        TestSupport.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: the bookmark on page 50, titled from its surah and juz, comes before the
        // older "Morning review" on page 3.
        assertEquals("Surat Aali Imran Juzz 3", row(list, 0, R.id.bookmarkTitle));
        assertEquals("50", row(list, 0, R.id.bookmarkPage));
        assertEquals("Morning review", row(list, 1, R.id.bookmarkTitle));
        assertEquals("3", row(list, 1, R.id.bookmarkPage));

        TestSupport.tapRow(list, 0);
        assertEquals(PlayerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The tap both starts the player and sets the shared player page to the bookmark's page,
        // 50.
        assertEquals(50, AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());

        // A long press on the older one, then "Yes".
        View rowView = list.getLayoutManager().findViewByPosition(1);
        // getLeft and getTop are relative to the list, which is the coordinate space
        // list.dispatchTouchEvent takes, so this is the row's centre.
        float x = rowView.getLeft() + rowView.getWidth() / 2f;
        float y = rowView.getTop() + rowView.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for 1000 ms of looper time outlasts the long-press timeout, and the up
        // event keeps the same down time.
        TestSupport.idle(1000);
        list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete this bookmark?", shadowOf(prompt).getMessage().toString());
        TestSupport.click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Surat Aali Imran Juzz 3", row(list, 0, R.id.bookmarkTitle));
        // The delete also reaches the database: only the page 50 bookmark is left.
        assertEquals(1, BookmarkModel.listAll(BookmarkModel.class).size());
        assertEquals(50, BookmarkModel.listAll(BookmarkModel.class).get(0).getPageNO());
    }
}
