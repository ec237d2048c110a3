/*
 * Plays page recitation audio inside an Android service built on ExoPlayer, driven by control
 * presses that arrive through PlayerInfo's MediaControlsPressListener and by notification buttons
 * that restart the service with a "DO" extra. Playback state is shared through the application's
 * PlayerInfo object: image and audio page numbers, the current track, the repeat markers and
 * count, and cruise control. The service reads and updates that state and reports changes to the
 * UI listener. A runnable reposts itself every 250 ms to report progress, pause and beep at end
 * markers, and resync the ayat highlight. Boolean flags carry a requested action across an
 * asynchronous load until the player listener sees STATE_READY. onCreate must run before anything
 * else, because it builds the player, handlers and receivers that the other methods use.
 */
package com.obsania.hifzalquran.services;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.R;
import com.obsania.hifzalquran.activity.AnswersTracker;
import com.obsania.hifzalquran.activity.MyDatabase;
import com.obsania.hifzalquran.activity.PlayerActivity;
import com.obsania.hifzalquran.models.PlayerInfo;
import com.obsania.hifzalquran.models.RepeatBatch;
import com.obsania.hifzalquran.models.RepeatMarker;
import com.obsania.hifzalquran.models.TrackInfo;
import com.obsania.hifzalquran.utlity.Constants;
import com.obsania.hifzalquran.utlity.Utilities;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.hypertrack.hyperlog.HyperLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements the UI control-press callbacks and ExoPlayer's media source callbacks; among the
 * media source callbacks, only onLoadError has a body.
 */
public class MediaPlayerService extends Service implements PlayerInfo.MediaControlsPressListener, MediaSourceEventListener {

    private static final String TAG = MediaPlayerService.class.getSimpleName();
    /**
     * Created in onCreate and released in onDestroy; the methods below dereference it without null
     * checks, so they rely on onCreate having run.
     */
    SimpleExoPlayer player;
    /**
     * Supplies the data sources for every ExtractorMediaSource that loadMedia creates.
     */
    DefaultDataSourceFactory dataSourceFactory;
    MediaSource audioSource;
    MyDatabase myDatabase;
    /**
     * Cached batch list from CruiseControl, set in onCruiseControlSelected; runnableUI and cruise
     * index it with the cruise batch position.
     */
    ArrayList<RepeatBatch> repeatBatches;
    /**
     * Main-thread handler that runs the runnableUI polling loop and the delayed repeat and cruise
     * steps.
     */
    Handler handler;
    /**
     * Passed to createMediaSource, so media source events such as onLoadError are delivered on
     * this handler.
     */
    Handler eventHandler;
    /**
     * Set by onQariChanged so the next onPlayThisPagePress stops the player and reloads the page
     * for the new qari instead of seeking in the old file; that branch clears it.
     */
    boolean handleQariChange = false;
    /**
     * Set by onRepeatCurrentPagePress and consumed on the next STATE_READY, when
     * setMarkersForThisPage can read the page duration.
     */
    boolean handleRepeatThisPage = false;
    /**
     * Set by onAyatSelected; it is consumed either immediately in onPlayThisPagePress when the
     * page is already loaded, or in onPlayerStateChanged after a load.
     */
    boolean handleAyatTouch = false;
    /**
     * Set by repeat() when the range spans pages and the start page has to be reloaded; the
     * listener then seeks to the start marker.
     */
    boolean handleRepeatPageChange = false;
    // The ayat that handleAyatTouch plays from; runnableUI may replace the current track meanwhile.
    TrackInfo touchedTrack;
    NotificationManager notificationManager;
    /**
     * Registered in onCreate for the noisy-audio and media-button actions and unregistered in
     * onDestroy.
     */
    NoisyBroadcastReceivers receiver;
    private AudioManager mAudioManager;
    private ComponentName mRemoteControlResponder;
    /**
     * UI callback taken from PlayerInfo; it can be null until the UI registers, and onStartCommand
     * and runnableUI fetch it again.
     */
    PlayerInfo.MediaPlayerStateChangeListener mediaPlayerStateChangeListener;
    /**
     * Created on demand for each beep and released 200 ms later, so a new generator is built every
     * time.
     */
    ToneGenerator toneGenerator;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedPreferencesEditor;

