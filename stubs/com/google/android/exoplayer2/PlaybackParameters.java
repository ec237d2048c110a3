// Stand-in for ExoPlayer 2.7 (not served by any registry at a version this app fits):
// the playback speed and pitch handed to SimpleExoPlayer.setPlaybackParameters.
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
