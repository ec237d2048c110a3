/*
 * Base activity that queues page images or recitation audio and fetches them from the server one
 * at a time. download() turns an inclusive page range into Download entries with expected sizes,
 * appending them to the downloads list and adding their sizes to totalDownloadSize.
 * downloadNextFromQueue() starts the head entry through ThinDownloadManager and saves it under the
 * same relative path inside the app's files directory. Only one listener is kept: each download()
 * call replaces it, and it is attached to every later request. onCreate must run before any
 * download call, since it creates the manager and the list and fetches the shared preferences and
 * editor.
 */
package com.obsania.hifzalquran.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.models.Download;
import com.obsania.hifzalquran.utlity.Constants;
import com.obsania.hifzalquran.utlity.DownloadObjectSizeDB;
import com.obsania.hifzalquran.utlity.Utilities;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.ArrayList;

class AbstractActivity extends AppCompatActivity {
    public boolean isActivityAlive() {
        return isActivityAlive;
    }

    public void setActivityAlive(boolean activityAlive) {
        isActivityAlive = activityAlive;
    }

    ArrayList<Download> downloads;
    DownloadStatusListener downloadStatusListener;

    int downloaded = 0;
    int failed = 0;
    /**
     * Sum of expected sizes of everything queued since the list was last empty. Both
     * downloadNextFromQueue (on an empty list) and cancelDownloads reset it to zero.
     */
    long totalDownloadSize = 0;
    long downloadedSize = 0;

    private boolean isActivityAlive = false;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor sharedPreferencesEditor;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = AlMuhaffizApplication.getInstance().getSharedPreferences();
        sharedPreferencesEditor = AlMuhaffizApplication.getInstance().getSharedPreferencesEditor();

