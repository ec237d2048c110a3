// Stand-in for ExoPlayer 2.7 (not served by any registry at a version this app fits):
// the track selector type taken by ExoPlayerFactory.newSimpleInstance.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
