/*
 * Maps a page number to the name of the juzz or surah that page falls in, using a chain of
 * ascending exclusive upper bounds in each method. The first bound greater than the page wins, and
 * no range check is done. Zero or negative pages therefore get the first name, and any page from
 * the last bound upward, including numbers past NO_OF_PAGES, gets the last one.
 */
package com.obsania.hifzalquran.utlity;

public class QuranContext {
  /**
   * Provides the name of the Juzz according to the pageNo
   *
   * @param pageNo the page number of the quran
   * @return the name of the juzz
   */
  public static String getJuzName(int pageNo) {
    // Each bound is the first page of the next juzz, so page 21 gives "Juzz 1" and page 22 gives
    // "Juzz 2".
    if (pageNo < 22) {
      return "Juzz 1";
    } else if (pageNo < 42) {
      return "Juzz 2";
    } else if (pageNo < 62) {
      return "Juzz 3";
    } else if (pageNo < 82) {
      return "Juzz 4";
    } else if (pageNo < 102) {
      return "Juzz 5";
    } else if (pageNo < 121) {
      return "Juzz 6";
    } else if (pageNo < 142) {
      return "Juzz 7";
    } else if (pageNo < 162) {
      return "Juzz 8";
    } else if (pageNo < 182) {
      return "Juzz 9";
    } else if (pageNo < 201) {
      return "Juzz 10";
    } else if (pageNo < 222) {
      return "Juzz 11";
    } else if (pageNo < 242) {
      return "Juzz 12";
    } else if (pageNo < 262) {
      return "Juzz 13";
    } else if (pageNo < 282) {
      return "Juzz 14";
    } else if (pageNo < 302) {
      return "Juzz 15";
    } else if (pageNo < 322) {
      return "Juzz 16";
    } else if (pageNo < 342) {
      return "Juzz 17";
    } else if (pageNo < 362) {
      return "Juzz 18";
    } else if (pageNo < 382) {
      return "Juzz 19";
    } else if (pageNo < 402) {
      return "Juzz 20";
    } else if (pageNo < 422) {
      return "Juzz 21";
    } else if (pageNo < 442) {
      return "Juzz 22";
    } else if (pageNo < 462) {
      return "Juzz 23";
    } else if (pageNo < 482) {
      return "Juzz 24";
    } else if (pageNo < 502) {
      return "Juzz 25";
    } else if (pageNo < 522) {
      return "Juzz 26";
    } else if (pageNo < 542) {
      return "Juzz 27";
    } else if (pageNo < 562) {
      return "Juzz 28";
    } else if (pageNo < 582) {
      return "Juzz 29";
    } else {
      return "Juzz 30";
    }

  }