        downloadManager = new ThinDownloadManager();
        downloads = new ArrayList<>();
    }

    ThinDownloadManager downloadManager;

    /**
     * startPage and endPage are both inclusive, so download(l, 1, 4, f, FILE_TYPE_PAGE) queues
     * 1.jpg through 4.jpg. When startPage is greater than endPage, nothing is queued.
     */
    protected void download(DownloadStatusListener t, int startPage, int endPage, int folder, int fileType) {
        String fileName ="";
        // A non-empty queue has its head in flight; its completion or failure starts the next.
        boolean queueIdle = downloads.isEmpty();
        this.downloadStatusListener = t;
        boolean isSinglePageContent = startPage == endPage;
        for (int pageNo = startPage; pageNo <= endPage; pageNo++) {
            if (fileType == Constants.FILE_TYPE_AUDIO) {
                // "%03d" pads to three digits: page 7 gives Page007.mp3. Numbers wider than three
                // digits are not cut, so 1000 gives Page1000.mp3.
                fileName = "Page" + String.format("%03d", pageNo) + ".mp3";
            } else if (fileType == Constants.FILE_TYPE_PAGE) {//if searching for image file then we use .jpg as extension
                // Image names are not padded: page 7 gives 7.jpg.
                fileName = pageNo + ".jpg";
            }
            // Relative path: type folder / qari or publication / file name. The same string is
            // appended to the server URL and used as the local file name.
            String filePath = Utilities.getFileType(fileType) + "/" + folder + "/" + fileName;

            // a single requested page is always downloaded again, even if it exists
            boolean skipDownload = false;
            // The local path is the base directory, then "/", then the relative path. This matches
            // the destination startDownload uses under getFilesDir().
            if (Utilities.fileExists(AlMuhaffizApplication.getInstance().getPlayerInfo().getPaths().getFileDirectoryBasePath() + "/" + filePath, fileType, folder, pageNo)) {
                if (!isSinglePageContent) {
                    skipDownload = true;
                }
            }

            if (skipDownload == false) {
                Download download = new Download();
                download.setFileName(fileName);
                download.setFilePath(filePath);

                if (fileType == Constants.FILE_TYPE_AUDIO)
                    download.setFileSize(DownloadObjectSizeDB.getAudioSizeForPage(folder, pageNo));
                else if (fileType == Constants.FILE_TYPE_PAGE) {
                    download.setFileSize(DownloadObjectSizeDB.getPageSizeForPage(folder, pageNo));
                }

                // Sizes come from a lookup by folder and page, so the total holds expected sizes,
                // not bytes received.
                totalDownloadSize += download.getFileSize();
                download.setFileType(fileType);
                download.setPageNo(pageNo);

                // Appending at the tail keeps pages in ascending order behind any entry already in
                // flight.
                downloads.add(download);
            }
        }

        // The queue is started here only when no download is in progress.
        if (queueIdle) {
            downloadNextFromQueue();
        }
    }

    /**
     * Calls downloadNextFromQueue unconditionally, and that starts the list's head. The given
     * entry is the one started only when the list was empty before.
     */
    public void addDownload(Download download) {

        downloads.add(download);
        downloadNextFromQueue();
    }

    /**
     * Saves to getFilesDir()/fileName, so fileName may include subfolders. It uses the library's
     * default retry policy and high priority, and returns the id ThinDownloadManager assigns to
     * the request.
     */
    private int startDownload(DownloadStatusListener downloadStatusListener, String serverURI, String fileName) {
        File destinationFile = new File(getApplication().getFilesDir(), fileName);

        DownloadRequest downloadRequest = new DownloadRequest(Uri.parse(serverURI))
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(Uri.fromFile(destinationFile))
                .setPriority(DownloadRequest.Priority.HIGH);

        // A null listener leaves the request without any status callbacks.
        if (downloadStatusListener != null) {
            downloadRequest.setDownloadListener(downloadStatusListener);
        }

        return downloadManager.add(downloadRequest);
    }

    protected void launchIntro(Context context) {
        startActivity(new Intent(context, IntroActivity.class));
    }

    protected void initialDownloadScript(DownloadStatusListener downloadStatusListener) {
        // The flag is set the first time and never cleared here. The downloads below run on every
        // call, whatever its value.
        if (sharedPreferences.getBoolean("demodownloaded", false) == false) {
            sharedPreferencesEditor.putBoolean("demodownloaded", true);
            sharedPreferencesEditor.commit();
        }

        // Image pages 1–4 of both publications, then audio pages 1–2 for qari 3.
        download(downloadStatusListener, 1, 4, Constants.PUBLICATION.PUBLICATION_AL_MUSHRAF, Constants.FILE_TYPE_PAGE);
        // All three calls append to one queue. Only the first can start downloading, and only if
        // the queue was empty; the others just add entries behind it.
        download(downloadStatusListener, 1, 4, Constants.PUBLICATION.PUBLICATION_KHAZAIN, Constants.FILE_TYPE_PAGE);
        download(downloadStatusListener, 1, 2, Constants.QARI.QARI_SHZ_HUSAIN_BS, Constants.FILE_TYPE_AUDIO);

    }

    public void downloadNextFromQueue() {

        // The head is read but not removed here, so calling this twice without removing it
        // requests the same file again.
        if (downloads.size() > 0) {

                Download download = downloads.get(0);

                String serverBaseURL =  AlMuhaffizApplication.getInstance().getServerBaseURL();

                // An unset or emptied runtime URL falls back to the compile-time constant.
                if (serverBaseURL == null || serverBaseURL.isEmpty()) {
                    serverBaseURL = Constants.serverBaseURL;

                }

                // The URL joins base and relative path with no separator added, so the base must
                // end with "/" for a valid address. The local file name is the same relative path.
                startDownload(downloadStatusListener, serverBaseURL + download.getFilePath(), download.getFilePath());
        } else {
            // With nothing left queued, both counters return to zero so the next batch's total
            // starts fresh.
            downloadedSize = totalDownloadSize = 0;
        }
    }

    public void cancelDownloads() {
        // Clearing the list also means the next download() call sees an idle queue and starts at
        // once.
        downloadManager.cancelAll();
        downloads.clear();
        downloadedSize = totalDownloadSize = 0;
    }


}
