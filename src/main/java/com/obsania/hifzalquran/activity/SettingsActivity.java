/*
 * A preference screen that loads its entries from the settings XML and, once the platform has
 * built its layout, adds a toolbar whose navigation button closes the screen. On API 14 and later
 * it climbs three parents up from the list view and inserts the toolbar as the first child of that
 * LinearLayout. On older versions it rebuilds the content frame instead. The list is put back with
 * top padding equal to the action bar height, and the toolbar is added after it so it sits over
 * that padding.
 */
package com.obsania.hifzalquran.activity;

import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obsania.hifzalquran.R;

@SuppressWarnings("deprecation")
public class SettingsActivity extends PreferenceActivity {

    private AppCompatDelegate mDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }


    /**
     * The toolbar is added here rather than in onCreate because the list view must already exist;
     * super.onCreate and addPreferencesFromResource have built it by now.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Toolbar bar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            // The casts depend on the platform's preference layout: the list's third ancestor must
            // be a LinearLayout, or this line throws ClassCastException.
            LinearLayout root = (LinearLayout) findViewById(android.R.id.list).getParent().getParent().getParent();
            bar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);
            root.addView(bar, 0); // insert at top
        } else {
            // The content frame's first child is cast to ListView; this holds only when the list
            // is the frame's sole content.
            ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
            ListView content = (ListView) root.getChildAt(0);

            // The list is detached so it can be added back before the toolbar, which fixes the
            // child order.
            root.removeAllViews();

            bar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);

            int height;
            TypedValue tv = new TypedValue();
            // Resolves the theme's actionBarSize into pixels for the current display; the
            // toolbar's own height is used only when the attribute is missing.
            if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                height = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            } else {
                height = bar.getHeight();
            }

            // The toolbar overlays the list in the same frame, so the padding keeps the first
            // preference row from being hidden under it.
            content.setPadding(0, height, 0, 0);

            // Order matters: the toolbar is added last so it is drawn above the list.
            root.addView(content);
            root.addView(bar);
        }

        bar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
