/*
 * Stores page bookmarks through Sugar ORM, each with a title, a date string and a page number. The
 * static helpers delete one record or load every stored record.
 */
package com.obsania.hifzalquran.models;

import com.orm.SugarRecord;

import java.util.List;

/**
 * Sugar model for a bookmark.
 */

public class BookmarkModel extends SugarRecord {
    String bookmarkTitle;
    String date;
    int pageNO;

    /**
     * Sugar needs a no-argument constructor to build the records it reads.
     */
    public BookmarkModel() {

    }

    public int getPageNO() {
        return pageNO;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public String getBookmarkTitle() {
        return bookmarkTitle;
    }

    public void setBookmarkTitle(String bookmarkTitle) {
        this.bookmarkTitle = bookmarkTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Saves the argument rather than this instance, so any record can be passed.
     */
    public void saveBookmark(BookmarkModel bookmarkModel){
        bookmarkModel.save();

    }
    public  static  void deleteBookmark(BookmarkModel bookmarkModel){
        delete(bookmarkModel);
    }
    public static List<BookmarkModel> getAllBookmark(){
        return listAll(BookmarkModel.class);
    }
}
