package com.obsania.hifzalquran.models;

import android.graphics.Rect;

/**
 * The bounding box of one ayah on one line, in the coordinates the glyph table is stored in.
 */
public class LineBlob
{
    Rect rect;

    public Rect getRect()
    {
        return rect;
    }

    public void setRect(Rect rect)
    {
        this.rect = rect;
    }
}
