/*
 * Launches HomeActivity with the media server running, checks the pager's three tab titles and
 * list sizes, and prints the third row of the Surah and Juz lists for the README. It then taps the
 * Juz list's third row. Robolectric only records the started activity, so the test checks that
 * PlayerActivity was asked for and that PlayerInfo already holds page 42.
 */
package com.obsania.hifzalquran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obsania.hifzalquran.activity.HomeActivity;
import com.obsania.hifzalquran.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the launcher shows the Surah, Juz and Bookmarks lists, and a tap on a row opens
 * the player at that row's page. Also the README's start command, so it prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheListsAndOpensThePlayerAtARowsPage() throws Exception {
        // Starts the Python media server once per JVM, points the app at it and prints its URL.
        System.out.println("media server: " + TestSupport.useMediaServer());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.homeViewPager);
        RecyclerView surahs = home.findViewById(R.id.recyclerviewsurah);
        RecyclerView juz = home.findViewById(R.id.recyclerviewjuz);
        // ViewPager keeps only adjacent pages alive, so the Bookmarks list exists only after
        // switching to tab 2.
        pager.setCurrentItem(2);
        TestSupport.idle();
        RecyclerView bookmarks = home.findViewById(R.id.recyclerviewbookmark);

        assertEquals("Surah", pager.getAdapter().getPageTitle(0));
        assertEquals("Juz", pager.getAdapter().getPageTitle(1));
        assertEquals("Bookmarks", pager.getAdapter().getPageTitle(2));
        assertEquals(114, surahs.getAdapter().getItemCount());
        assertEquals(30, juz.getAdapter().getItemCount());
        assertEquals(0, bookmarks.getAdapter().getItemCount());
        for (RecyclerView list : new RecyclerView[]{surahs, juz}) {
            // Child 2 is the third laid-out row; both lists' rows use the juzname and juzpage ids.
            TextView name = list.getChildAt(2).findViewById(R.id.juzname);
            TextView page = list.getChildAt(2).findViewById(R.id.juzpage);
            System.out.println("row 3: " + name.getText() + " page " + page.getText());
        }

        pager.setCurrentItem(1);
        // tapRow waits past the double-tap time so the tap counts as a single tap and opens the
        // player.
        TestSupport.tapRow(juz, 2);
        assertEquals(PlayerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(42, AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());
    }
}
