/*
 * Holds the pen colour and marker mode chosen for drawing on a page as boxed Integers with plain
 * getters and setters; the colour is an Android ARGB colour int.
 */
package com.obsania.hifzalquran.models;

import android.graphics.Color;

import com.obsania.hifzalquran.utlity.Constants;

/**
 * Defaults to red and the highlighter. Integer fields accept null and return it unchanged.
 */
public class DrawingInfo
{
    private Integer currentColor = Color.RED;
    private Integer currentMarkerMode = Constants.DRAWING_MODE_HIGHLIGHT;

    public Integer getCurrentColor()
    {
        return currentColor;
    }

    public void setCurrentColor(Integer currentColor)
    {
        this.currentColor = currentColor;
    }

    public Integer getCurrentMarkerMode()
    {
        return currentMarkerMode;
    }

    public void setCurrentMarkerMode(Integer currentMarkerMode)
    {
        this.currentMarkerMode = currentMarkerMode;
    }
}
