// Stand-in for ExoPlayer 2.7 (not served by any registry at a version this app fits):
// the track selector the service passes to ExoPlayerFactory.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
}
