// Stand-in for ThinDownloadManager (not served by any registry at a version this app fits): the
// callbacks of a request, called on the main thread.
package com.thin.downloadmanager;

public interface DownloadStatusListener {

    void onDownloadComplete(int id);

    /**
     * errorCode is the HTTP status for a response of 400 or more, or -1 when the download failed
     * with an I/O error; errorMessage is the response message or the exception message.
     */
    void onDownloadFailed(int id, int errorCode, String errorMessage);

    /**
     * totalBytes is -1 and progress 0 when the server sends no length.
     */
    void onProgress(int id, long totalBytes, long downloadedBytes, int progress);
}
