package com.obsania.hifzalquran.models;

/**
 * The ayah found under a touch point. All numbers are 0 until set; ayah number 0 means no ayah was
 * found. Nothing sets the page number, so it stays 0.
 */
public class AyahInfo
{
    int ayah_number;
    int sura_number;
    int page_number;

    public int getAyah_number()
    {
        return ayah_number;
    }

    public void setAyah_number(int ayah_number)
    {
        this.ayah_number = ayah_number;
    }

    public int getSura_number()
    {
        return sura_number;
    }

    public void setSura_number(int sura_number)
    {
        this.sura_number = sura_number;
    }

    public int getPage_number()
    {
        return page_number;
    }
}
