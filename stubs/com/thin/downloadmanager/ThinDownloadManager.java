// Stand-in for ThinDownloadManager (not served by any registry at a version this app fits): runs
// the added requests one after another on a single background thread, and posts the listener
// calls to the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThinDownloadManager {

    private static final int ERROR_IO = -1;
    private static final int ERROR_CANCELLED = -2;
    // onProgress is reported after at least this many new bytes, and once more at the end.
    private static final int PROGRESS_STEP = 64 * 1024;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // One thread, so a cancelled request has stopped and removed its partial file before the next
    // request, possibly for the same file, starts.
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ThinDownloadManager");
            thread.setDaemon(true);
            return thread;
        }
    });
    private int lastId = 0;
    // Requests added before the last cancelAll() carry an older generation and are dropped.
    private volatile int generation = 0;

    /**
     * Queues the request and returns its id. Ids count up from 1.
     */
    public int add(final DownloadRequest request) {
        request.id = ++lastId;
        request.generation = generation;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        });
        return request.id;
    }

    /**
     * Drops the queued requests and stops the running one. Each of them reports a failure with
     * the code ERROR_CANCELLED instead of downloading.
     */
    public void cancelAll() {
        generation++;
    }

    private boolean isCancelled(DownloadRequest request) {
        return request.generation != generation;
    }

    private void download(DownloadRequest request) {
        if (isCancelled(request)) {
            postFailed(request, ERROR_CANCELLED, "Download cancelled");
            return;
        }
        File file = new File(request.destinationURI.getPath());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            int status = connection.getResponseCode();
            if (status >= 400) {
                postFailed(request, status, connection.getResponseMessage());
                return;
            }
            long totalBytes = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            if (copy(request, connection.getInputStream(), file, totalBytes)) {
                postComplete(request);
            } else {
                file.delete();
                postFailed(request, ERROR_CANCELLED, "Download cancelled");
            }
        } catch (IOException e) {
            file.delete();
            postFailed(request, ERROR_IO, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Writes the body to the file, reporting progress. Returns false when the request was
     * cancelled part way.
     */
    private boolean copy(DownloadRequest request, InputStream in, File file, long totalBytes) throws IOException {
        long downloadedBytes = 0;
        long reportedBytes = 0;
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                if (isCancelled(request)) {
                    return false;
                }
                out.write(buffer, 0, count);
                downloadedBytes += count;
                if (downloadedBytes - reportedBytes >= PROGRESS_STEP) {
                    postProgress(request, totalBytes, downloadedBytes);
                    reportedBytes = downloadedBytes;
                }
            }
        }
        postProgress(request, totalBytes, downloadedBytes);
        return true;
    }

    private void postComplete(final DownloadRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (request.listener != null) {
                    request.listener.onDownloadComplete(request.id);
                }
            }
        });
    }

    private void postFailed(final DownloadRequest request, final int errorCode, final String errorMessage) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (request.listener != null) {
                    request.listener.onDownloadFailed(request.id, errorCode, errorMessage);
                }
            }
        });
    }

    private void postProgress(final DownloadRequest request, final long totalBytes, final long downloadedBytes) {
        final int progress = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (request.listener != null) {
                    request.listener.onProgress(request.id, totalBytes, downloadedBytes, progress);
                }
            }
        });
    }
}
