/*
 * Shared int codes, the server base address, the page count and the qari and publication ids.
 * Codes are unique only within a group: FILE_TYPE_AUDIO and QARI_AL_MINSHAWI are both 2.
 */
package com.obsania.hifzalquran.utlity;

public class Constants {
  public static final int FILE_TYPE_AUDIO = 2, FILE_TYPE_PAGE = 3,
      NOTIFICATION_CODE_DOWNLOAD_COMPLETED = 1;
  public static final int DOWNLOAD_TYPE_SINGLE_PAGE = 7, DOWNLOAD_TYPE_SINGLE_SURAH = 8, DOWNLOAD_TYPE_SINGLE_JUZZ = 9, DOWNLOAD_TYPE_WHOLE_QURAN = 10;
  public static final int DRAWING_MODE_PEN = 5, DRAWING_MODE_HIGHLIGHT = 6;
  public static final int REPEAT_OFF = 0, REPEAT_INFINITY = 9999;
  /**
   * Ends with a slash, so relative file paths are appended directly.
   */
  public static final String serverBaseURL = "http://203.0.113.5:8080/hifzfiles/";
  public static final int NO_OF_PAGES = 604;

  public class QARI {
    public static final int QARI_AL_HUSSARY = 1, QARI_AL_MINSHAWI = 2, QARI_SHZ_HUSAIN_BS = 3;
  }

  public class PUBLICATION {
    public static final int PUBLICATION_AL_MUSHRAF = 1, PUBLICATION_KHAZAIN = 2;
  }
}
