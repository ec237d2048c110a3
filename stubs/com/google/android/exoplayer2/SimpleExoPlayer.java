// Stand-in for ExoPlayer 2.7 (not served by any registry at a version this app fits):
// the player, built on android.media.MediaPlayer. It keeps the playWhenReady flag and the
// playback state (IDLE, BUFFERING while preparing or seeking, READY once prepared, ENDED at
// completion) and tells its listeners through onPlayerStateChanged whenever either changes.
// MediaPlayer delivers its callbacks on the thread that created it, so all notifications happen on
// that thread when the player is used from there.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;

public class SimpleExoPlayer implements ExoPlayer {

    private final MediaPlayer mediaPlayer;
    private final ArrayList<Player.EventListener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private long loadStartRealtimeMs;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    /** The target of a seek MediaPlayer has not finished yet, or -1. */
    private long seekPositionMs = -1;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);

    protected SimpleExoPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (playWhenReady) {
                    startPlayback();
                }
                setPlaybackState(STATE_READY);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setPlaybackState(STATE_ENDED);
            }
        });
        // A seek ends in READY, playing or paused as playWhenReady now asks.
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                seekPositionMs = -1;
                if (playWhenReady && !mediaPlayer.isPlaying()) {
                    startPlayback();
                } else if (!playWhenReady && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                setPlaybackState(STATE_READY);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // An error while preparing means the file could not be loaded. A later error only
                // ends playback.
                if (playbackState == STATE_BUFFERING) {
                    loadFailed(new IOException("MediaPlayer error " + what + ", extra " + extra));
                } else {
                    mediaPlayer.reset();
                    setPlaybackState(STATE_IDLE);
                }
                return true;
            }
        });
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Drops whatever was loaded and prepares the source's Uri asynchronously. A source that cannot
     * be opened is reported to the source's listener and leaves the player IDLE.
     */
    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        loadStartRealtimeMs = SystemClock.elapsedRealtime();
        mediaPlayer.reset();
        seekPositionMs = -1;
        setPlaybackState(STATE_BUFFERING);
        try {
            mediaPlayer.setDataSource(mediaSource.getUri().toString());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            loadFailed(e);
        } catch (RuntimeException e) {
            loadFailed(new IOException(e.toString(), e));
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (playbackState == STATE_READY) {
            if (playWhenReady) {
                startPlayback();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        notifyListeners();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * While seeking this is the seek's target.
     */
    public long getCurrentPosition() {
        if (!isPrepared()) {
            return 0;
        }
        return seekPositionMs >= 0 ? seekPositionMs : mediaPlayer.getCurrentPosition();
    }

    /**
     * Returns -1 while no media is prepared.
     */
    public long getDuration() {
        return isPrepared() ? mediaPlayer.getDuration() : -1;
    }

    /**
     * Seeks within prepared media; negative positions seek to 0. The player is BUFFERING until
     * MediaPlayer has finished the seek, then READY again, also after the end. Media that ended
     * is started again before seeking, since MediaPlayer plays it from its start when started.
     */
    public void seekTo(long positionMs) {
        if (!isPrepared()) {
            return;
        }
        if (playbackState == STATE_ENDED && playWhenReady) {
            startPlayback();
        }
        seekPositionMs = Math.max(0, positionMs);
        mediaPlayer.seekTo((int) seekPositionMs);
        setPlaybackState(STATE_BUFFERING);
    }

    public void stop() {
        mediaPlayer.reset();
        seekPositionMs = -1;
        mediaSource = null;
        setPlaybackState(STATE_IDLE);
    }

    /**
     * Frees the MediaPlayer; the player is not used again.
     */
    public void release() {
        mediaPlayer.release();
    }

    /**
     * Applied at once while playing. Otherwise it is kept for the next start, because MediaPlayer
     * starts playing when given a non-zero speed.
     */
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
        if (playbackState == STATE_READY && playWhenReady) {
            mediaPlayer.setPlaybackParams(toPlaybackParams());
        }
    }

    private void startPlayback() {
        mediaPlayer.setPlaybackParams(toPlaybackParams());
        mediaPlayer.start();
    }

    private PlaybackParams toPlaybackParams() {
        return new PlaybackParams().setSpeed(playbackParameters.speed).setPitch(playbackParameters.pitch);
    }

    private void loadFailed(IOException error) {
        mediaPlayer.reset();
        mediaSource.reportLoadError(error, loadStartRealtimeMs);
        setPlaybackState(STATE_IDLE);
    }

    private boolean isPrepared() {
        return playbackState == STATE_READY || playbackState == STATE_ENDED || seekPositionMs >= 0;
    }

    private void setPlaybackState(int playbackState) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
            notifyListeners();
        }
    }

    private void notifyListeners() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
