/*
 * Pairs a start and an end RepeatMarker into one span to replay; CruiseControl builds these, and
 * both markers are null until set.
 */
package com.obsania.hifzalquran.models;

public class RepeatBatch
{
    RepeatMarker startRepeatMarker,endRepeatMarker;

    public RepeatMarker getStartRepeatMarker()
    {
        return startRepeatMarker;
    }

    public void setStartRepeatMarker(RepeatMarker startRepeatMarker)
    {
        this.startRepeatMarker = startRepeatMarker;
    }

    public RepeatMarker getEndRepeatMarker()
    {
        return endRepeatMarker;
    }

    public void setEndRepeatMarker(RepeatMarker endRepeatMarker)
    {
        this.endRepeatMarker = endRepeatMarker;
    }
}
