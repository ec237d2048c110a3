/*
 * Runs an onboarding slideshow of eight slides, each with a title, text, an image and the teal
 * background. On this screen Done is the only exit offered, since Skip is hidden and back is
 * ignored. Done records the boolean preference "onboard" as true and closes the screen.
 */
package com.obsania.hifzalquran.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.R;
import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class IntroActivity extends AppIntro {

    SharedPreferences sharedPrefs;
    SharedPreferences.Editor editorDefaultPref;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both come from the application object; only the editor is used, in onDonePressed.
        sharedPrefs = AlMuhaffizApplication.getInstance().getSharedPreferences();
        editorDefaultPref = AlMuhaffizApplication.getInstance().getSharedPreferencesEditor();
        addSlide(AppIntroFragment.newInstance("Al-Muhaffiz", "Al-Muhaffiz from Example Press brings hifz related features to facilitate mumineen in hifz.", R.drawable.hires, getResources().getColor(R.color.teal)));
        addSlide(AppIntroFragment.newInstance("A-B Repeat", "While audio is playing, click on set start and then click on set end. The audio segment between start and end will be repeated. You can also repeat multiple pages.", R.drawable.page2, getResources().getColor(R.color.teal)));
        addSlide(AppIntroFragment.newInstance("Ayat highlight & touch", "Touch on an ayat to start playing it.", R.drawable.follow, getResources().getColor(R.color.teal)));
        addSlide(AppIntroFragment.newInstance("Top Controls", "To highlight on page, click on brush icon. Easy way to mark and review your hifz errors.", R.drawable.top_toolbar_guide_new, getResources().getColor(R.color.teal)));
        addSlide(AppIntroFragment.newInstance("Highlighting errors", "Use highlight mode to mark your errors. You can also use different pens and colors for different types of errors.", R.drawable.highlight, getResources().getColor(R.color.teal)));
        addSlide(AppIntroFragment.newInstance("Download what you need", "You can download the media files as you like making the app light-weight and traveler friendly. Pages 1-4 are pre-downloaded for demo.", R.drawable.download, getResources().getColor(R.color.teal)));
        addSlide(AppIntroFragment.newInstance("Qari and Quran Publication", "You can switch between 3 different Qaris and 2 different Quran publications", R.drawable.qari, getResources().getColor(R.color.teal)));
        addSlide(AppIntroFragment.newInstance("Let's start", "You can see this tutorial anytime from the menu. Also, please provide feedback from the menu so the app can be improved!", R.drawable.begin, getResources().getColor(R.color.teal)));

        // Hide Skip button, show Done button.
        showSkipButton(false);
        setProgressButtonEnabled(true);

        // Turn vibration on and set intensity.
        setVibrate(true);
        setVibrateIntensity(30);
        // Slides cross-fade instead of using the default transition.
        setFadeAnimation();

    }

    /**
     * Only delegates to the library's handling.
     */
    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // commit writes synchronously, so the flag is stored before finish closes the activity.
        editorDefaultPref.putBoolean("onboard", true);
        editorDefaultPref.commit();
        finish();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled during the intro.
    }
}
