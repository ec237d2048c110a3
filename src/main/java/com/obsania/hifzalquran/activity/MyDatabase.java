/*
 * Answers the reader's lookups against a prepackaged SQLite database: the glyphs table turns a
 * touch point into an ayah and gives per-line highlight boxes, and the shzaudio table turns ayahs,
 * pages, track ids and playback positions into audio track rows. Every method opens a readable
 * database, runs one query through a fresh SQLiteQueryBuilder, copies rows into model objects and
 * closes cursor and database before returning, so no connection is held between calls. When
 * nothing matches, a freshly built model or an empty list comes back, never null.
 */
package com.obsania.hifzalquran.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.obsania.hifzalquran.models.AyahInfo;
import com.obsania.hifzalquran.models.LineBlob;
import com.obsania.hifzalquran.models.TrackInfo;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MyDatabase extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "hifz.db";
    private static final int DATABASE_VERSION = 1;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Hit-tests a point against glyph boxes on one page with strict inequalities, so a point lying
     * exactly on a box edge does not count. Only the first matching row is read, in whatever order
     * SQLite returns it.
     */
    public AyahInfo getAyahNumberForPageAndCoordinates(PointF pointF, int currentpage) {
        AyahInfo ayahInfo = new AyahInfo();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder sqLiteQueryBuilder =  new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("glyphs");
        // The projection is one string naming two columns, so getString(0) is ayah_number and
        // getString(1) is sura_number.
        Cursor cursor = sqLiteQueryBuilder.query(db, new String[]{"ayah_number, sura_number"} ,
                "min_x < ? and max_x > ? And min_y < ? and max_y > ? and page_number = ?",
                new String[] {String.valueOf(pointF.x) , String.valueOf(pointF.x) , String.valueOf(pointF.y )
                        , String.valueOf(pointF.y) ,String.valueOf(currentpage)}, null, null, null);

        if(cursor!=null && cursor.getCount()>0){
            cursor.moveToFirst();
            ayahInfo.setAyah_number(Integer.parseInt(cursor.getString(0)));
            ayahInfo.setSura_number(Integer.parseInt(cursor.getString(1)));
        }else{
            // no glyph contains the point exactly, retry with a vertical tolerance
            ayahInfo = getAyahNumberForPageAndCoordinatesWithBoundaries(pointF,currentpage);
        }

        cursor.close();
        db.close();
        return ayahInfo;
    }
    /**
     * Looser hit test: x must still fall strictly inside the glyph, but the glyph only has to
     * overlap the band from y-25 to y+25. For y = 100 and a glyph spanning 110 to 140, the strict
     * test fails because 110 < 100 is false, while here 110 < 125 and 140 > 75 both hold. With no
     * match the AyahInfo keeps its unset numbers and the point is only logged.
     */
    public AyahInfo getAyahNumberForPageAndCoordinatesWithBoundaries(PointF pointF, int currentpage) {
        AyahInfo ayahInfo = new AyahInfo();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder sqLiteQueryBuilder =  new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("glyphs");
        Cursor cursor = sqLiteQueryBuilder.query(db, new String[]{"ayah_number, sura_number"} ,
                "min_x < ? and max_x > ? And min_y < ? and max_y > ? and page_number = ?",
                new String[] {String.valueOf(pointF.x) , String.valueOf(pointF.x) , String.valueOf(pointF.y+ 25 )
                        , String.valueOf(pointF.y- 25) ,String.valueOf(currentpage)}, null, null, null);

        if(cursor!=null && cursor.getCount()>0){
            cursor.moveToFirst();
            ayahInfo.setAyah_number(Integer.parseInt(cursor.getString(0)));
            ayahInfo.setSura_number(Integer.parseInt(cursor.getString(1)));
        }else{
            Log.d("FAIL B","X "+ pointF.x);
            Log.d("FAIL B","Y "+ pointF.y);
        }

        cursor.close();
        db.close();
        return ayahInfo;
    }

    /**
     * Groups the ayah's glyphs by line_number and takes each group's min and max coordinates as
     * the union box of that line. There is no page_number filter and no ORDER BY, so row order is
     * SQLite's; an unknown ayah yields an empty list.
     */
    public ArrayList<LineBlob> getAyahBlobForAyatInSurah(int ayah_number,int surah_number) {
        ArrayList<LineBlob> lineBlobs = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder sqLiteQueryBuilder =  new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("glyphs");
        Cursor cursor = sqLiteQueryBuilder.query(db, new String[]{" min(min_x), max(max_x) , min(min_y), max(max_y)"} ,
                "ayah_number = ? and sura_number = ?",
                new String[]{String.valueOf(ayah_number), String.valueOf(surah_number)}, "line_number", null, null);

        // one bounding rectangle per line of the ayah
        while (cursor.moveToNext()) {
            LineBlob lineBlob = new LineBlob();
            // Rect takes left, top, right, bottom, so the columns are reordered to min_x, min_y,
            // max_x, max_y.
            lineBlob.setRect(new Rect(Integer.valueOf(cursor.getString(0)),Integer.valueOf(cursor.getString(2)),Integer.valueOf(cursor.getString(1)),Integer.valueOf(cursor.getString(3))));
            lineBlobs.add(lineBlob);
        }
        cursor.close();
        db.close();
        return lineBlobs;
    }

    /**
     * Reads the row whose track_id is one greater than the given id, which depends on ids being
     * consecutive; past the last track the TrackInfo comes back unfilled.
     */
    public TrackInfo getNextTrackInfo(int track_id) {
        TrackInfo trackInfo = new TrackInfo();
        SQLiteDatabase db = getReadableDatabase();

        SQLiteQueryBuilder sqLiteQueryBuilder =  new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("shzaudio");
        Cursor cursor = sqLiteQueryBuilder.query(db, new String[]{"track_id, page_number, sura_number, ayah_number, start_time, end_time"},  "track_id = ?",
                new String[] {String.valueOf(track_id + 1)}, null, null, null);

        // If several rows match, each overwrites the same object and the last one wins.
        while (cursor.moveToNext()) {
            trackInfo.setTrack_id(cursor.getInt(0));
            trackInfo.setPage_number(cursor.getInt(1));
            trackInfo.setSura_number(cursor.getInt(2));
            trackInfo.setAyah_number(cursor.getInt(3));
            // Stored times are read as whole seconds and converted to milliseconds, for example 12
            // becomes 12000.
            trackInfo.setStart_time(TimeUnit.SECONDS.toMillis(cursor.getLong(4)));
            trackInfo.setEnd_time(TimeUnit.SECONDS.toMillis(cursor.getLong(5)));
        }
        cursor.close();
        db.close();
        return trackInfo;
    }

    /**
     * Because another overload takes (int, long), a call with two int arguments resolves here, so
     * a playback position must be passed as a long to reach the time-based lookup.
     */
    public TrackInfo getCurrentTrackOnPage(int ayah_number,int surah_number) {
        TrackInfo trackInfo = new TrackInfo();
        SQLiteDatabase db = getReadableDatabase();

        SQLiteQueryBuilder sqLiteQueryBuilder =  new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("shzaudio");
        Cursor cursor = sqLiteQueryBuilder.query(db, new String[]{"track_id, page_number, sura_number, ayah_number, start_time, end_time"},  "ayah_number = ? and sura_number = ?",
                new String[] {String.valueOf(ayah_number),String.valueOf(surah_number)}, null, null, null);

        while (cursor.moveToNext()) {
            trackInfo.setTrack_id(cursor.getInt(0));
            trackInfo.setPage_number(cursor.getInt(1));
            trackInfo.setSura_number(cursor.getInt(2));
            trackInfo.setAyah_number(cursor.getInt(3));
            trackInfo.setStart_time(TimeUnit.SECONDS.toMillis(cursor.getLong(4)));
            trackInfo.setEnd_time(TimeUnit.SECONDS.toMillis(cursor.getLong(5)));
        }

        cursor.close();
        db.close();
        return trackInfo;
    }

    /**
     * Matches the track on a page whose stored interval strictly contains currentPosition. The raw
     * start_time and end_time columns are compared, which the other lookups read as seconds, so
     * currentPosition has to be in that same unit. A position equal to a boundary, such as 20
     * between rows 10–20 and 20–30, matches neither row.
     */
    public TrackInfo getCurrentTrackOnPage(int page_number,long currentPosition) {
        TrackInfo trackInfo = new TrackInfo();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder sqLiteQueryBuilder =  new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("shzaudio");
        Cursor cursor = sqLiteQueryBuilder.query(db, new String[]{"track_id, page_number, sura_number, ayah_number, start_time, end_time"},  "page_number = ? and start_time < ? and end_time > ?",
                new String[] {String.valueOf(page_number),String.valueOf(currentPosition),String.valueOf(currentPosition)}, null, null, null);

        while (cursor.moveToNext()) {
            trackInfo.setTrack_id(cursor.getInt(0));
            trackInfo.setPage_number(cursor.getInt(1));
            trackInfo.setSura_number(cursor.getInt(2));
            trackInfo.setAyah_number(cursor.getInt(3));
            trackInfo.setStart_time(TimeUnit.SECONDS.toMillis(cursor.getLong(4)));
            trackInfo.setEnd_time(TimeUnit.SECONDS.toMillis(cursor.getLong(5)));
        }

        cursor.close();
        db.close();
        return trackInfo;
    }

    /**
     * Fetches the track with exactly this id; a missing id leaves the returned TrackInfo unfilled.
     */
    public TrackInfo getCurrentTrackOnPage(int track_id) {
        TrackInfo trackInfo = new TrackInfo();
        SQLiteDatabase db = getReadableDatabase();

        SQLiteQueryBuilder sqLiteQueryBuilder =  new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("shzaudio");
        Cursor cursor = sqLiteQueryBuilder.query(db, new String[]{"track_id, page_number, sura_number, ayah_number, start_time, end_time"},  "track_id = ? ",
                new String[] {String.valueOf(track_id)}, null, null, null);

        while (cursor.moveToNext()) {
            trackInfo.setTrack_id(cursor.getInt(0));
            trackInfo.setPage_number(cursor.getInt(1));
            trackInfo.setSura_number(cursor.getInt(2));
            trackInfo.setAyah_number(cursor.getInt(3));
            trackInfo.setStart_time(TimeUnit.SECONDS.toMillis(cursor.getLong(4)));
            trackInfo.setEnd_time(TimeUnit.SECONDS.toMillis(cursor.getLong(5)));
        }

        cursor.close();
        db.close();
        return trackInfo;
    }

    public ArrayList<TrackInfo> getAyatNumbersForPage(int page_number) {
        ArrayList<TrackInfo> trackInfoPage = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder sqLiteQueryBuilder =  new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("shzaudio");
        Cursor cursor = sqLiteQueryBuilder.query(db, new String[]{"track_id, page_number, sura_number, ayah_number, start_time, end_time"} ,  "page_number = ?",
                new String[] {String.valueOf(page_number)}, null, null, null);

        // looping through all rows and adding to list
        while (cursor.moveToNext()) {
            // A new object per row keeps list entries independent; the list follows SQLite's row
            // order, since no ORDER BY is given.
            TrackInfo trackInfo = new TrackInfo();
            trackInfo.setTrack_id(cursor.getInt(0));
            trackInfo.setPage_number(cursor.getInt(1));
            trackInfo.setSura_number(cursor.getInt(2));
            trackInfo.setAyah_number(cursor.getInt(3));
            trackInfo.setStart_time(TimeUnit.SECONDS.toMillis(cursor.getLong(4)));
            trackInfo.setEnd_time(TimeUnit.SECONDS.toMillis(cursor.getLong(5)));
            trackInfoPage.add(trackInfo);
        }

        cursor.close();
        db.close();
        return trackInfoPage;
    }
}
