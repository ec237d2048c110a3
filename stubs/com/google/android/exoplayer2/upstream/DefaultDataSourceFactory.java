// Stand-in for ExoPlayer 2.7 (not served by any registry at a version this app fits):
// the data source factory handed to ExtractorMediaSource.Factory. In this stand-in
// android.media.MediaPlayer opens the media itself, so nothing here is read back.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
    }
}
