/*
 * Checks cruise control from two sides. The first test plays page 3's audio with markers at 0 and
 * 20 s and a repeat count of one, and follows the playback position until cruise control switches
 * itself off. The second calls the batch splitter directly. The helpers build markers on page 3
 * and flatten batches into start and end pairs for comparison.
 */
package com.obsania.hifzalquran;

import static com.obsania.hifzalquran.TestSupport.click;
import static com.obsania.hifzalquran.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.obsania.hifzalquran.models.CruiseControl;
import com.obsania.hifzalquran.models.PlayerInfo;
import com.obsania.hifzalquran.models.RepeatBatch;
import com.obsania.hifzalquran.models.RepeatMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 7: cruise control cuts the marked span into overlapping batches and replays each in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class CruiseControlTest {

    @Test
    public void cruiseReplaysEachBatchThenSwitchesOff() throws Exception {
        TestSupport.onboarded();
        TestSupport.placeAudio(3, 3);
        TestSupport.startPlayer(3);
        PlayerInfo info = AlMuhaffizApplication.getInstance().getPlayerInfo();
        SimpleExoPlayer player = TestSupport.exoPlayer();
        click(R.id.play_page_rl);
        info.setStartMarker(marker(0));
        info.setEndMarker(marker(20000));
        info.setRepeat(1);
        info.getMediaControlsPressListener().onCruiseControlSelected();
        CruiseControl cruise = info.getCruiseControl();
        // There are three batches: the two 10 s halves, then the whole span from 0 to 20 s.
        assertEquals(Arrays.asList(0L, 10000L, 10000L, 20000L, 0L, 20000L), times(cruise.getRepeatBatches()));

        // Each jump back, as "batch after the jump@second jumped to": at a batch's end playback goes
        // back to its start; the replay that uses up the count makes the next batch current.
        List<String> jumps = new ArrayList<>();
        long last = player.getCurrentPosition();
        // At most 400 steps of 250 ms, which is 100 s of looper time, so a cruise that never ends
        // fails the assertion instead of looping forever.
        for (int i = 0; i < 400 && cruise.isCruiseControlActivated(); i++) {
            idle(250);
            long now = player.getCurrentPosition();
            if (now < last) {
                jumps.add(cruise.getCruiseBatchPosition() + "@" + now / 1000);
            }
            last = now;
        }
        // There are two jumps per batch. Batch 0 ends at 10 s and goes back to 0; at its replay's
        // end batch 1 becomes current, yet playback returns to 0. Batch 1 goes from 20 s back to
        // 10 s twice, then batch 2 goes from 20 s back to 0 twice, and the last jump makes batch 0
        // current again.
        assertEquals(Arrays.asList("0@0", "1@0", "1@10", "2@10", "2@0", "0@0"), jumps);
        assertEquals(6, ShadowToneGenerator.getPlayedTones().size());
        assertFalse(cruise.isCruiseControlActivated());
        assertEquals("Cruise over", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void batchesHalveTheSpanDownToPiecesOfAtLeast6Seconds() {
        // The span from 4000 to 15998 ms is 11998 ms, and halves of 5999 ms would be under 6 s, so
        // it stays one batch. For 0 to 40000, the 20 s halves split again into 10 s pieces and
        // stop there, since 5 s is too short. Each span comes after its own pieces: 0-10, 10-20,
        // 0-20, 20-30, 30-40, 20-40, 0-40.
        assertEquals(Arrays.asList(4000L, 15998L), times(new CruiseControl().getRepeatBatchesForCruiseControl(marker(4000), marker(15998))));
        // Each half starts at its batch's midpoint, so the last pieces end at the span's end.
        assertEquals(Arrays.asList(0L, 10000L, 10000L, 20000L, 0L, 20000L, 20000L, 30000L, 30000L, 40000L, 20000L, 40000L, 0L, 40000L),
                times(new CruiseControl().getRepeatBatchesForCruiseControl(marker(0), marker(40000))));
    }

    private static RepeatMarker marker(long time) {
        RepeatMarker marker = new RepeatMarker();
        marker.setMarkerPageNo(3);
        marker.setRepeatMarkerTimeInMilli(time);
        return marker;
    }

    private static List<Long> times(List<RepeatBatch> batches) {
        List<Long> times = new ArrayList<>();
        for (RepeatBatch batch : batches) {
            times.add(batch.getStartRepeatMarker().getRepeatMarkerTimeInMilli());
            times.add(batch.getEndRepeatMarker().getRepeatMarkerTimeInMilli());
        }
        return times;
    }
}
