package com.obsania.hifzalquran.models;

import android.graphics.Color;

/**
 * Defaults to red and marker mode 0x6. Integer fields accept null and return it unchanged.
 */
public class DrawingInfo
{
    private Integer currentColor = Color.RED;
    private Integer currentMarkerMode = 0x6;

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
