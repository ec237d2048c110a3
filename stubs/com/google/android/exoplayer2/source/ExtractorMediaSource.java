// Stand-in for ExoPlayer 2.7 (not served by any registry at a version this app fits):
// a media source for one file Uri. The stand-in player opens the Uri with
// android.media.MediaPlayer, which reads the data itself; load errors go to the event listener
// on the given handler.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {

    private final Uri uri;
    private final Handler eventHandler;
    private final MediaSourceEventListener eventListener;

    private ExtractorMediaSource(Uri uri, Handler eventHandler, MediaSourceEventListener eventListener) {
        this.uri = uri;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /**
     * Posts onLoadError to the listener on the event handler. Nothing was read, so the data spec
     * and format are null, the byte count is 0 and the media end time is unknown (-1).
     */
    @Override
    public void reportLoadError(final IOException error, final long loadStartRealtimeMs) {
        final long nowMs = SystemClock.elapsedRealtime();
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                // dataType 1 = media, trackType -1 = unknown, trackSelectionReason 0 = unknown
                eventListener.onLoadError(null, 1, -1, null, 0, null, 0, -1, nowMs,
                        nowMs - loadStartRealtimeMs, 0, error, false);
            }
        });
    }

    public static final class Factory {

        /**
         * MediaPlayer opens the file itself, so the data source factory is not needed here.
         */
        public Factory(DefaultDataSourceFactory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri, Handler eventHandler, MediaSourceEventListener eventListener) {
            return new ExtractorMediaSource(uri, eventHandler, eventListener);
        }
    }
}
