// Stand-in for ExoPlayer 2.7 (not served by any registry at a version this app fits):
// the bandwidth meter handed to DefaultDataSourceFactory; local files need no measuring.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
