/*
 * Holds the page player's state: publication, qari, image and audio page numbers, repeat count,
 * speed, repeat markers, cruise-control batches, file paths, the current track and highlight, and
 * one slot for each of three listener interfaces. The constructor restores publication, qari and
 * image page from the application's shared preferences, so the application singleton must exist
 * before a PlayerInfo is built. Setters only assign values, and none of them calls a listener.
 */
package com.obsania.hifzalquran.models;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.utlity.Constants;

public class PlayerInfo
{
    int publication, qari;
    int imagePageNo;
    /**
     * Zero means no separate audio page; getAudioPageNo then falls back to imagePageNo.
     */
    int audioPageNo;
    int repeat;
    float speed;
    Paths paths = new Paths();
    /**
     * Each instance creates its own Paths and CruiseControl objects, and the setters replace them
     * outright.
     */
    CruiseControl cruiseControl = new CruiseControl();
    TrackInfo currentTrack;
    /**
     * The default markers start at time 0 and page 0 until they are replaced.
     */
    RepeatMarker startMarker = new RepeatMarker(), endMarker = new RepeatMarker();
    Highlight highlight;
    PlayerInfoChangeListener playerInfoChangeListener;

    public void setAudioPageNo(int audioPageNo)
    {
        this.audioPageNo = audioPageNo;
    }

    public int getImagePageNo()
    {
        return imagePageNo;
    }

    public void setImagePageNo(int imagePageNo)
    {
        this.imagePageNo = imagePageNo;
    }

    /**
     * Each listener field holds a single object, so a second set call replaces the first; all of
     * them start null.
     */
    MediaControlsPressListener mediaControlsPressListener;
    MediaPlayerStateChangeListener mediaPlayerStateChangeListener;

    public PlayerInfo()
    {
        // When a key is absent, publication and qari fall back to the Constants defaults and
        // imagePageNo to page 1. audioPageNo and repeat keep their default of 0, and speed starts
        // at 1.
        publication = AlMuhaffizApplication.getInstance().getSharedPreferences().getInt("publication", Constants.PUBLICATION.PUBLICATION_AL_MUSHRAF);
        qari = AlMuhaffizApplication.getInstance().getSharedPreferences().getInt("qari", Constants.QARI.QARI_SHZ_HUSAIN_BS);
        imagePageNo = AlMuhaffizApplication.getInstance().getSharedPreferences().getInt("imagePageNo", 1);
        speed = 1;
    }

    public int getQari()
    {
        return qari;
    }

    public void setQari(int qari)
    {
        this.qari = qari;
    }

    public int getPublication()
    {
        return publication;
    }

    public void setPublication(int publication)
    {
        this.publication = publication;
    }

    public float getSpeed()
    {
        return speed;
    }

    public void setSpeed(float speed)
    {
        this.speed = speed;
    }

    public int getRepeat()
    {
        return repeat;
    }

    public void setRepeat(int repeat)
    {
        this.repeat = repeat;
    }

    public RepeatMarker getStartMarker()
    {
        return startMarker;
    }

    public void setStartMarker(RepeatMarker startMarker)
    {
        this.startMarker = startMarker;
    }

    public RepeatMarker getEndMarker()
    {
        return endMarker;
    }

    public void setEndMarker(RepeatMarker endMarker)
    {
        this.endMarker = endMarker;
    }


    public Paths getPaths()
    {
        return paths;
    }

    public void setPaths(Paths paths)
    {
        this.paths = paths;
    }

    public void setHighlight(Highlight highlight)
    {
        this.highlight = highlight;
    }

    public CruiseControl getCruiseControl()
    {
        return cruiseControl;
    }

    public void setCruiseControl(CruiseControl cruiseControl)
    {
        this.cruiseControl = cruiseControl;
    }

    /**
     * Implemented by whichever object is passed to setMediaControlsPressListener; this class only
     * stores it.
     */
    public interface MediaControlsPressListener
    {
        public void onPlayPress();

        public void onForwardFiveSecondsPress();

        public void onRewindFiveSecondsPress();

        public void onSeekBarChanged(int progress);

        public void onSpeedChanged();

        public void onRepeatCurrentAyatPress();

        public void onRepeatCurrentPagePress();

        public void onRepeatSetStartPress();

        public void onRepeatSetEndPress();

        public void onRepeatResetStartPress();

        public void onRepeatResetEndPress();

        public void onPlayThisPagePress();

        public void onAyatSelected();

        public void onQariChanged();

        public void onCruiseControlSelected();
    }

    /**
     * Callbacks about the timeline position, player state, repeat progress and markers, file
     * problems and highlight timing, stored through setMediaPlayerStateChangeListener.
     */
    public interface MediaPlayerStateChangeListener
    {
        public void onTimelineChange(long currentPosition, long maxProgress);

        public void onExoPlayerStateChanged(boolean playback, int state);

        public void onRepeatCompleted();

        public void onRepeatChanged(final int repeat);

        public void onRepeatStartMarkerChanged();

        public void onRepeatEndMarkerChanged();

        public void onFileLoadFailed(int pageNo);

        public void onAudioFileNotDownload(int pageNo);

        public void syncHighlight(long currentTime);
    }

    /**
     * Callbacks for image page, audio page and publication changes; the setters in this class do
     * not fire them.
     */
    public interface PlayerInfoChangeListener
    {
        public void onImagePageNoChanged();

        public void onAudioPageNoChanged();

        public void onPublicationChanged();
    }

    public PlayerInfoChangeListener getPlayerInfoChangeListener()
    {
        return playerInfoChangeListener;
    }

    public void setPlayerInfoChangeListener(PlayerInfoChangeListener playerInfoChangeListener)
    {
        this.playerInfoChangeListener = playerInfoChangeListener;
    }

    public MediaControlsPressListener getMediaControlsPressListener()
    {
        return mediaControlsPressListener;
    }

    public void setMediaControlsPressListener(MediaControlsPressListener mediaControlsPressListener)
    {
        this.mediaControlsPressListener = mediaControlsPressListener;
    }

    public MediaPlayerStateChangeListener getMediaPlayerStateChangeListener()
    {
        return mediaPlayerStateChangeListener;
    }

    public void setMediaPlayerStateChangeListener(MediaPlayerStateChangeListener mediaPlayerStateChangeListener)
    {
        this.mediaPlayerStateChangeListener = mediaPlayerStateChangeListener;
    }

    public TrackInfo getCurrentTrack()
    {
        return currentTrack;
    }

    public void setCurrentTrack(TrackInfo currentTrack)
    {
        this.currentTrack = currentTrack;
    }

    /**
     * With imagePageNo 5 and audioPageNo 0 this returns 5. After setAudioPageNo(9) it returns 9,
     * and setAudioPageNo(0) restores the fallback.
     */
    public int getAudioPageNo()
    {
        if (audioPageNo == 0)
        {
            return imagePageNo;
        } else
        {
            return audioPageNo;
        }
    }

    /**
     * Built on first read with page -1 and kept afterwards, so this getter never returns null,
     * even after setHighlight(null).
     */
    public Highlight getHighlight()
    {
        if (highlight == null)
        {
            highlight = new Highlight();
            highlight.setPage(-1);
        }
        return highlight;
    }
}
