/*
 * Plain holder that pairs a track id with a list of LineBlob entries; the setter stores the given
 * list and the getter returns that same reference, and both fields stay null or 0 until set.
 */
package com.obsania.hifzalquran.models;

import java.util.ArrayList;

public class AyatBlob
{
    ArrayList<LineBlob> nextTrackLineBlob;
    int track_id;

    public ArrayList<LineBlob> getNextTrackLineBlob()
    {
        return nextTrackLineBlob;
    }

    public void setNextTrackLineBlob(ArrayList<LineBlob> nextTrackLineBlob)
    {
        this.nextTrackLineBlob = nextTrackLineBlob;
    }

    public int getTrack_id()
    {
        return track_id;
    }

    public void setTrack_id(int track_id)
    {
        this.track_id = track_id;
    }
}
