/*
 * Robolectric tests play page 3 from the player's controls, its notification, a media button and a
 * noisy audio route. Each test first runs openPage3. It places reciter 3's recitations of pages 3
 * and 4, opens the player at page 3, and keeps the shared PlayerInfo and the service's ExoPlayer
 * so page numbers, speed and position can be read directly. Robolectric only records service
 * starts, so deliver hands each one the app asks for to the running ServiceController. idle
 * advances the main looper's clock so playback time passes.
 */
package com.obsania.hifzalquran;

import static com.obsania.hifzalquran.TestSupport.click;
import static com.obsania.hifzalquran.TestSupport.exoPlayer;
import static com.obsania.hifzalquran.TestSupport.field;
import static com.obsania.hifzalquran.TestSupport.idle;
import static com.obsania.hifzalquran.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.obsania.hifzalquran.models.PlayerInfo;
import com.obsania.hifzalquran.services.RemoteControlReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Job 5: playing a page's recitation from the player's controls, the notification, media buttons
 * and a noisy audio route.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * The service's ExoPlayer, read from a private field by reflection; it shows position, play
     * state and playback parameters.
     */
    private SimpleExoPlayer player;
    /**
     * The application's shared player state, where the app records image and audio page, speed and
     * markers.
     */
    private PlayerInfo info;

    @Before
    public void openPage3() throws Exception {
        TestSupport.onboarded();
        // Page 4's recitation is also on disk, so when page 3 ends there is audio to go on to.
        TestSupport.placeAudio(3, 3);
        TestSupport.placeAudio(3, 4);
        TestSupport.startPlayer(3);
        info = AlMuhaffizApplication.getInstance().getPlayerInfo();
        // Read only after startPlayer, because the service and its player exist only once
        // startPlayer has created the service.
        player = exoPlayer();
    }

    @Test
    public void controlsPlaySeekChangeSpeedAndGoOnToTheNextPage() throws Exception {
        click(R.id.play_page_rl);
        assertEquals("Playing Page 3", text(R.id.tvplay_page));
        assertEquals(R.drawable.ic_pause_white_36dp, playIcon());
        // Each recitation is registered by knowAudio as 30 s long, so 5.3 s of looper time shows
        // 00:05 of 00:30.
        idle(5300);
        assertEquals("00:05", text(R.id.beginseektext));
        assertEquals("00:30", text(R.id.endseektext));
        click(R.id.play_page_rl);
        assertEquals("Play", text(R.id.tvplay_page));
        assertEquals(R.drawable.ic_play_arrow_white_36dp, playIcon());
        // While paused, two seconds of idling must leave the position where it was.
        long paused = player.getCurrentPosition();
        idle(2000);
        assertEquals(paused, player.getCurrentPosition());
        click(R.id.play_page_rl);
        // Forward and reverse each move the position by 5000 ms; the 50 ms tolerance covers the
        // playback that has resumed.
        click(R.id.forward_rl);
        assertEquals(paused + 5000, player.getCurrentPosition(), 50);
        click(R.id.reverse_rl);
        assertEquals(paused, player.getCurrentPosition(), 50);
        idle(3000);
        // After 3 s more of play, this button restarts the page from 0.
        click(R.id.play_this_page_rl);
        assertEquals(0, player.getCurrentPosition(), 50);

        SeekBar seekBar = TestSupport.player.get().findViewById(R.id.seekbar);
        // A tap at half the bar's width gives progress 50, which the app maps to 15000 ms of the
        // 30000 ms recitation.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 2f);
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() / 2f);
        assertEquals(50, seekBar.getProgress());
        assertEquals(15000, player.getCurrentPosition(), 50);

        // Only a selection the user touched changes the speed.
        Spinner speed = TestSupport.player.get().findViewById(R.id.spinner_speed);
        // The down event makes the following selection count as the user's; position 5 is 2.0x,
        // checked in PlayerInfo and in ExoPlayer's private playbackParameters.
        touch(speed, MotionEvent.ACTION_DOWN, 1);
        speed.setSelection(5);
        idle(0);
        assertEquals(2.0f, info.getSpeed(), 0);
        assertEquals(2.0f, ((PlaybackParameters) field(player, "playbackParameters")).speed, 0);
        // No touch precedes this selection, so the speed must stay 2.0.
        speed.setSelection(0);
        idle(0);
        assertEquals(2.0f, info.getSpeed(), 0);

        // After 15.5 s the rest of page 3 has played, and with autonext on, both the image and the
        // playback move to page 4.
        idle(15500);
        assertEquals(4, info.getImagePageNo());
        assertEquals("Playing Page 4", text(R.id.tvplay_page));
        // With autonext off, page 4 ends within 31 s and nothing follows, so the label returns to
        // Play.
        AlMuhaffizApplication.getInstance().getSharedPreferencesEditor().putBoolean("autonext", false).commit();
        idle(31000);
        assertEquals(4, info.getImagePageNo());
        assertEquals("Play", text(R.id.tvplay_page));
    }

    @Test
    public void notificationMediaButtonsAndNoisyAudioDriveTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification exists with id 0 before playback starts.
        assertNull(shadowOf(manager).getNotification(0));
        click(R.id.play_page_rl);
        assertEquals("Playing Page 3", ((TextView) notificationView(manager).findViewById(R.id.playingTV)).getText().toString());
        // A click on the notification's view fires its pending intent, which asks for a service
        // start carrying a DO extra; deliver runs it.
        notificationView(manager).findViewById(R.id.forward).performClick();
        assertEquals("forward", deliver());
        assertEquals(4, info.getImagePageNo());
        assertEquals(4, info.getAudioPageNo());
        notificationView(manager).findViewById(R.id.reverse).performClick();
        assertEquals("rewind", deliver());
        assertEquals(3, info.getAudioPageNo());
        notificationView(manager).findViewById(R.id.play_page).performClick();
        assertEquals("play", deliver());
        // The notification's play button toggles, so here it pauses; the player control then
        // resumes for the next steps.
        assertFalse(player.getPlayWhenReady());
        click(R.id.play_page_rl);

        // The system hands a media button to the receiver the service registered with AudioManager.
        new RemoteControlReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT)));
        assertEquals("forward", deliver());
        assertEquals(4, info.getAudioPageNo());
        // The app's receiver turns this broadcast into a "noisy" service start; idle(0) lets the
        // receiver run first.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle(0);
        assertEquals("noisy", deliver());
        assertFalse(player.getPlayWhenReady());

        // Starting the service with the notification's delete intent, as when the notification is
        // dismissed, stops the ExoPlayer.
        TestSupport.service.withIntent(shadowOf(shadowOf(manager).getNotification(0).deleteIntent).getSavedIntent()).startCommand(0, 9);
        assertEquals(ExoPlayer.STATE_IDLE, player.getPlaybackState());
        // Destroying the service releases the underlying MediaPlayer, leaving its shadow in END.
        TestSupport.service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) field(player, "mediaPlayer")).getState());
    }

    /** Hands the service start the app just asked for to the running service; returns its "DO". */
    private static String deliver() {
        // Pops the oldest recorded start, so each call handles one request, in the order the app
        // made them.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        TestSupport.service.withIntent(intent).startCommand(0, 2);
        idle(0);
        return intent.getStringExtra("DO");
    }

    private static View notificationView(NotificationManager manager) {
        Application app = RuntimeEnvironment.getApplication();
        // RemoteViews.apply inflates a new view tree, so each call reflects the notification's
        // latest content.
        return shadowOf(manager).getNotification(0).contentView.apply(app, new FrameLayout(app));
    }

    private static int playIcon() {
        // Tells which drawable resource the play/pause icon was created from, to compare with the
        // play and pause resources.
        return shadowOf(((ImageView) TestSupport.player.get().findViewById(R.id.play_page)).getDrawable()).getCreatedFromResId();
    }

    private static void touch(View view, int action, float x) {
        long time = SystemClock.uptimeMillis();
        // A single event at mid-height; x picks the point along the view, and idle(0) runs what
        // the touch posts.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, view.getHeight() / 2f, 0));
        idle(0);
    }
}
