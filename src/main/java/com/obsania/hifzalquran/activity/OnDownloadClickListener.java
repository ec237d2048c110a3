/*
 * Callback carrying a page number, track id and file number for a download.
 */
package com.obsania.hifzalquran.activity;

public interface OnDownloadClickListener {
    void onClick(int page_number,int track_id,int file_number);
}
