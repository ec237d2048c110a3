package com.obsania.hifzalquran.utlity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obsania.hifzalquran.AlMuhaffizApplication;

/**
 * Byte lengths of the media server's files, read from the file_sizes table of the bundled
 * database. The reciter or edition comes first and the page second. A file with no row gives 0.
 */
public class DownloadObjectSizeDB {

    public static long getAudioSizeForPage(int qari, int page) {
        return getSize(Constants.FILE_TYPE_AUDIO, qari, page);
    }

    public static long getPageSizeForPage(int publication, int page) {
        return getSize(Constants.FILE_TYPE_PAGE, publication, page);
    }

    private static long getSize(int fileType, int folder, int page) {
        SQLiteDatabase db = AlMuhaffizApplication.getInstance().getMyDatabase().getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT size FROM file_sizes WHERE file_type = ? AND folder = ? AND page_number = ?",
                new String[]{String.valueOf(fileType), String.valueOf(folder), String.valueOf(page)});
        long size = 0;
        if (cursor.moveToFirst()) {
            size = cursor.getLong(0);
        }
        cursor.close();
        return size;
    }
}
