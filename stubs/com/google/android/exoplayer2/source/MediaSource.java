// Stand-in for ExoPlayer 2.7 (not served by any registry at a version this app fits):
// the media source prepared by SimpleExoPlayer. The two methods are what the stand-in
// player needs from it: the Uri to open and a way to report a failed load to the source's listener.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.io.IOException;

public interface MediaSource {

    Uri getUri();

    void reportLoadError(IOException error, long loadStartRealtimeMs);
}