    /**
     * Forwards every player state change to the UI, then finishes work that the handle* flags
     * deferred until the player reports STATE_READY.
     */
    Player.EventListener eventListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            HyperLog.d("Player state changed", "playWhenReady: " + playWhenReady + " playbackState: " + playbackState);
            if (mediaPlayerStateChangeListener != null) {
                mediaPlayerStateChangeListener.onExoPlayerStateChanged(playWhenReady, playbackState);
            }
            // This runs on STATE_READY because the end marker depends on player.getDuration(),
            // which is only known once the file is prepared.
            if (playbackState == ExoPlayer.STATE_READY && handleRepeatThisPage) {
                setMarkersForThisPage();
            }
            // The listener also fires when playWhenReady changes while ready, so rebuilding here
            // keeps the notification's play/pause icon current.
            if (playbackState == ExoPlayer.STATE_READY) {
                showNotification();
            }
            // playWhenReady must be true as well, and the flag is cleared before seeking so that
            // the ready event following the seek does not seek again.
            if (playbackState == ExoPlayer.STATE_READY && playWhenReady && handleAyatTouch) {
                handleAyatTouch = false;
                player.seekTo(touchedTrack.getStart_time());
            }
            // Finishes a cross-page repeat: once the reloaded start page is ready, playback jumps
            // to the start marker's time within it.
            if (playbackState == ExoPlayer.STATE_READY && playWhenReady && handleRepeatPageChange) {
                handleRepeatPageChange = false;
                player.seekTo(AlMuhaffizApplication.getInstance().getPlayerInfo().getStartMarker().getRepeatMarkerTimeInMilli());
            }

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onSeekProcessed() {
        }
    };

    /**
     * Posted by runnableUI 250 ms after it pauses at the end of a cruise batch; the delay is
     * longer than the 200 ms beep.
     */
    private Runnable cruise = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                cruise();
            }
        }
    };

    /**
     * Posted by runnableUI 250 ms after it pauses at the repeat end marker, the same way cruise is
     * posted.
     */
    private Runnable repeatHandler = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                repeat();
            }
        }
    };

    /**
     * Polling loop that onCreate starts and onDestroy removes. While no UI listener is known, it
     * only tries to fetch the listener and reschedules.
     */
    private Runnable runnableUI = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayerStateChangeListener != null) {
                mediaPlayerStateChangeListener.onTimelineChange(player.getCurrentPosition(), player.getDuration());
                int repeat = AlMuhaffizApplication.getInstance().getPlayerInfo().getRepeat();
                int currentRepeatCount = AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getCruiseRepeat();
                long currentPosition = player.getCurrentPosition();
                // Cruise control takes precedence over the plain repeat range. When the position
                // reaches the end marker of the current batch, playback pauses, a beep sounds, and
                // cruise() runs 250 ms later.
                if (AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().isCruiseControlActivated()) {
                    if (currentPosition >= repeatBatches.get(AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getCruiseBatchPosition()).getEndRepeatMarker().getRepeatMarkerTimeInMilli()) {
                        player.setPlayWhenReady(false);
                        beep();
                        handler.postDelayed(cruise, 250);
                    }
                } else if (repeat > 0 && Utilities.getRepeatStartMarker().getMarkerPageNo() > 0 && Utilities.getRepeatEndMarker().getMarkerPageNo() > 0 &&
                        player.getPlaybackState() == ExoPlayer.STATE_READY && currentPosition >= Utilities.getRepeatEndMarker().getRepeatMarkerTimeInMilli()
                        && AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo() == Utilities.getRepeatEndMarker().getMarkerPageNo()
                        && AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo() >= Utilities.getRepeatStartMarker().getMarkerPageNo()
                        && Utilities.getRepeatStartMarker().getMarkerPageNo() <= Utilities.getRepeatEndMarker().getMarkerPageNo()) {
                    // Reached only when repeats remain, both markers are on real pages (reset
                    // markers use -1), the player is ready, and the position is at or past the end
                    // time on the end page. Example: start on page 5 at 0 ms, end on page 6 at
                    // 40000 ms, repeat 3. On page 6 at 40100 ms playback pauses and repeat() is
                    // scheduled.
                    player.setPlayWhenReady(false);
                    beep();
                    handler.postDelayed(repeatHandler, 250);
                }
                // Asks the UI to move the highlight when the audio page differs from the track's
                // page, or when the position leaves the track's start..end window. With no current
                // track, it only does so while playing. The position is passed in whole seconds,
                // so 12750 ms becomes 12.
                if (AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack() != null) {
                    if (AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo() != AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack().getPage_number()
                            || currentPosition < AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack().getStart_time()
                            || currentPosition > AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack().getEnd_time()) {
                        AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaPlayerStateChangeListener().syncHighlight(TimeUnit.MILLISECONDS.toSeconds(currentPosition));
                    }
                } else if (isPlaying()) {
                    AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaPlayerStateChangeListener().syncHighlight(TimeUnit.MILLISECONDS.toSeconds(currentPosition));
                }
            } else {
                mediaPlayerStateChangeListener = AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaPlayerStateChangeListener();
            }
            // Reschedules unconditionally, including when this pass only refreshed the listener.
            handler.postDelayed(runnableUI, 250);
        }
    };

    /**
     * Sets up the shared objects. Both handlers bind to the looper of the thread running onCreate,
     * which for a service is the main thread.
     */
    @Override
    @TargetApi(21)
    public void onCreate() {
        super.onCreate();
        myDatabase = AlMuhaffizApplication.getInstance().getMyDatabase();
        sharedPreferences = AlMuhaffizApplication.getInstance().getSharedPreferences();
        sharedPreferencesEditor = AlMuhaffizApplication.getInstance().getSharedPreferencesEditor();
        notificationManager= (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        handler = new Handler();
        eventHandler = new Handler();
        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
        dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "almuhaffiz"), new DefaultBandwidthMeter());
        player.addListener(eventListener);
        // The first poll runs after one second; after that runnableUI keeps a 250 ms cadence.
        handler.postDelayed(runnableUI, 1000);
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // also listen for the media button
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        // High priority places this receiver early among receivers of ordered broadcasts for these
        // actions.
        filter.setPriority(10000);
        receiver = new NoisyBroadcastReceivers();
        registerReceiver(receiver, filter);
        // get the media button manager and tell it the component to wake up
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Names RemoteControlReceiver as the component that receives media-button events;
        // onDestroy unregisters the same component.
        mRemoteControlResponder = new ComponentName(getPackageName(), RemoteControlReceiver.class.getName());
        mAudioManager.registerMediaButtonEventReceiver(mRemoteControlResponder);
    }

    /**
     * Handles two kinds of start. Intents with a "DO" extra come from the notification buttons and
     * go to handleIntent. Any other intent registers this service as PlayerInfo's press listener
     * and pushes the current player state to the UI so it can draw its controls. A null intent
     * does nothing beyond the default return.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.hasExtra("DO")) {
                handleIntent(intent.getStringExtra("DO"));
            } else {
                AlMuhaffizApplication.getInstance().getPlayerInfo().setMediaControlsPressListener(this);
                mediaPlayerStateChangeListener = AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaPlayerStateChangeListener();
                if (mediaPlayerStateChangeListener != null) {
                    mediaPlayerStateChangeListener.onExoPlayerStateChanged(player.getPlayWhenReady(), player.getPlaybackState());
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Removes all three pending runnables before releasing the player, so none of them runs
     * against a released player.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(runnableUI);
        handler.removeCallbacks(repeatHandler);
        handler.removeCallbacks(cruise);
        player.release();
        unregisterReceiver(receiver);
        mAudioManager.unregisterMediaButtonEventReceiver(mRemoteControlResponder);
        super.onDestroy();
    }

    /**
     * Sets the repeat range to the whole current audio page, from 0 ms to the duration minus 1000
     * ms (a 180000 ms file gives 179000). It then restores the default repeat count and tells the
     * UI about the count and both markers.
     */
    private void setMarkersForThisPage() {
        // Cleared first so that later ready events do not reset the markers again.
        handleRepeatThisPage = false;
        RepeatMarker startMarker = new RepeatMarker();
        startMarker.setMarkerPageNo(AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo());
        startMarker.setRepeatMarkerTimeInMilli(0);

        RepeatMarker endMarker = new RepeatMarker();
        endMarker.setMarkerPageNo(AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo());
        endMarker.setRepeatMarkerTimeInMilli(player.getDuration() - 1000);

        AlMuhaffizApplication.getInstance().getPlayerInfo().setStartMarker(startMarker);
        AlMuhaffizApplication.getInstance().getPlayerInfo().setEndMarker(endMarker);
        AlMuhaffizApplication.getInstance().getPlayerInfo().setRepeat(getDefaultRepeat());
        if (mediaPlayerStateChangeListener == null) {
            mediaPlayerStateChangeListener = AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaPlayerStateChangeListener();
        }
        if (mediaPlayerStateChangeListener != null) {
            mediaPlayerStateChangeListener.onRepeatChanged(getDefaultRepeat());
            mediaPlayerStateChangeListener.onRepeatStartMarkerChanged();
            mediaPlayerStateChangeListener.onRepeatEndMarkerChanged();
        }
    }

    /**
     * Replaces whatever was prepared with a new source for the URL and starts playback. Exceptions
     * thrown synchronously are only printed, while asynchronous load failures arrive in
     * onLoadError.
     */
    private void loadMedia(String url) {
        HyperLog.d("Loading media", url);
        try {
            audioSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url), eventHandler, this);
            player.prepare(audioSource);
            player.setPlayWhenReady(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Toggles play and pause when a file is ready. In any other state (idle, buffering, ended), it
     * tries to load the page currently shown, then records the resulting playing state in
     * analytics.
     */
    @Override
    public void onPlayPress() {
        if (player.getPlaybackState() == ExoPlayer.STATE_READY && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        } else if (player.getPlaybackState() == ExoPlayer.STATE_READY && !player.getPlayWhenReady()){
            player.setPlayWhenReady(true);
        } else {
            tryLoadingNewMedia();
        }
        AnswersTracker.addPlayPressed(isPlaying());
    }

    /**
     * Loads the audio for the displayed image page when the file for the current qari exists. The
     * audio page number changes only in that case. Otherwise it tells the UI which page is
     * missing, or shows a toast when no UI listener is set.
     */
    private void tryLoadingNewMedia() {
        String audioPath = AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getAudioPath(AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());
        if (Utilities.fileExists(audioPath, Constants.FILE_TYPE_AUDIO, AlMuhaffizApplication.getInstance().getPlayerInfo().getQari(), AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo())) {
            loadMedia(audioPath);
            AlMuhaffizApplication.getInstance().getPlayerInfo().setAudioPageNo(AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());
        } else {
            if (AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaPlayerStateChangeListener() != null) {
                AlMuhaffizApplication.getInstance().getPlayerInfo().getMediaPlayerStateChangeListener().onAudioFileNotDownload(AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());
            } else {
                Toast.makeText(getApplicationContext(), "Download audio to play", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles three cases. If the displayed page is loaded, ready and no qari change is pending,
     * it restarts from 0 or from the touched ayat. If a qari change is pending, it stops and
     * reloads. Otherwise it loads the page and leaves any flags for the listener to consume on
     * STATE_READY.
     */
    @Override
    public void onPlayThisPagePress() {
        if (player.getPlaybackState() == ExoPlayer.STATE_READY && AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo() == AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo() && !handleQariChange) {
            if (handleAyatTouch) {
                handleAyatTouch = false;
                player.seekTo(touchedTrack.getStart_time());
            } else {
                player.seekTo(0);
            }
            player.setPlayWhenReady(true);
        } else if (handleQariChange) {
            handleQariChange = false;
            player.stop();
            tryLoadingNewMedia();
        } else {
            tryLoadingNewMedia();
        }
        AnswersTracker.addPlayThisPagePressed(isPlaying());
    }

    /**
     * The flag is set before playback so that the next STATE_READY report builds the whole-page
     * markers.
     */
    @Override
    public void onRepeatCurrentPagePress() {
        handleRepeatThisPage = true;
        onPlayThisPagePress();
        AnswersTracker.addPageRepeat();
    }

    /**
     * A track whose start and end times are equal counts as no ayat played. Otherwise the repeat
     * range is set to that ayat and playback jumps to its start.
     */
    @Override
    public void onRepeatCurrentAyatPress() {
        if (AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack() != null && AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack().getStart_time() != AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack().getEnd_time()) {
            setMarkersForCurrentAyat();
            player.seekTo(AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack().getStart_time());
        } else {
            Toast.makeText(getApplicationContext(), "Please play an ayat first", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both markers use the current audio page. End times of 999000 ms or more are replaced by the
     * duration minus 1000 ms, so a 200000 ms file gives an end of 199000. Any other end time is
     * used as it is.
     */
    private void setMarkersForCurrentAyat() {
        RepeatMarker startRepeatMarker = new RepeatMarker();
        startRepeatMarker.setMarkerPageNo(AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo());
        startRepeatMarker.setRepeatMarkerTimeInMilli(AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack().getStart_time());
        AlMuhaffizApplication.getInstance().getPlayerInfo().setStartMarker(startRepeatMarker);
        mediaPlayerStateChangeListener.onRepeatStartMarkerChanged();
        RepeatMarker endRepeatMarker = new RepeatMarker();
        endRepeatMarker.setMarkerPageNo(AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo());
        if (AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack().getEnd_time() >= 999000) {
            endRepeatMarker.setRepeatMarkerTimeInMilli(player.getDuration() - 1000);
        } else {
            endRepeatMarker.setRepeatMarkerTimeInMilli(AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack().getEnd_time());
        }
        AlMuhaffizApplication.getInstance().getPlayerInfo().setEndMarker(endRepeatMarker);
        mediaPlayerStateChangeListener.onRepeatEndMarkerChanged();
        AnswersTracker.addAyatRepeat();
    }

    /**
     * Moves 5000 ms back from the current position, so 30000 ms becomes 25000 ms.
     */
    @Override
    public void onRewindFiveSecondsPress() {
        player.seekTo(player.getCurrentPosition() - 5000);
        AnswersTracker.addRewindedFiveSeconds();
    }

    @Override
    public void onForwardFiveSecondsPress() {
        // Moves 5000 ms forward from the current position.
        player.seekTo(player.getCurrentPosition() + 5000);
        AnswersTracker.addForwardedFiveSeconds();
    }

    /**
     * Sets the repeat start to the current position on the current audio page and notifies the UI.
     */
    @Override
    public void onRepeatSetStartPress() {
        RepeatMarker repeatMarker = new RepeatMarker();
        repeatMarker.setMarkerPageNo(AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo());
        repeatMarker.setRepeatMarkerTimeInMilli(player.getCurrentPosition());
        AlMuhaffizApplication.getInstance().getPlayerInfo().setStartMarker(repeatMarker);
        mediaPlayerStateChangeListener.onRepeatStartMarkerChanged();
    }

    /**
     * Page -1 and time -1 mark the start as unset; runnableUI's page > 0 check then disables the
     * repeat stop.
     */
    @Override
    public void onRepeatResetStartPress() {
        RepeatMarker repeatMarker = new RepeatMarker();
        repeatMarker.setMarkerPageNo(-1);
        repeatMarker.setRepeatMarkerTimeInMilli(-1);
        AlMuhaffizApplication.getInstance().getPlayerInfo().setStartMarker(repeatMarker);
        mediaPlayerStateChangeListener.onRepeatStartMarkerChanged();
    }

    /**
     * Sets the repeat end to the current position on the current audio page and notifies the UI.
     */
    @Override
    public void onRepeatSetEndPress() {
        RepeatMarker repeatMarker = new RepeatMarker();
        repeatMarker.setMarkerPageNo(AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo());
        repeatMarker.setRepeatMarkerTimeInMilli(player.getCurrentPosition());
        AlMuhaffizApplication.getInstance().getPlayerInfo().setEndMarker(repeatMarker);
        mediaPlayerStateChangeListener.onRepeatEndMarkerChanged();
    }

    /**
     * The preference is stored as a string and defaults to "10"; parseInt throws
     * NumberFormatException for a non-numeric value.
     */
    private int getDefaultRepeat() {
        return Integer.parseInt(sharedPreferences.getString("defaultRepeat", "10"));
    }

    /**
     * Clears the end marker to page -1 and time -1, the same unset values the start reset uses.
     */
    @Override
    public void onRepeatResetEndPress() {
        RepeatMarker repeatMarker = new RepeatMarker();
        repeatMarker.setMarkerPageNo(-1);
        repeatMarker.setRepeatMarkerTimeInMilli(-1);
        AlMuhaffizApplication.getInstance().getPlayerInfo().setEndMarker(repeatMarker);
        mediaPlayerStateChangeListener.onRepeatEndMarkerChanged();
    }

    /**
     * Saves the qari before reloading, so the choice persists, then flags the change so
     * onPlayThisPagePress stops and reloads instead of seeking.
     */
    @Override
    public void onQariChanged() {
        sharedPreferencesEditor.putInt("qari", AlMuhaffizApplication.getInstance().getPlayerInfo().getQari());
        sharedPreferencesEditor.apply();
        handleQariChange = true;
        onPlayThisPagePress();
        AnswersTracker.addQariChanged();
    }

    /**
     * Treats progress as a percentage of the duration: 240000 ms at 25 gives 60000 ms. Multiplying
     * before dividing keeps the precision in long arithmetic. Seeks are allowed in READY or ENDED,
     * idle shows a toast, and buffering is ignored.
     */
    @Override
    public void onSeekBarChanged(int progress) {
        if (player.getPlaybackState() == ExoPlayer.STATE_READY || player.getPlaybackState() == ExoPlayer.STATE_ENDED) {
            long audioDuration = player.getDuration();
            player.seekTo(audioDuration * progress / 100);
        } else if (player.getPlaybackState() == ExoPlayer.STATE_IDLE) {
            Toast.makeText(getApplicationContext(), "Please play audio first", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onSpeedChanged() {
        // Takes the speed from PlayerInfo and keeps the pitch at 1.
        player.setPlaybackParameters(new PlaybackParameters(AlMuhaffizApplication.getInstance().getPlayerInfo().getSpeed(), 1));
        AnswersTracker.addSpeedChanged();
    }

    /**
     * Copies the repeat count as the cruise repeat count and activates cruise. It then asks
     * CruiseControl for batches between the two markers and caches CruiseControl's batch list for
     * runnableUI and cruise.
     */
    @Override
    public void onCruiseControlSelected() {
        AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().setCruiseRepeat(AlMuhaffizApplication.getInstance().getPlayerInfo().getRepeat());
        AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().setCruiseControlActivated(true);
        AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getRepeatBatchesForCruiseControl(AlMuhaffizApplication.getInstance().getPlayerInfo().getStartMarker(), AlMuhaffizApplication.getInstance().getPlayerInfo().getEndMarker());
        repeatBatches = getCruiseRepeatBatches();
    }

    /**
     * Stores the selected track and flags the seek, then plays the page. The seek happens at once
     * if the page is already loaded, or in the listener after a load.
     */
    @Override
    public void onAyatSelected() {
        touchedTrack = AlMuhaffizApplication.getInstance().getPlayerInfo().getCurrentTrack();
        handleAyatTouch = true;
        onPlayThisPagePress();
    }

    /**
     * Restarts the current batch and counts one more pass. Once the count exceeds cruiseRepeat, it
     * moves to the next batch with the count reset, or after the last batch clears everything and
     * deactivates cruise. Example with cruiseRepeat 2: the third call restarts the batch, raises
     * the count to 3 and moves on. runnableUI then watches the next batch's end marker.
     */
    private void cruise() {
        // The size check keeps the batch position inside the cached list.
        if (player.getPlaybackState() == ExoPlayer.STATE_READY && repeatBatches.size() > AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getCruiseBatchPosition()) {
            player.seekTo(repeatBatches.get(AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getCruiseBatchPosition()).getStartRepeatMarker().getRepeatMarkerTimeInMilli());
            player.setPlayWhenReady(true);
            AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().setCurrentCruiseRepeat(AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getCurrentCruiseRepeat() + 1);
            if (AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getCurrentCruiseRepeat() > AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getCruiseRepeat()) {
                if (AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getCruiseBatchPosition() + 1 < AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getRepeatBatches().size()) {
                    AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().setCruiseBatchPosition(AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getCruiseBatchPosition() + 1);
                    AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().setCurrentCruiseRepeat(0);
                    Toast.makeText(getApplicationContext(), "One Cruise completed", Toast.LENGTH_LONG).show();
                } else {
                    AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getRepeatBatches().clear();
                    AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().setCruiseBatchPosition(0);
                    AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().setCurrentCruiseRepeat(0);
                    AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().setCruiseControlActivated(false);
                    Toast.makeText(getApplicationContext(), "Cruise over", Toast.LENGTH_LONG).show();
                }
            }
        } else if (player.getPlaybackState() == ExoPlayer.STATE_IDLE) {
            Toast.makeText(getApplicationContext(), "Please play audio first", Toast.LENGTH_LONG).show();
        }
    }

    private ArrayList<RepeatBatch> getCruiseRepeatBatches() {
        return AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getRepeatBatches();
    }

    /**
     * When the end marker's page is after the start page, it switches the displayed page back to
     * the start page and reloads it, and the listener seeks once ready. Otherwise it seeks within
     * the current file. It then plays and decrements the count. Example: 3 goes to 2, 1, 0; at 0
     * the UI is told, and runnableUI's repeat > 0 check stops further pauses.
     */
    private void repeat() {
        if (player.getPlaybackState() == ExoPlayer.STATE_READY) {
            if (AlMuhaffizApplication.getInstance().getPlayerInfo().getEndMarker().getMarkerPageNo() > 0 && AlMuhaffizApplication.getInstance().getPlayerInfo().getEndMarker().getMarkerPageNo() > AlMuhaffizApplication.getInstance().getPlayerInfo().getStartMarker().getMarkerPageNo()) {
                AlMuhaffizApplication.getInstance().getPlayerInfo().setImagePageNo(AlMuhaffizApplication.getInstance().getPlayerInfo().getStartMarker().getMarkerPageNo());
                AlMuhaffizApplication.getInstance().getPlayerInfo().getPlayerInfoChangeListener().onImagePageNoChanged();
                handleRepeatPageChange = true;
                tryLoadingNewMedia();
            } else {
                player.seekTo(Utilities.getRepeatStartMarker().getRepeatMarkerTimeInMilli());
            }
            player.setPlayWhenReady(true);
            AlMuhaffizApplication.getInstance().getPlayerInfo().setRepeat(AlMuhaffizApplication.getInstance().getPlayerInfo().getRepeat() - 1);
            if (AlMuhaffizApplication.getInstance().getPlayerInfo().getRepeat() == 0) {
                mediaPlayerStateChangeListener.onRepeatCompleted();
            }
        } else if (player.getPlaybackState() == ExoPlayer.STATE_IDLE) {
            Toast.makeText(getApplicationContext(), "Please play audio first", Toast.LENGTH_LONG).show();
        }
    }

    private void seekTo(int position) {
        if (position > 0 && position < 100) {
            long timeInSeconds = player.getDuration() / position;
            player.seekTo(timeInSeconds);
        } else if (position == 0) {
            player.seekTo(0);
        }
    }

    private String getAudioFilePath() {
        return AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getAudioPath();
    }
    
    /**
     * Plays a 200 ms tone at volume 80 on the music stream and releases the generator on the main
     * looper 200 ms later. Exceptions, such as a failure to create the generator, are logged and
     * tracked instead of being thrown.
     */
    private void beep() {
        try {
            if (toneGenerator == null)
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 200);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (toneGenerator != null) {
                        toneGenerator.release();
                        toneGenerator = null;
                    }
                }
            }, 200L);

        } catch (Exception e) {
            Log.d(TAG, "Exception while playing sound:" + e);
            AnswersTracker.addToneGeneratorError(e.getMessage());
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Rebuilds the notification with id 0 on each call, replacing the previous one. Tapping it
     * opens PlayerActivity. Dismissing it sends DO=stop, which handleIntent turns into
     * player.stop().
     */
    public void showNotification() {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_media);
        Intent stopIntent = new Intent(getApplicationContext(), MediaPlayerService.class);
        stopIntent.putExtra("DO","stop");

        PendingIntent stopPendingIntent = PendingIntent.getService(getApplicationContext(),99, stopIntent, 0);

        Intent targetIntent = new Intent(this, PlayerActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        setListeners(remoteViews);

        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_MIN)
                .setContentIntent(contentIntent)
                .setDeleteIntent(stopPendingIntent)
                .setCustomContentView(remoteViews)
                .build();

        notificationManager.notify(0, notification);
    }

    /**
     * Gives each notification button a service intent with its own "DO" action and refreshes the
     * icons and the page label from the current player state.
     */
    public void setListeners(RemoteViews view) {
        Intent playIntent = new Intent(getApplicationContext(), MediaPlayerService.class);
        playIntent.putExtra("DO","play");
        Intent forwardIntent = new Intent(getApplicationContext(), MediaPlayerService.class);
        forwardIntent.putExtra("DO","forward");
        Intent rewindIntent = new Intent(getApplicationContext(), MediaPlayerService.class);
        rewindIntent.putExtra("DO","rewind");
        Intent repeatIntent = new Intent(getApplicationContext(), MediaPlayerService.class);
        repeatIntent.putExtra("DO","repeat");

        // Request codes 1-4 and 99 keep these PendingIntents distinct, because intents that differ
        // only in their extras would otherwise match one existing PendingIntent.
        PendingIntent pPlayIntent = PendingIntent.getService(getApplicationContext(),1, playIntent, 0);
        PendingIntent pForwardIntent = PendingIntent.getService(getApplicationContext(),2, forwardIntent, 0);
        PendingIntent pRewindIntent = PendingIntent.getService(getApplicationContext(), 3, rewindIntent, 0);
        PendingIntent pRepeatIntent = PendingIntent.getService(getApplicationContext(), 4, repeatIntent, 0);

        //Handling events
        view.setOnClickPendingIntent(R.id.play_page, pPlayIntent);
        view.setOnClickPendingIntent(R.id.reverse, pRewindIntent);
        view.setOnClickPendingIntent(R.id.forward, pForwardIntent);
        view.setOnClickPendingIntent(R.id.repeat_page, pRepeatIntent);

         // The play/pause image is set only when the player is ready; in other states the layout's
         // default image stays.
         int state = player.getPlaybackState();
        if ( state == ExoPlayer.STATE_READY && !player.getPlayWhenReady()){
            view.setImageViewResource(R.id.play_page, R.drawable.ic_play_arrow_white_36dp);
        } else if (state == ExoPlayer.STATE_READY && player.getPlayWhenReady())
             view.setImageViewResource(R.id.play_page, R.drawable.ic_pause_white_36dp);
        view.setImageViewResource(R.id.forward, android.R.drawable.ic_media_next);
        view.setImageViewResource(R.id.reverse, android.R.drawable.ic_media_previous);
        view.setImageViewResource(R.id.repeat_page, R.drawable.ic_repeat_white_36dp);
        view.setTextViewText(R.id.playingTV,"Playing Page "+AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo());

    }

    /**
     * Forward and rewind show the page one after or before the audio page and play it. "stop"
     * returns before the notification is rebuilt, and "noisy" only pauses. Any other action just
     * refreshes the notification.
     */
    private void handleIntent(String action) {
        if (action.equals("play")) {
            togglePlayPause();
        } else if (action.equals("forward")) {
            AlMuhaffizApplication.getInstance().getPlayerInfo().setImagePageNo(AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo() + 1);
            if (AlMuhaffizApplication.getInstance().getPlayerInfo().getPlayerInfoChangeListener() != null) {
                AlMuhaffizApplication.getInstance().getPlayerInfo().getPlayerInfoChangeListener().onImagePageNoChanged();
            }
            onPlayThisPagePress();
        } else if (action.equals("rewind")) {
            AlMuhaffizApplication.getInstance().getPlayerInfo().setImagePageNo(AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo() - 1);
            if (AlMuhaffizApplication.getInstance().getPlayerInfo().getPlayerInfoChangeListener() != null) {
                AlMuhaffizApplication.getInstance().getPlayerInfo().getPlayerInfoChangeListener().onImagePageNoChanged();
            }
            onPlayThisPagePress();
        } else if (action.equals("repeat")) {
            onRepeatCurrentPagePress();
        } else if (action.equals("stop")) {
            player.stop();
            return;
        } else if (action.equals("noisy")) {
            player.setPlayWhenReady(false);
        }
        showNotification();
    }

    /**
     * Toggles without recording analytics. Only when the player is not ready does it call
     * onPlayPress, which then tries to load the displayed page.
     */
    private void togglePlayPause() {
        if (player.getPlaybackState() == ExoPlayer.STATE_READY && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        } else if (player.getPlaybackState() == ExoPlayer.STATE_READY && !player.getPlayWhenReady()){
            player.setPlayWhenReady(true);
        } else {
            onPlayPress();
        }
    }

    /**
     * "Playing" means ready with playWhenReady set, so buffering counts as not playing.
     */
    private boolean isPlaying() {
        return player.getPlaybackState() == ExoPlayer.STATE_READY && player.getPlayWhenReady();
    }

    /**
     * Cancels notification id 0 when the app's task is removed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if( notificationManager!=null )
            notificationManager.cancel( 0 );
    }

    @Override
    public void onLoadStarted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs) {

    }

    @Override
    public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {

    }

    @Override
    public void onLoadCanceled(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {

    }

    /**
     * Reports the displayed image page to the UI as failed, logs the error, pushes the logs and
     * records the failure in analytics. It is called on eventHandler.
     */
    @Override
    public void onLoadError(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, IOException error, boolean wasCanceled) {
        mediaPlayerStateChangeListener.onFileLoadFailed(AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo());
        HyperLog.e("Loading media", "ERROR: "+error.getMessage());
        AlMuhaffizApplication.getInstance().pushLogs();
        AnswersTracker.audioLoadError(error.getMessage());
    }

    @Override
    public void onDownstreamFormatChanged(int dataType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaTimeMs) {

    }

    @Override
    public void onUpstreamDiscarded(int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {

    }
}
