/*
 * Builds the launcher, inflates its options menu into a Menu and selects settings, tutorial,
 * support and feedback in turn, checking each started intent. The settings screen is built from
 * its intent to check the preference defaults and to check that a choice in the repeat list
 * reaches shared preferences. Every step may log to the "Answers" tag, and the final check
 * compares the exact ordered list. Adding, removing or reordering a step therefore changes the
 * expected events.
 */
package com.obsania.hifzalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.obsania.hifzalquran.activity.HomeActivity;
import com.obsania.hifzalquran.activity.IntroActivity;
import com.obsania.hifzalquran.activity.SettingsActivity;
import com.obsania.hifzalquran.activity.Support;
import com.obsania.hifzalquran.utlity.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 15 and 16 from the launcher's menu: settings, tutorial, support and feedback; and job 17,
 * the events they log.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherMenuTest {

    @Test
    public void menuOpensSettingsTutorialSupportAndFeedback() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The PopupMenu serves only as a source of an empty Menu for onCreateOptionsMenu; its
        // anchor only has to be a view in the home layout.
        Menu menu = new PopupMenu(home, home.findViewById(R.id.homeViewPager)).getMenu();
        assertTrue(home.onCreateOptionsMenu(menu));

        assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.settings)));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        ListPreference repeat = (ListPreference) settings.findPreference("defaultRepeat");
        CheckBoxPreference autoNext = (CheckBoxPreference) settings.findPreference("autonext");
        assertEquals("10", repeat.getValue());
        assertTrue(autoNext.isChecked());
        // The toolbar is reached by climbing three parents from the preference list. This depends
        // on how the settings layout is nested and breaks if that nesting changes.
        ViewGroup root = (ViewGroup) settings.findViewById(android.R.id.list).getParent().getParent().getParent();
        assertEquals("Settings", ((Toolbar) root.getChildAt(0)).getTitle());
        // Choosing 5 in the list's dialog is what the player reads as its default repeat.
        ListView list = settings.getListView();
        // Row 0 is the repeat list, and clicking it opens its choice dialog. Item 1 of that dialog
        // stores "5" in place of the "10" checked above.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TestSupport.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestSupport.idle();
        assertEquals("5", AlMuhaffizApplication.getInstance().getSharedPreferences().getString("defaultRepeat", "10"));

        assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.tutorial)));
        assertEquals(IntroActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.support)));
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Support.class.getName(), intent.getComponent().getClassName());
        Support support = Robolectric.buildActivity(Support.class, intent).setup().get();
        // The Support screen is read by position: the first child of the content root's first
        // group must be a text view with the title.
        ViewGroup shown = (ViewGroup) ((ViewGroup) support.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Al-Muhaffiz", ((TextView) shown.getChildAt(0)).getText().toString());

        assertTrue(home.onOptionsItemSelected(menu.findItem(R.id.feedback)));
        intent = shadowOf(home).getNextStartedActivity();
        // Feedback is sent through a chooser that wraps a plain-text send intent, whose body is
        // Utilities.getAppInfo for this activity.
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(Utilities.getAppInfo(home), send.getStringExtra(Intent.EXTRA_TEXT));

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Answers")) {
            events.add(item.msg);
        }
        // The list holds no support entry, so neither selecting support nor building the Support
        // screen logs to this tag.
        assertEquals(Arrays.asList("Login {}", "Settings View {}", "Tutorial {}", "Feedback {}"), events);
    }
}