  /**
   * Returns exactly one surah name per page by the same ascending-bound scan. Most returned names
   * end with a space, but "Surat Al-Fatihah" and "Surat Al-Fil" do not, so trim before comparing
   * them or joining them with other text.
   */
  public static String getSurrahName(int pageNo) {
    // Only page 1 and anything below it give Al-Fatihah. Page 2 starts Al-Baqarah, which runs
    // through page 49 because the next bound is 50.
    if (pageNo < 2) {
      return "Surat Al-Fatihah";
    } else if (pageNo < 50) {
      return "Surat Al-Baqarah";
    } else if (pageNo < 77) {
      return "Surat Aali Imran";
    } else if (pageNo < 106) {
      return "Surat An-Nisa' ";
    } else if (pageNo < 128) {
      return "Surat Al-Ma'idah ";
    } else if (pageNo < 151) {
      return "Surat Al-An'am ";
    } else if (pageNo < 177) {
      return "Surat Al-A'raf ";
    } else if (pageNo < 187) {
      return "Surat Al-Anfal ";
    } else if (pageNo < 208) {
      return "Surat At-Taubah ";
    } else if (pageNo < 221) {
      return "Surat Yunus ";
    } else if (pageNo < 235) {
      return "Surat Hud ";
    } else if (pageNo < 249) {
      return "Surat Yusuf ";
    } else if (pageNo < 255) {
      return "Surat Ar-Ra'd ";
    } else if (pageNo < 262) {
      return "Surat Ibrahim ";
    } else if (pageNo < 267) {
      return "Surat Al-Hijr ";
    } else if (pageNo < 282) {
      return "Surat An-Nahl ";
    } else if (pageNo < 293) {
      return "Surat Al-Isra' ";
    } else if (pageNo < 305) {
      return "Surat Al-Kahf ";
    } else if (pageNo < 312) {
      return "Surat Maryam ";
    } else if (pageNo < 322) {
      return "Surat Ta-Ha ";
    } else if (pageNo < 332) {
      return "Surat Al-Anbiya' ";
    } else if (pageNo < 342) {
      return "Surat Al-Haj ";
    } else if (pageNo < 350) {
      return "Surat Al-Mu'minun ";
    } else if (pageNo < 359) {
      return "Surat An-Nur ";
    } else if (pageNo < 367) {
      return "Surat Al-Furqan ";
    } else if (pageNo < 377) {
      return "Surat Ash-Shu'ara' ";
    } else if (pageNo < 385) {
      return "Surat An-Naml ";
    } else if (pageNo < 396) {
      return "Surat Al-Qasas ";
    } else if (pageNo < 404) {
      return "Surat Al-Ankabut ";
    } else if (pageNo < 411) {
      return "Surat Ar-Rum ";
    } else if (pageNo < 415) {
      return "Surat Luqman ";
    } else if (pageNo < 418) {
      return "Surat As-Sajdah ";
    } else if (pageNo < 428) {
      // Al-Ahzab covers pages 418 to 427, since As-Sajdah stops below 418 and this bound is 428.
      return "Surat Al-Ahzab ";
    } else if (pageNo < 434) {
      return "Surat Saba' ";
    } else if (pageNo < 440) {
      return "Surat Al-Fatir ";
    } else if (pageNo < 446) {
      return "Surat Ya-Sin ";
    } else if (pageNo < 453) {
      return "Surat As-Saffah ";
    } else if (pageNo < 458) {
      return "Surat Sad ";
    } else if (pageNo < 467) {
      return "Surat Az-Zumar ";
    } else if (pageNo < 477) {
      return "Surat Ghafar ";
    } else if (pageNo < 483) {
      return "Surat Fusilat ";
    } else if (pageNo < 489) {
      return "Surat Ash-Shura ";
    } else if (pageNo < 496) {
      return "Surat Az-Zukhruf ";
    } else if (pageNo < 499) {
      return "Surat Ad-Dukhan ";
    } else if (pageNo < 502) {
      return "Surat Al-Jathiyah ";
    } else if (pageNo < 507) {
      return "Surat Al-Ahqaf ";
    } else if (pageNo < 511) {
      return "Surat Muhammad ";
    } else if (pageNo < 515) {
      return "Surat Al-Fat'h ";
    } else if (pageNo < 518) {
      return "Surat Al-Hujurat ";
    } else if (pageNo < 520) {
      return "Surat Qaf ";
    } else if (pageNo < 523) {
      return "Surat Adz-Dzariyah ";
    } else if (pageNo < 526) {
      return "Surat At-Tur ";
    } else if (pageNo < 528) {
      return "Surat An-Najm ";
    } else if (pageNo < 531) {
      return "Surat Al-Qamar ";
    } else if (pageNo < 534) {
      return "Surat Ar-Rahman ";
    } else if (pageNo < 537) {
      return "Surat Al-Waqi'ah ";
    } else if (pageNo < 542) {
      return "Surat Al-Hadid ";
    } else if (pageNo < 545) {
      return "Surat Al-Mujadilah ";
    } else if (pageNo < 549) {
      return "Surat Al-Hashr ";
    } else if (pageNo < 551) {
      return "Surat Al-Mumtahanah ";
    } else if (pageNo < 553) {
      return "Surat As-Saf ";
    } else if (pageNo < 554) {
      // Only page 553 reaches this return: the previous bound is 553 and this one is 554, so
      // As-Saf keeps pages 551 and 552.
      return "Surat Al-Jum'ah ";
    } else if (pageNo < 556) {
      return "Surat Al-Munafiqun ";
    } else if (pageNo < 558) {
      return "Surat At-Taghabun ";
    } else if (pageNo < 560) {
      return "Surat At-Talaq ";
    } else if (pageNo < 562) {
      return "Surat At-Tahrim ";
    } else if (pageNo < 564) {
      return "Surat Al-Mulk – ";
    } else if (pageNo < 566) {
      return "Surat Al-Qalam ";
    } else if (pageNo < 568) {
      return "Surat Al-Haqqah ";
    } else if (pageNo < 570) {
      return "Surat Al-Ma'arij ";
    } else if (pageNo < 572) {
      return "Surat Nuh ";
    } else if (pageNo < 574) {
      return "Surat Al-Jinn ";
    } else if (pageNo < 575) {
      return "Surat Al-Muzammil ";
    } else if (pageNo < 577) {
      return "Surat Al-Mudaththir ";
    } else if (pageNo < 578) {
      return "Surat Al-Qiyamah ";
    } else if (pageNo < 580) {
      return "Surat Al-Insan ";
    } else if (pageNo < 582) {
      return "Surat Al-Mursalat ";
    } else if (pageNo < 583) {
      return "Surat An-Naba' ";
    } else if (pageNo < 585) {
      return "Surat An-Nazi'at ";
    } else if (pageNo < 586) {
      return "Surat 'Abasa ";
    } else if (pageNo < 587) {
      return "Surat At-Takwir ";
    } else if (pageNo < 589) {
      return "Surat Al-Mutaffifin ";
    } else if (pageNo < 590) {
      return "Surat Al-Inshiqaq ";
    } else if (pageNo < 591) {
      return "Surat Al-Buruj ";
    } else if (pageNo < 592) {
      return "Surat Al-A'la ";
    } else if (pageNo < 593) {
      return "Surat Al-Ghashiyah ";
    } else if (pageNo < 594) {
      return "Surat Al-Fajr ";
    } else if (pageNo < 595) {
      return "Surat Al-Balad ";
    } else if (pageNo < 596) {
      return "Surat Al-Layl ";
    } else if (pageNo < 597) {
      return "Surat Al-Inshirah ";
    } else if (pageNo < 598) {
      return "Surat Al-'Alaq ";
    } else if (pageNo < 599) {
      return "Surat Al-Bayinah ";
    } else if (pageNo < 600) {
      return "Surat Al-'Adiyah ";
    } else if (pageNo < 601) {
      return "Surat At-Takathur ";
    } else if (pageNo < 602) {
      // Al-Fil is page 601 alone. Pages 602 and 603 then give Al-Kauthar and Al-Masad, one page
      // each.
      return "Surat Al-Fil";
    } else if (pageNo < 603) {
      return "Surat Al-Kauthar ";
    } else if (pageNo < 604) {
      return "Surat Al-Masad ";
    } else {
      // Page 604 and every number above it, including values past NO_OF_PAGES, give An-Nas.
      return "Surat An-Nas ";
    }
  }


}
