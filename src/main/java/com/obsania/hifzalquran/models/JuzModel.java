/*
 * Holds one juz entry: its number, its name and a page number, set by the constructor and
 * replaceable through setters.
 */
package com.obsania.hifzalquran.models;

public class JuzModel
{
    int pageNo;
    String juzName;
    int juzNo;

    /**
     * Arguments come in the order number, name, page, which differs from the field order.
     */
    public JuzModel(int juzNo, String juzName, int pageNo)
    {
        this.pageNo = pageNo;
        this.juzName = juzName;
        this.juzNo = juzNo;
    }

    public int getPageNo()
    {
        return pageNo;
    }

    public void setPageNo(int pageNo)
    {
        this.pageNo = pageNo;
    }

    public String getJuzName()
    {
        return juzName;
    }

    public void setJuzName(String juzName)
    {
        this.juzName = juzName;
    }

    public int getJuzNo()
    {
        return juzNo;
    }

    public void setJuzNo(int juzNo)
    {
        this.juzNo = juzNo;
    }
}
