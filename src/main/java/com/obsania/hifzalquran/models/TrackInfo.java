package com.obsania.hifzalquran.models;

/**
 * One ayah's span in a page recitation. Start and end times are in milliseconds. Every field is 0
 * until set, so a lookup that found no row gives track 0 with start and end both 0.
 */
public class TrackInfo
{
    int track_id;
    int page_number;
    int sura_number;
    int ayah_number;
    long start_time;
    long end_time;

    public int getTrack_id()
    {
        return track_id;
    }

    public void setTrack_id(int track_id)
    {
        this.track_id = track_id;
    }

    public int getPage_number()
    {
        return page_number;
    }

    public void setPage_number(int page_number)
    {
        this.page_number = page_number;
    }

    public int getSura_number()
    {
        return sura_number;
    }

    public void setSura_number(int sura_number)
    {
        this.sura_number = sura_number;
    }

    public int getAyah_number()
    {
        return ayah_number;
    }

    public void setAyah_number(int ayah_number)
    {
        this.ayah_number = ayah_number;
    }

    public long getStart_time()
    {
        return start_time;
    }

    public void setStart_time(long start_time)
    {
        this.start_time = start_time;
    }

    public long getEnd_time()
    {
        return end_time;
    }

    public void setEnd_time(long end_time)
    {
        this.end_time = end_time;
    }
}
