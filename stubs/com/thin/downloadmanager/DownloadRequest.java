// Stand-in for ThinDownloadManager (not served by any registry at a version this app fits): one
// file to fetch with HTTP GET from a URI into a local file.
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

    public enum Priority {
        HIGH
    }

    final Uri uri;
    Uri destinationURI;
    DownloadStatusListener listener;
    int id;
    int generation;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    /**
     * The policy is not used: a failed request is reported once and not retried.
     */
    public DownloadRequest setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        return this;
    }

    public DownloadRequest setDestinationURI(Uri destinationURI) {
        this.destinationURI = destinationURI;
        return this;
    }

    /**
     * The priority is not used: requests run one at a time in the order they were added.
     */
    public DownloadRequest setPriority(Priority priority) {
        return this;
    }

    public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
        this.listener = listener;
        return this;
    }
}
