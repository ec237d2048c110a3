/*
 * Marks a playback point as a time in milliseconds plus a page number; both default to 0, and
 * CruiseControl sets only the time.
 */
package com.obsania.hifzalquran.models;

public class RepeatMarker
{
    long repeatMarkerTimeInMilli;
    int markerPageNo;

    public long getRepeatMarkerTimeInMilli()
    {
        return repeatMarkerTimeInMilli;
    }

    public void setRepeatMarkerTimeInMilli(long repeatMarkerTimeInMilli)
    {
        this.repeatMarkerTimeInMilli = repeatMarkerTimeInMilli;
    }

    public int getMarkerPageNo()
    {
        return markerPageNo;
    }

    public void setMarkerPageNo(int markerPageNo)
    {
        this.markerPageNo = markerPageNo;
    }
}
