package com.obsania.hifzalquran.models;

/**
 * One queued media file. The file path is relative, for example "pages/1/5.jpg"; it is appended
 * to the server URL and to the files directory. The size is the expected length in bytes and the
 * type is 2 for audio or 3 for a page image.
 */
public class Download
{
    String fileName;
    String filePath;
    long fileSize;
    int fileType;
    int pageNo;

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public long getFileSize()
    {
        return fileSize;
    }

    public void setFileSize(long fileSize)
    {
        this.fileSize = fileSize;
    }

    public int getFileType()
    {
        return fileType;
    }

    public void setFileType(int fileType)
    {
        this.fileType = fileType;
    }

    public int getPageNo()
    {
        return pageNo;
    }

    public void setPageNo(int pageNo)
    {
        this.pageNo = pageNo;
    }
}
