// Stand-in for ExoPlayer 2.7 (not served by any registry at a version this app fits):
// a parameter type of Player.EventListener.onTracksChanged.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
