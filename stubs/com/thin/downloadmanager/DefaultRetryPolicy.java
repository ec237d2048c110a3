// Stand-in for ThinDownloadManager (not served by any registry at a version this app fits): the
// retry policy a request is given. Requests are not retried here; the app retries on its own.
package com.thin.downloadmanager;

public class DefaultRetryPolicy {
}
