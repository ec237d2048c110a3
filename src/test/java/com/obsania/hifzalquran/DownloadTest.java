package com.obsania.hifzalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.obsania.hifzalquran.activity.PlayerActivity;
import com.obsania.hifzalquran.models.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Downloading media from the media server (job 4): a page from its download view, the progress
 * panel and cancel, the single retry of a file the server lacks, and audio from the dialog that a
 * play press on a page without audio shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Runs the main looper one message at a time, waiting for each, until the condition holds: a
     * state that the next message would change is seen.
     */
    static void stepUntil(Callable<Boolean> condition) throws Exception {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        while (!condition.call()) {
            if (looper.isIdle()) {
                looper.poll(20000);
                assertFalse("timed out waiting", looper.isIdle());
            }
            looper.runOneTask();
        }
    }

    @Test
    public void pagesDownloadFromTheirViewWithProgressCancelAndOneRetry() throws Exception {
        TestSupport.useMediaServer();
        TestSupport.onboarded();
        final PlayerActivity activity = TestSupport.startPlayer(3);
        Paths paths = AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths();

        View page = TestSupport.pageView(3);
        ((Spinner) page.findViewById(R.id.downloadSpinner)).setSelection(0);
        page.findViewById(R.id.downloadButton).performClick();
        assertEquals("DOWNLOADING MEDIA", TestSupport.downloadTitle(3));
        TestSupport.idleUntil(() -> TestSupport.showsImage(3));
        assertEquals(19456, new File(paths.getPagePath(3, 1)).length());

        // Page 4's preselected juz (pages 1-21 less page 3): the panel shows with page 1's
        // progress, and cancel there drops the rest.
        TestSupport.pageView(4).findViewById(R.id.downloadButton).performClick();
        final View panel = activity.findViewById(R.id.download_progress_layout);
        stepUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("Downloading 1.jpg", TestSupport.text(R.id.download_progress_title));
        assertEquals("19KB", TestSupport.text(R.id.beginprogresstext));
        assertEquals("76KB", TestSupport.text(R.id.endprogresstext));
        TestSupport.click(activity.findViewById(R.id.cancel_download_textview));
        TestSupport.idleUntil(() -> panel.getVisibility() == View.GONE);

        // The server has no page 6: one retry, then a report. A queue left by cancel would have
        // fetched page 2 first.
        TestSupport.swipe(6);
        page = TestSupport.pageView(6);
        ((Spinner) page.findViewById(R.id.downloadSpinner)).setSelection(0);
        page.findViewById(R.id.downloadButton).performClick();
        TestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed to download 6.jpg:"));
        assertTrue(ShadowToast.showedToast("Retrying download 6.jpg"));
        assertEquals(1, failures());
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(new File(paths.getPagePath(2, 1)).exists());

        // Page 7's juz: pages 1, 2, 4 and 5 arrive; the queue goes on past each reported page
        // (6, already retried, then 7 to 21 after one retry each) until it is empty.
        TestSupport.pageView(7).findViewById(R.id.downloadButton).performClick();
        TestSupport.idleUntil(() -> failures() == 17 && panel.getVisibility() == View.GONE);
        assertEquals(19456, new File(paths.getPagePath(5, 1)).length());
    }

    /** The download failures that the analytics stand-in logged. */
    static int failures() {
        int failures = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Answers")) {
            failures += item.msg.startsWith("Download Failed") ? 1 : 0;
        }
        return failures;
    }

    @Test
    public void playingAPageWithoutAudioOffersItsDownloadThenPlaysIt() throws Exception {
        TestSupport.useMediaServer();
        TestSupport.onboarded();
        final PlayerActivity activity = TestSupport.startPlayer(3);

        TestSupport.click(activity.findViewById(R.id.play_page_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner options = dialog.findViewById(R.id.spinner_download);
        assertEquals("Page 3 (1MB)", options.getItemAtPosition(0));
        options.setSelection(0);
        dialog.findViewById(R.id.downloadTV).performClick();
        assertFalse(dialog.isShowing());
        TestSupport.idleUntil(() -> "Playing Page 3".equals(TestSupport.text(R.id.tvplay_page)));
        assertEquals(31032, new File(AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getAudioPath(3, 3)).length());
    }
}
