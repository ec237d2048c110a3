/*
 * Builds file paths for page images, audio and drawings under one base directory. Each getter
 * joins fileDirectoryBasePath with a folder and a file name. The no-argument forms take
 * publication, qari and page numbers from the PlayerInfo held by the application singleton, while
 * the overloads take them as arguments.
 */
package com.obsania.hifzalquran.models;

import com.obsania.hifzalquran.AlMuhaffizApplication;

public class Paths
{
    String fileDirectoryBasePath;
    String pagePath;
    String audioPath;

    public String getFileDirectoryBasePath()
    {
        return fileDirectoryBasePath;
    }

    public void setFileDirectoryBasePath(String fileDirectoryBasePath)
    {
        this.fileDirectoryBasePath = fileDirectoryBasePath;
    }

    String drawingPath;

    public void setPagePath(String pagePath)
    {
        this.pagePath = pagePath;
    }

    public void setAudioPath(String audioPath)
    {
        this.audioPath = audioPath;
    }

    public void setDrawingPath(String drawingPath)
    {
        this.drawingPath = drawingPath;
    }

    public String getPagePath()
    {
        // With base /data, publication 2 and image page 15 this gives /data/pages/2/15.jpg; a null
        // base is concatenated as the text null.
        return fileDirectoryBasePath + "/pages" + "/" + AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication() + "/" + AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo() + ".jpg";
    }

    public String getPagePath(int pageNo, int publication)
    {
        return fileDirectoryBasePath + "/pages" + "/" + publication + "/" + pageNo + ".jpg";
    }

    public String getAudioPath()
    {
        // %03d zero-pads the page to at least three digits, so page 7 with qari 3 becomes
        // /audio/3/Page007.mp3, while page 125 stays Page125.
        return fileDirectoryBasePath + "/audio" + "/" + AlMuhaffizApplication.getInstance().getPlayerInfo().getQari() + "/Page" + String.format("%03d",AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo()) + ".mp3";
    }

    public String getAudioPath(int pageNo)
    {
        // Takes the page from the argument but still reads the qari from the application's
        // PlayerInfo.
        return fileDirectoryBasePath + "/audio" + "/" + AlMuhaffizApplication.getInstance().getPlayerInfo().getQari() + "/Page" + String.format("%03d",pageNo) + ".mp3";
    }

    public String getAudioPath(int pageNo, int qari)
    {
        return fileDirectoryBasePath + "/audio" + "/" + qari + "/Page" + String.format("%03d",pageNo) + ".mp3";
    }

    public String getDrawingPath()
    {
        // Drawings are keyed only by page number, with no publication folder: page 15 gives
        // /drawings/sc15.png.
        return fileDirectoryBasePath + "/drawings" + "/" + "sc" + AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo() + ".png";
    }

    public String getDrawingPath(int pageNo)
    {
        return fileDirectoryBasePath + "/drawings" + "/" + "sc" + pageNo + ".png";
    }
}
