package com.obsania.hifzalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obsania.hifzalquran.activity.IntroActivity;
import com.obsania.hifzalquran.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Job 2, the first run: the player's first open downloads the demo media and shows the intro,
 * whose Done marks the app onboarded, so the next open shows no intro.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private static final String[] DEMO = {
            "pages/1/1.jpg", "pages/1/2.jpg", "pages/1/3.jpg", "pages/1/4.jpg",
            "pages/2/1.jpg", "pages/2/2.jpg", "pages/2/3.jpg", "pages/2/4.jpg",
            "audio/3/Page001.mp3", "audio/3/Page002.mp3"};

    @Test
    public void firstOpenDownloadsTheDemoAndShowsTheIntroUntilDone() throws Exception {
        TestSupport.useMediaServer();
        final String base = AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getFileDirectoryBasePath();
        PlayerActivity player = TestSupport.startPlayer(2);

        Intent started = shadowOf(player).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), started.getComponent().getClassName());
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String path : DEMO) {
                    if (new File(base, path).length() != new File("stubs/hifzfiles", path).length()) {
                        return false;
                    }
                }
                return true;
            }
        });
        // Each file is fetched once and credited when it arrives, so page 2's audio, the page on
        // screen, is played without the dialog of a missing file.
        assertNull(ShadowDialog.getLatestDialog());
        TestSupport.idleUntil(() -> "Playing Page 2".equals(TestSupport.text(R.id.tvplay_page)));
        assertFalse(new File(base, "pages/1/5.jpg").exists());
        assertFalse(new File(base, "audio/3/Page003.mp3").exists());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, started).setup().get();
        assertEquals(8, intro.getSlides().size());
        intro.onBackPressed();
        assertFalse(intro.isFinishing());
        intro.getPager().setCurrentItem(7);
        TestSupport.idle();
        TestSupport.click(intro.findViewById(R.id.done));
        assertTrue(intro.isFinishing());
        assertTrue(AlMuhaffizApplication.getInstance().getSharedPreferences().getBoolean("onboard", false));

        // The second open from the launcher shows no intro and logs no second sign-up.
        TestSupport.tapRow((RecyclerView) TestSupport.home.get().findViewById(R.id.recyclerviewsurah), 1);
        assertNull(shadowOf(TestSupport.openStarted(2)).getNextStartedActivity());
        int signUps = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Answers")) {
            if (item.msg.startsWith("Sign Up")) {
                signUps++;
            }
        }
        assertEquals(1, signUps);
    }
}
