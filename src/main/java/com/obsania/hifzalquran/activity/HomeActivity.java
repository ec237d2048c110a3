/*
 * Hosts three list pages in a ViewPager and routes the options menu. The pager's adapter maps
 * position 0 to SurahFragment, 1 to JuzFragment and every other position to BookmarkFragment,
 * while TITLES gives both the tab titles and the page count. The four handled menu items return
 * true; any other item goes to the superclass.
 */
package com.obsania.hifzalquran.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.obsania.hifzalquran.R;
import com.obsania.hifzalquran.fragments.BookmarkFragment;
import com.obsania.hifzalquran.fragments.JuzFragment;
import com.obsania.hifzalquran.fragments.SurahFragment;
import com.obsania.hifzalquran.utlity.Utilities;

/**
 * Launcher: the Surah, Juz and Bookmarks lists as swipeable pages, and a menu with the tutorial,
 * settings, support and feedback.
 */
public class HomeActivity extends AbstractActivity {

    /**
     * The order must match getItem's branches: index i titles the fragment at position i, and the
     * length is the page count, so a fourth title would get a BookmarkFragment.
     */
    private static final String[] TITLES = {"Surah", "Juz", "Bookmarks"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ViewPager viewPager = (ViewPager) findViewById(R.id.homeViewPager);
        // FragmentPagerAdapter keeps each created fragment in the fragment manager and calls
        // getItem only for a position that has no fragment there yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new SurahFragment();
                } else if (position == 1) {
                    return new JuzFragment();
                }
                return new BookmarkFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // This runs on every onCreate, so a recreated activity calls it again.
        AnswersTracker.addAppLaunched();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.tutorial:
                AnswersTracker.addTutorial();
                launchIntro(this);
                return true;
            case R.id.settings:
                AnswersTracker.addSettingsView();
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.support:
                startActivity(new Intent(this, Support.class));
                return true;
            case R.id.feedback:
                AnswersTracker.addFeedback();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is whatever Utilities.getAppInfo returns, and the chooser lets
                // the user pick the app that receives it.
                intent.putExtra(Intent.EXTRA_TEXT, Utilities.getAppInfo(this));
                startActivity(Intent.createChooser(intent, "Send feedback"));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
