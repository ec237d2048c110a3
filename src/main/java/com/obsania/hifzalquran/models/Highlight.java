package com.obsania.hifzalquran.models;

import android.graphics.Bitmap;

/**
 * The highlight overlay and the page it was drawn for. The bitmap is null until set.
 */
public class Highlight
{
    Bitmap bitmap;
    int page;

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public int getPage()
    {
        return page;
    }

    public void setPage(int page)
    {
        this.page = page;
    }
}
