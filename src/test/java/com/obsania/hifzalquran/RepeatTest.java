/*
 * Robolectric tests repeat a marked span, a page or an ayah. openPage3 stores a default repeat
 * count of 2, places reciter 3's pages 3 and 4, opens the player at page 3, and keeps PlayerInfo,
 * the ExoPlayer and the repeat spinner. The tests set markers with the player's buttons while idle
 * advances time. Beeps are counted through ShadowToneGenerator's played tones, and the rounds left
 * are read from PlayerInfo and the spinner.
 */
package com.obsania.hifzalquran;

import static com.obsania.hifzalquran.TestSupport.click;
import static com.obsania.hifzalquran.TestSupport.idle;
import static com.obsania.hifzalquran.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.obsania.hifzalquran.models.PlayerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

/**
 * Job 6: repeating a marked span (on a page or across pages), a page or an ayah, with a beep
 * between rounds.
 */
@RunWith(RobolectricTestRunner.class)
public class RepeatTest {

    private SimpleExoPlayer player;
    private PlayerInfo info;
    private Spinner repeat;

    @Before
    public void openPage3() throws Exception {
        TestSupport.onboarded();
        // This stored default becomes the repeat count whenever a span is set, hence the 2
        // asserted after each marker is set.
        AlMuhaffizApplication.getInstance().getSharedPreferencesEditor().putString("defaultRepeat", "2").commit();
        TestSupport.placeAudio(3, 3);
        TestSupport.placeAudio(3, 4);
        TestSupport.startPlayer(3);
        info = AlMuhaffizApplication.getInstance().getPlayerInfo();
        player = TestSupport.exoPlayer();
        repeat = TestSupport.player.get().findViewById(R.id.spinner_repeat);
    }

    @Test
    public void markedSpanRepeatsOnAPageAndAcrossPages() {
        click(R.id.play_page_rl);
        idle(2000);
        click(R.id.startSetRelativeLayout);
        long start = player.getCurrentPosition();
        idle(4000);
        // With the start at 2 s and the end 4 s later, the span is 00:02–00:06.
        click(R.id.endSetRelativeLayout);
        assertEquals("00:02", text(R.id.startPositionTV));
        assertEquals("00:06", text(R.id.endPositionTV));
        assertEquals(2, info.getRepeat());
        assertEquals("2", repeat.getSelectedItem());

        // Soon after the end marker, one tone has sounded, the count has dropped from 2 to 1, and
        // playback is 0–600 ms past the start marker.
        idle(600);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(1, info.getRepeat());
        assertEquals(start + 300, player.getCurrentPosition(), 300);
        // The second round ends with a second tone, and the spinner falls to Off.
        idle(4500);
        assertEquals(2, ShadowToneGenerator.getPlayedTones().size());
        assertEquals("Off", repeat.getSelectedItem());
        // With no rounds left, no tone follows, and playback runs more than 1 s past the end
        // marker.
        idle(5000);
        assertEquals(2, ShadowToneGenerator.getPlayedTones().size());
        assertTrue(player.getCurrentPosition() > info.getEndMarker().getRepeatMarkerTimeInMilli() + 1000);

        // Reset puts both markers' page back to -1 and blanks the end label.
        click(R.id.startResetRelativeLayout);
        click(R.id.endResetRelativeLayout);
        assertEquals(-1, info.getStartMarker().getMarkerPageNo());
        assertEquals(-1, info.getEndMarker().getMarkerPageNo());
        assertEquals(" - ", text(R.id.endPositionTV));

        // From page 3 to page 4: at the end marker playback goes back to page 3's start marker.
        click(R.id.startSetRelativeLayout);
        start = player.getCurrentPosition();
        // 26 s of idling runs past the end of page 3's 30 s recitation, so the end marker is set
        // on page 4.
        idle(26000);
        assertEquals(4, info.getAudioPageNo());
        click(R.id.endSetRelativeLayout);
        assertEquals("Page 3", text(R.id.tvstartPage));
        assertEquals("Page 4", text(R.id.tvEndPage));
        // At that end marker a third tone sounds, and both image and audio go back to page 3 near
        // the start marker.
        idle(600);
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(3, info.getImagePageNo());
        assertEquals(3, info.getAudioPageNo());
        assertEquals(start + 300, player.getCurrentPosition(), 300);
    }

    @Test
    public void repeatPageRepeatAyatAndTheRepeatSpinner() {
        click(R.id.repeat_ayat_rl);
        assertEquals("Please play an ayat first", ShadowToast.getTextOfLatestToast());
        click(R.id.play_page_rl);
        idle(3000);
        // Repeat page spans page 3 from 0 to 29000 ms and restarts playback at 0.
        click(R.id.repeat_page_rl);
        assertEquals(3, info.getStartMarker().getMarkerPageNo());
        assertEquals(0, info.getStartMarker().getRepeatMarkerTimeInMilli());
        assertEquals(29000, info.getEndMarker().getRepeatMarkerTimeInMilli());
        assertEquals(2, info.getRepeat());
        assertEquals(0, player.getCurrentPosition(), 50);

        idle(10000);
        // At about 10 s in, repeat ayat sets the span 8000–14000 ms around the current position
        // and seeks to its start.
        click(R.id.repeat_ayat_rl);
        assertEquals(8000, info.getStartMarker().getRepeatMarkerTimeInMilli());
        assertEquals(14000, info.getEndMarker().getRepeatMarkerTimeInMilli());
        assertEquals(8000, player.getCurrentPosition(), 50);

        choose(1);
        assertEquals(9999, info.getRepeat());
        choose(0);
        assertEquals(0, info.getRepeat());
        choose(4);
        assertEquals(3, info.getRepeat());
    }

    private void choose(int position) {
        long time = SystemClock.uptimeMillis();
        // The down event marks the selection as the user's; without it the app ignores the spinner
        // change.
        repeat.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        repeat.setSelection(position);
        idle(0);
    }
}
