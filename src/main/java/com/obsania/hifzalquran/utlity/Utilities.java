/*
 * Converts points between AQ page coordinates and the Mushaf or Khazain page images, and answers
 * lookups over pages 1 to 604: juzz ranges and names, surah numbers, names and start pages, and
 * per-page AQ width, height and padding. Each mapping method picks paddings, a horizontal scale
 * from getWidthForAQForPage and a fixed vertical ratio, then passes them to getMappedPoint.
 * Several helpers read shared state from the application singleton's player info, so
 * AlMuhaffizApplication.getInstance() must return a ready instance before they run. The rest check
 * downloaded files against expected sizes, build display strings and ask for storage permission.
 */
package com.obsania.hifzalquran.utlity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.obsania.hifzalquran.AlMuhaffizApplication;
import com.obsania.hifzalquran.models.RepeatMarker;

import java.io.File;

/**
 * Holds only static members and no per-instance state. The values that change while the app runs,
 * such as publication, qari, page numbers and repeat markers, are read from
 * AlMuhaffizApplication's player info on each call and not kept here. A change of publication or
 * qari therefore shows up on the next call of any method that reads it.
 */
public class Utilities {
    /**
     * Mushaf reference width: the denominator of the AQ-to-Mushaf horizontal scale and the
     * numerator of its inverse. It is a double, and that is what makes getWidthForAQForPage(page)
     * / WIDTH_AL_MUSHAF a floating-point division. If it were an int, page 10 would give 1158 /
     * 609 = 1 instead of about 1.9015, and every mapped x would be off by nearly half.
     */
    private static double WIDTH_AL_MUSHAF = 609;
    /**
     * Exposed only through getHeightAlMushaf. The mapping methods below take their vertical factor
     * from the fixed ratios 2.2 and 0.451, not from a quotient of this height.
     */
    private static double HEIGHT_AL_MUSHAF = 902;
    /**
     * Khazain counterpart of WIDTH_AL_MUSHAF, also a double so the Khazain scale keeps its
     * fraction: page 10 gives 1158 / 810 ≈ 1.4296 rather than 1.
     */
    private static double WIDTH_AL_KHAZAIN = 810;
    private static double HEIGHT_AL_KHAZAIN = 1252;

    /**
     * Sizes of the whole image including borders, kept as ints. They are returned through the
     * getters below, and the current publication picks between the Mushaf and Khazain pairs in
     * getCurrentPublicationHeightWithBorders and getCurrentPublicationWidthWithBorders. These
     * private fields are only read inside this class.
     */
    private static int WIDTH_AL_MUSHAF_WITH_BORDERS = 776;
    private static int HEIGHT_AL_MUSHAF_WITH_BORDERS = 1053;
    private static int WIDTH_AL_KHAZAIN_WITH_BORDERS = 892;
    private static int HEIGHT_AL_KHAZAIN_WITH_BORDERS = 1346;

    /**
     * Base top offset of the Mushaf image. The mapping methods add getYPaddingForMushaf(page) to
     * it, so the real offset depends on the page: 43 where the AQ y padding is the standard 30,
     * and 43 + 101 = 144 on page 1.
     */
    private static int PADDING_Y_AL_MUSHAF = 43;
    /**
     * Mushaf x padding depends on the side of the page. The mapping methods use 130 when the
     * caller's isEvenImagePage flag is true and 33 when it is false, so a wrong flag shifts every
     * mapped x by 97 pixels in the Mushaf direction. In the reverse direction it shifts the AQ x
     * by 97 times the page scale.
     */
    private static int PADDING_X_AL_MUSHAF_EVEN = 130;
    private static int PADDING_X_AL_MUSHAF_ODD = 33;
    /**
     * Khazain paddings do not depend on the side of the page. x is always 40, and y starts at 46
     * before getYPaddingForKhazain adds the page-specific part.
     */
    private static int PADDING_X_KHAZAIN = 40;
    private static int PADDING_Y_KHAZAIN = 46;

    /**
     * Log tag for the debug lines written by the three file checks.
     */
    private static final String TAG = "Utilities";
    /**
     * Request code passed to ActivityCompat.requestPermissions. The user's answer arrives later in
     * the activity's permission-result callback with this same code, so a handler there must
     * compare against 1 to recognise it.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    public static int getWidthAlMushafWithBorders() {
        return WIDTH_AL_MUSHAF_WITH_BORDERS;
    }

    public static int getHeightAlMushafWithBorders() {
        return HEIGHT_AL_MUSHAF_WITH_BORDERS;
    }

    public static int getWidthAlKhazainWithBorders() {
        return WIDTH_AL_KHAZAIN_WITH_BORDERS;
    }

    public static int getHeightAlKhazainWithBorders() {
        return HEIGHT_AL_KHAZAIN_WITH_BORDERS;
    }

    /**
     * Picks the bordered height from the publication currently stored in the player info. Only
     * PUBLICATION_AL_MUSHRAF selects the Mushaf value 1053. Every other publication value,
     * including one that is unset or unknown, falls to the Khazain value 1346.
     */
    public static int getCurrentPublicationHeightWithBorders() {
        if (AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication() == Constants.PUBLICATION.PUBLICATION_AL_MUSHRAF) {
            return Utilities.getHeightAlMushafWithBorders();
        } else return Utilities.getHeightAlKhazainWithBorders();
    }

    /**
     * Width version of the method above, with the same rule: 776 for PUBLICATION_AL_MUSHRAF and
     * 892 for any other value. Each method reads the publication on its own, so a caller that
     * reads one before a publication change and the other after it gets the width of one layout
     * and the height of the other.
     */
    public static int getCurrentPublicationWidthWithBorders() {
        if (AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication() == Constants.PUBLICATION.PUBLICATION_AL_MUSHRAF) {
            return Utilities.getWidthAlMushafWithBorders();
        } else return Utilities.getWidthAlKhazainWithBorders();
    }

    public static double getWidthAlMushaf() {
        return WIDTH_AL_MUSHAF;
    }

    public static double getHeightAlMushaf() {
        return HEIGHT_AL_MUSHAF;
    }

    /**
     * Maps a point in AQ page coordinates to Mushaf image coordinates. For x it subtracts the AQ x
     * padding, divides by width(page) / 609 and adds 130 or 33. For y it subtracts the AQ y
     * padding, divides by 2.2 and adds 43 plus the page's Mushaf offset. Example, page 10, even,
     * touch (600, 500): width 1158, AQ padding (56, 30), offset 0, so x = 130 + 544 / 1.9015 ≈
     * 416.1 and y = 43 + 470 / 2.2 ≈ 256.6.
     */
    public static PointF getMushafFromAQForTouchLocation(PointF touchLocation, int page, boolean isEvenImagePage) {
        // The flag comes from the caller and not from page, so the two can disagree.
        // isEvenImagePage(page) gives the flag that matches the page number's parity.
        int xPadding = isEvenImagePage ? PADDING_X_AL_MUSHAF_EVEN : PADDING_X_AL_MUSHAF_ODD;
        // The page offset nearly cancels a larger AQ y padding. Page 1 has AQ y padding 254 and
        // offset 101, so y 500 maps to 43 + 101 + 246 / 2.2 ≈ 255.8, within a pixel of the 256.6
        // the same y gives on page 10 with padding 30. The mapped y stays close to 43 + (y − 30) /
        // 2.2 on every page. The small gap comes from the (int) cast in getYPaddingForMushaf and
        // from 0.451 not being exactly 1 / 2.2.
        int yPadding = PADDING_Y_AL_MUSHAF + getYPaddingForMushaf(page);
        // AQ pixels per Mushaf pixel along x. The width comes from the per-page table, or 1150 for
        // pages outside it. That makes the scale about 1.24 on pages 1 and 2 (755 / 609) and
        // between about 1.79 and 2.01 on the other pages.
        double scaleFactor = getWidthForAQForPage(page) / WIDTH_AL_MUSHAF;
        // Vertical divisor, the same on every page. Unlike the horizontal scale it does not follow
        // a per-page table, including getHeightForAQForPage.
        double ratio = 2.2;
        // Mushaf paddings go in the destination slots and AQ paddings in the source slots.
        // getMappedPoint subtracts the source padding and adds the destination padding, so
        // swapping the two pairs would run the mapping in the other direction.
        return getMappedPoint(touchLocation.x, touchLocation.y, xPadding, yPadding, getXPaddingForAQ(page), getYPaddingForAQ(page), scaleFactor, ratio);
    }

    /**
     * Khazain version of the AQ-to-image mapping: x = 40 + (x − AQ x padding) / (width / 810), y =
     * 46 + Khazain offset + (y − AQ y padding) / 1.59. Example, page 10, touch (600, 500): x = 40
     * + 544 / 1.4296 ≈ 420.5 and y = 46 + 0 + 470 / 1.59 ≈ 341.6.
     */
    public static PointF getKhazainFromAQForTouchLocation(PointF touchLocation, int page, boolean isEvenImagePage) {
        // One padding serves both sides of a Khazain page, unlike the 130 and 33 split used for
        // Mushaf.
        int xPadding = PADDING_X_KHAZAIN;
        // Page 50 shows the page part. Its AQ y padding is 296, so getYPaddingForKhazain gives
        // (int)(266 × 0.626) = 166 and the top offset becomes 46 + 166 = 212.
        int yPadding = PADDING_Y_KHAZAIN + getYPaddingForKhazain(page);
        // A floating-point division because WIDTH_AL_KHAZAIN is a double. The scale runs from
        // about 0.93 on pages 1 and 2 (755 / 810) to about 1.51 on the widest page (1222 / 810).
        // On pages 1 and 2 it is below 1, so x distances get larger after mapping instead of
        // smaller.
        double scaleFactor = getWidthForAQForPage(page) / WIDTH_AL_KHAZAIN;
        // Fixed vertical divisor for Khazain. The 0.626 used by the reverse mapping and by
        // getYPaddingForKhazain is close to its reciprocal but not equal to it (1 / 1.59 ≈
        // 0.6289).
        double ratio = 1.59;
        return getMappedPoint(touchLocation.x, touchLocation.y, xPadding, yPadding, getXPaddingForAQ(page), getYPaddingForAQ(page), scaleFactor, ratio);
    }

    /**
     * Reverse of getMushafFromAQForTouchLocation, taking a Mushaf point back to AQ coordinates: x
     * = AQ x padding + (x − 130 or 33) × width / 609, y = AQ y padding + (y − 43 − offset) /
     * 0.451. The page and flag must match those used for the forward mapping. Otherwise the
     * padding subtracted here is not the one that was added there.
     */
    public static PointF getAQFromMushafForTouchLocation(PointF touchLocation, int page, boolean isEvenImagePage) {
        int xPadding = isEvenImagePage ? PADDING_X_AL_MUSHAF_EVEN : PADDING_X_AL_MUSHAF_ODD;
        int yPadding = PADDING_Y_AL_MUSHAF + getYPaddingForMushaf(page);
        // Inverse scale, 609 / width. Dividing by it multiplies by width / 609: on page 10 it is
        // about 0.5259, so a Mushaf span of 286.1 pixels becomes about 544 AQ pixels.
        double scaleFactor = WIDTH_AL_MUSHAF / getWidthForAQForPage(page);
        // Divisor for y. Dividing by 0.451 multiplies by about 2.217, slightly more than the 2.2
        // used going forward. A round trip on page 10 therefore moves the point: y 500 goes to
        // about 256.6, and back to 30 + 213.6 / 0.451 ≈ 503.7.
        double ratio = 0.451;
        // Same helper as the forward mapping with the padding pairs swapped: AQ paddings are now
        // the destination and Mushaf paddings the source. Example, page 10, even, Mushaf (416.1,
        // 256.6): x = 56 + 286.1 / 0.5259 ≈ 600 and y = 30 + 213.6 / 0.451 ≈ 503.7.
        return getMappedPoint(touchLocation.x, touchLocation.y, getXPaddingForAQ(page), getYPaddingForAQ(page), xPadding, yPadding, scaleFactor, ratio);
    }

    /**
     * Reverse of getKhazainFromAQForTouchLocation: x = AQ x padding + (x − 40) × width / 810, y =
     * AQ y padding + (y − 46 − offset) / 0.626. Example, page 10, Khazain (420.5, 341.6): x = 56 +
     * 380.5 × 1.4296 ≈ 600 and y = 30 + 295.6 / 0.626 ≈ 502.2. The point comes back about 2 pixels
     * lower than the 500 it started from.
     */
    public static PointF getAQFromKhazainForTouchLocation(PointF touchLocation, int page, boolean isEvenImagePage) {
        int xPadding = PADDING_X_KHAZAIN;
        int yPadding = PADDING_Y_KHAZAIN + getYPaddingForKhazain(page);
        // Inverse Khazain scale, 810 / width. Page 10 gives about 0.6995, so dividing by it
        // multiplies x distances by about 1.43.
        double scaleFactor = WIDTH_AL_KHAZAIN / getWidthForAQForPage(page);
        double ratio = 0.626;
        // Reverse argument order, as in getAQFromMushafForTouchLocation: the AQ paddings are the
        // destination, and the Khazain paddings with the page offset are the source.
        return getMappedPoint(touchLocation.x, touchLocation.y, getXPaddingForAQ(page), getYPaddingForAQ(page), xPadding, yPadding, scaleFactor, ratio);
    }

    /**
     * Shared linear map behind all four conversions. On each axis it subtracts the source padding,
     * divides by the given ratio and adds the destination padding, so a point sitting exactly on
     * the source padding always lands on the destination padding. widthRatio and heightRatio are
     * divisors, not multipliers. With the shown callers neither is zero: every table width is
     * positive and the vertical ratios are constants. A zero would give an infinite coordinate
     * rather than an exception, because the arithmetic is floating-point.
     */
    private static PointF getMappedPoint(float xPoint, float yPoint, int xPaddingDest, int yPaddingDest, int xPaddingSrc, int yPaddingSrc, double widthRatio, double heightRatio) {
        // Worked out in double and narrowed to float only when the PointF is built, so fractions
        // survive and nothing is rounded to whole pixels. A point left of or above the source
        // padding comes out before the destination padding, and can go negative.
        return new PointF((float) (xPaddingDest + ((xPoint - xPaddingSrc) / widthRatio)), (float) (yPaddingDest + ((yPoint - yPaddingSrc) / heightRatio)));
    }

    // Haptic feedback: short vibration.
    public static void hapticFeedback(Context context) {
        // getSystemService returns Object, hence the cast to Vibrator. Vibrating also needs the
        // VIBRATE permission declared in the app manifest.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates once, for 50 milliseconds.
        vibrator.vibrate(50);
    }

    /**
     * Asks without waiting. requestPermissions shows the system dialog asynchronously and this
     * method returns at once, so code right after a call cannot assume storage access yet. Only
     * write access is checked, but read and write are requested together through
     * PERMISSIONS_STORAGE. PERMISSIONS_STORAGE is declared further down, but as a static field it
     * is already set by the time any static method runs.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    // Storage Permissions
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns {startPage, endPage} for juzz 1 to 30, both ends inclusive, from a fixed if-else
     * chain. Each juzz starts one page after the previous one ends, so the ranges cover pages 1 to
     * 604 with no gap or overlap. getJuzzForPage and getJuzName use the same boundaries:
     * getJuzzForPage(120) is 6 and getJuzzForPage(121) is 7.
     */
    public static int[] getStartEndPageForJuzz(int juzz) {
        int startPage;
        int endPage;
        // Range lengths vary: juzz 1, 7 and 11 cover 21 pages, juzz 6 and 10 cover 19, juzz 30
        // covers 23, and the rest cover 20. No fixed page count per juzz reproduces these
        // boundaries, so each one is listed.
        if (juzz == 1) {
            //juzz 1 (1 - 21)
            startPage = 1;
            endPage = 21;
        } else if (juzz == 2) {
            //juzz 2 (22 - 41)
            startPage = 22;
            endPage = 41;
        } else if (juzz == 3) {
            //juzz 3 (42 - 61)
            startPage = 42;
            endPage = 61;
        } else if (juzz == 4) {
            //juzz 4 (62 - 81)
            startPage = 62;
            endPage = 81;
        } else if (juzz == 5) {
            //juzz 5 (82 - 101)
            startPage = 82;
            endPage = 101;
        } else if (juzz == 6) {
            //juzz 6 (102 - 120)
            startPage = 102;
            // Juzz 6 ends at 120 and juzz 7 begins at 121. getJuzzForPage and getJuzName test <
            // 121 at this boundary, so all three methods agree on page 120.
            endPage = 120;
        } else if (juzz == 7) {
            //juzz 7 (121 - 141)
            startPage = 121;
            endPage = 141;


        } else if (juzz == 8) {
            //juzz 8 (142 - 161)
            startPage = 142;
            endPage = 161;
        } else if (juzz == 9) {
            //juzz 9 (162 - 181)
            startPage = 162;
            endPage = 181;
        } else if (juzz == 10) {
            //juzz 10 (182 - 200)
            startPage = 182;
            // Juzz 10 ends at 200 and juzz 11 begins at 201. The matching test in getJuzzForPage
            // and getJuzName is < 201.
            endPage = 200;
        } else if (juzz == 11) {
            //juzz 11 (201 - 221)
            startPage = 201;
            endPage = 221;
        } else if (juzz == 12) {
            //juzz 12 (222 - 241)
            startPage = 222;
            endPage = 241;
        } else if (juzz == 13) {
//juzz 13 (242 - 261)
            startPage = 242;
            endPage = 261;
        } else if (juzz == 14) {
//juzz 14 (262 - 281)
            startPage = 262;
            endPage = 281;
        } else if (juzz == 15) {

//juzz 15 (282 - 301)
            startPage = 282;
            endPage = 301;
        } else if (juzz == 16) {

//juzz 16 (302 - 321)
            startPage = 302;
            endPage = 321;
        } else if (juzz == 17) {

//juzz 17 (322-341)
            startPage = 322;
            endPage = 341;
        } else if (juzz == 18) {
//juzz 18 (342 - 361)
            startPage = 342;
            endPage = 361;
        } else if (juzz == 19) {
//juzz 19 (362 - 381)
            startPage = 362;
            endPage = 381;
        } else if (juzz == 20) {
//juzz 20 (382 - 401)
            startPage = 382;
            endPage = 401;
        } else if (juzz == 21) {
//juzz 21 (402 - 421)
            startPage = 402;
            endPage = 421;
        } else if (juzz == 22) {
//juzz 22 (422 - 441)
            startPage = 422;
            endPage = 441;
        } else if (juzz == 23) {
//juzz 23 (442 - 461)
            startPage = 442;
            endPage = 461;
        } else if (juzz == 24) {
// juzz 24 (462 - 481)
            startPage = 462;
            endPage = 481;
        } else if (juzz == 25) {
//juzz 25 (482 - 501)
            startPage = 482;
            endPage = 501;
        } else if (juzz == 26) {
//juzz 26 (502 - 521)
            startPage = 502;
            endPage = 521;
        } else if (juzz == 27) {
//juzz 27 (522 - 541)
            startPage = 522;
            endPage = 541;
        } else if (juzz == 28) {
//juzz 28 (542 - 561)
            startPage = 542;
            endPage = 561;
        } else if (juzz == 29) {
//juzz 29 (562 - 581)
            startPage = 562;
            endPage = 581;
        } else if (juzz == 30) {
//juzz 30 (582 - 604)
            startPage = 582;
            // The last range ends at 604, the highest page listed in any table of this class.
            // getJuzzForPage also returns 30 for every page above 604.
            endPage = 604;
        } else {
// unknown juzz
            startPage = 1;
            endPage = 1;
        }
        // Index 0 holds the first page and index 1 the last, both inclusive, so a loop over the
        // juzz must run while page <= endPage.
        return new int[]{startPage, endPage};
    }

    /**
     * Counts the pages from the start of the surah containing pageNo to the start of the next
     * surah, with a floor of 1. Page 10: getSurahForPage gives 2, and the start pages of surahs 2
     * and 3 are 2 and 50, so the result is 48. Page 1: surah 1, start pages 1 and 2, difference 1.
     * That is not above 1, so the floor gives 1.
     */
    public static int getNoOfPagesInSurahForPage(int pageNo) {
        // Where several surahs start on one page, getSurahForPage returns the highest-numbered of
        // them, so the count is measured from that surah's start.
        int currentSurah = Utilities.getSurahForPage(pageNo);
        // getSurahForPage returns only 1 to 114, so this branch runs for every page. For surah
        // 114, getSurahStartPageForSurah(115) falls to its default of 1, the difference is 1 − 604
        // = −603, and the method returns 1.
        if (currentSurah < 115) {
            // Surah 83 on page 587 gives 589 − 587 = 2. Surah 105 on page 601 gives 602 − 601 = 1
            // and ends at the floor.
            int noOfPagesInSurah = (Utilities.getSurahStartPageForSurah(currentSurah + 1) - Utilities.getSurahStartPageForSurah(currentSurah));
            // The test is strictly greater than 1, so a difference of exactly 1, zero or a
            // negative number all end at the final return of 1.
            if (noOfPagesInSurah > 1) {
                return noOfPagesInSurah;
            }
        }
        return 1;
    }

    /**
     * For type 2 (audio) or type 3 (pages), a file counts as present only if it exists and its
     * length equals the size DownloadObjectSizeDB gives for this page. A truncated or partly
     * downloaded file therefore reads as absent. Any other file type returns false without
     * looking at the file.
     */
    public static boolean fileExists(String pathToCheck, int fileType, int publicationQari, int pageNo) {
        // Creating the File object does not touch the disk. Existence and length are read only by
        // the calls below.
        File f = new File(pathToCheck);
        if (fileType == Constants.FILE_TYPE_AUDIO) {
            // exists() is tested before length(), and && stops at the first false, so a missing
            // file is rejected before any length comparison. The length must equal the expected
            // byte count exactly: a file larger than expected fails just as a truncated one does.
            if (f.exists() && f.length() == DownloadObjectSizeDB.getAudioSizeForPage(publicationQari, pageNo)) {
                Log.d(TAG, "File " + pathToCheck + " Exists!");
                return true;
            }
            // Misses are logged at debug level just like hits, with the full path each time, so
            // frequent checks add a log line per call.
            Log.d(TAG, "File " + pathToCheck + " Doesn't Exists!");
            return false;
        } else if (fileType == Constants.FILE_TYPE_PAGE) {
            // Same exact-size test as the audio branch. The expected size comes from
            // DownloadObjectSizeDB.getPageSizeForPage for the same publicationQari and pageNo.
            if (f.exists() && f.length() == DownloadObjectSizeDB.getPageSizeForPage(publicationQari, pageNo)) {
                Log.d(TAG, "File " + pathToCheck + " Exists!");
                return true;
            }
            Log.d(TAG, "File " + pathToCheck + " Doesn't Exists!");
            return false;
        }
        return false;
    }

    /**
     * Runs the same check as the file-type fileExists, with the same arguments, but returns the
     * File when it passes and null otherwise, so callers must check for null.
     */
    public static File getFileIfExists(String pathToCheck, int fileType, int publicationQari, int pageNo) {
        // Repeats the decision logic of the four-argument fileExists branch for branch. A change
        // to the size rule has to be made in both, or the boolean check and this File lookup will
        // disagree about the same path.
        File f = new File(pathToCheck);
        if (fileType == Constants.FILE_TYPE_AUDIO) {
            if (f.exists() && f.length() == DownloadObjectSizeDB.getAudioSizeForPage(publicationQari, pageNo)) {
                Log.d(TAG, "File " + pathToCheck + " Exists!");
                return f;
            }
            Log.d(TAG, "File " + pathToCheck + " Doesn't Exists!");
            return null;
        } else if (fileType == Constants.FILE_TYPE_PAGE) {
            if (f.exists() && f.length() == DownloadObjectSizeDB.getPageSizeForPage(publicationQari, pageNo)) {
                Log.d(TAG, "File " + pathToCheck + " Exists!");
                return f;
            }
            Log.d(TAG, "File " + pathToCheck + " Doesn't Exists!");
            return null;
        }
        return null;
    }

    /**
     * Checks existence only, with no size comparison. A partly downloaded file counts as present
     * here even though the four-argument overload would reject it. File.exists is also true when
     * the path names a directory.
     */
    public static boolean fileExists(String pathToCheck) {
        File f = new File(pathToCheck);
        if (f.exists()) {
            Log.d(TAG, "File " + pathToCheck + " Exists!");
            return true;
        }
        Log.d(TAG, "File " + pathToCheck + " Doesn't Exists!");
        return false;
    }

    /**
     * Maps a file type to the id of its folder. Page files get the current publication and every
     * other type gets the current qari, including audio and any unknown type. Both are read from
     * the player info at call time, so switching publication or qari changes the result on the
     * next call.
     */
    public static int getFolderBasedOnFileType(int fileType) {
        if (fileType == Constants.FILE_TYPE_PAGE) { //for pages
            return AlMuhaffizApplication.getInstance().getPlayerInfo().getPublication();
        }
        return AlMuhaffizApplication.getInstance().getPlayerInfo().getQari();
    }

    /**
     * Reads the repeat start marker from the player info on each call, without a null check of its
     * own. The caller gets whatever object the player info holds at that moment.
     */
    public static RepeatMarker getRepeatStartMarker() {
        return AlMuhaffizApplication.getInstance().getPlayerInfo().getStartMarker();
    }

    /**
     * Same direct read as getRepeatStartMarker, for the end marker.
     */
    public static RepeatMarker getRepeatEndMarker() {
        return AlMuhaffizApplication.getInstance().getPlayerInfo().getEndMarker();
    }

    /**
     * Reads one level deeper, through getCruiseControl(), so the player info's cruise control must
     * be present when this is called.
     */
    public static RepeatMarker getCruiseStartMarker() {
        return AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getCruiseStartMarker();
    }

    /**
     * End marker of the same cruise control, with the same dependency on getCruiseControl().
     */
    public static RepeatMarker getCruiseEndMarker() {
        return AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getCruiseEndMarker();
    }

    /**
     * setNo goes straight to get on the cruise control's repeat batches with no range check here,
     * and that batch's start repeat marker is returned. The caller must pass an index that the
     * repeat-batch collection accepts.
     */
    public static RepeatMarker getSetStart(int setNo) {
        return AlMuhaffizApplication.getInstance().getPlayerInfo().getCruiseControl().getRepeatBatches().get(setNo).getStartRepeatMarker();
    }

    /**
     * Tests the image page number stored in the player info. Page 0 counts as even. For a negative
     * odd number Java's % gives −1, so the result is false, the same as for a positive odd number.
     */
    public static boolean isEvenImagePage() {
        return (AlMuhaffizApplication.getInstance().getPlayerInfo().getImagePageNo() % 2) == 0;
    }

    /**
     * Parity check for a page the caller already holds. Its result fits the isEvenImagePage flag
     * of the mapping methods, where true selects the Mushaf x padding 130 and false selects 33.
     */
    public static boolean isEvenImagePage(int pageNo) {
        return (pageNo % 2) == 0;
    }

    /**
     * Same parity test on the audio page number. The player info keeps it apart from the image
     * page number, so this check and isEvenImagePage() can disagree when the audio page and the
     * displayed page differ.
     */
    public static boolean isEvenAudioPage() {
        return (AlMuhaffizApplication.getInstance().getPlayerInfo().getAudioPageNo() % 2) == 0;
    }

    /**
     * Scales the part of the AQ y padding above the standard 30 into Khazain units with 0.626, and
     * the cast truncates toward zero. Page 50: (296 − 30) × 0.626 = 166.5, giving 166. Page 270,
     * whose padding is 28, gives (int)(−1.252) = −1, so its Khazain top offset is 45. Pages with
     * padding 30 give 0.
     */
    public static int getYPaddingForKhazain(int pageNo) {
        return (int) (((getYPaddingForAQ(pageNo) - 30) * 0.626));
    }

    /**
     * Mushaf version, with factor 0.451. Page 1: (254 − 30) × 0.451 = 101.02, giving 101. Page 50:
     * 266 × 0.451 = 119.97, truncated to 119, not rounded to 120. Page 270: (int)(−0.902) is 0
     * because the cast truncates toward zero, so unlike in the Khazain case its offset stays 0.
     */
    public static int getYPaddingForMushaf(int pageNo) {
        return (int) (((getYPaddingForAQ(pageNo) - 30) * 0.451));
    }

    /**
     * Builds the header of a problem report: app version, device model, manufacturer, SDK level,
     * brand and release each on its own line, then a divider and a prompt. The prompt ends with
     * two newlines, so text appended after it starts on a fresh line below a blank one. If
     * getAppVersion fails, the version line is still there with nothing after its label.
     */
    public static String getAppInfo(Context context) {
        // Build.VERSION.SDK is the API level as a String. The SDK label is followed by two spaces,
        // unlike the other labels, which have one.
        return "APP VERSION: " + getAppVersion(context)
                + "\nMODEL: " + Build.MODEL
                + "\nMANUFACTURER: " + Build.MANUFACTURER
                + "\nSDK:  " + Build.VERSION.SDK
                + "\nBRAND: " + Build.BRAND
                + "\nRELEASE: " + Build.VERSION.RELEASE
                + "\n-------------\n"
                + "Please specify the problem here:\n\n";
    }

    /**
     * Returns the versionName of this app's own package, or an empty string when the package
     * manager cannot find it. Prefixing with "" turns a null versionName into the text null rather
     * than a null reference.
     */
    public static String getAppVersion(Context context) {
        try {
            return "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Reached only after NameNotFoundException, which is caught and dropped without a log
        // line.
        return "";
    }

    /**
     * Text name of a download file type: the page type gives pages, the audio type gives audio,
     * and any other value gives an empty string.
     */
    public static String getFileType(int downloadFileType) {
        if (downloadFileType == Constants.FILE_TYPE_PAGE) {
            return "pages";
        } else if (downloadFileType == Constants.FILE_TYPE_AUDIO) {
            return "audio";
        }
        return "";
    }

    /**
     * Looks up one height per AQ page, pages 1 to 604, from a switch. Pages 1 and 2 are listed at
     * about half the others (985 and 991). The rest fall between 1973 and 2031, apart from a
     * scattered set such as pages 76, 207 and 331 that sit between 1863 and 1879. The mapping
     * methods in this class take their vertical factor from fixed ratios, not from this table.
     */
    public static int getHeightForAQForPage(int pageNumber) {
        // Kept for any page outside 1 to 604, including 0 and negative numbers. 74 is far below
        // every listed value, so an out-of-range page yields a very small height rather than an
        // error.
        int height = 74;
        switch (pageNumber) {
            // Pages 1 and 2 are also set apart in the other tables: getWidthForAQForPage gives
            // them 755 and getXPaddingForAQ gives them 250.
            case 1:
                height = 985;
                break;
            case 2:
                height = 991;
                break;
            case 3:
                // From page 3 the heights jump to about 2000, roughly twice those of pages 1 and
                // 2, just as the widths jump from 755 to about 1100 to 1200.
                height = 1994;
                break;
            case 4:
                height = 1996;
                break;
            case 5:
                height = 2014;
                break;
            case 6:
                height = 2023;
                break;
            case 7:
                height = 2010;
                break;
            case 8:
                height = 2000;
                break;
            case 9:
                height = 1986;
                break;
            case 10:
                height = 2006;
                break;
            case 11:
                height = 2008;
                break;
            case 12:
                height = 1999;
                break;
            case 13:
                height = 2005;
                break;
            case 14:
                height = 2000;
                break;
            case 15:
                height = 2003;
                break;
            case 16:
                height = 2014;
                break;
            case 17:
                height = 2019;
                break;
            case 18:
                height = 1991;
                break;
            case 19:
                height = 2009;
                break;
            case 20:
                height = 2003;
                break;
            case 21:
                height = 2016;
                break;
            case 22:
                height = 2002;
                break;
            case 23:
                height = 2001;
                break;
            case 24:
                height = 2007;
                break;
            case 25:
                height = 1993;
                break;
            case 26:
                height = 2015;
                break;
            case 27:
                height = 2009;
                break;
            case 28:
                height = 2005;
                break;
            case 29:
                height = 1991;
                break;
            case 30:
                height = 2004;
                break;
            case 31:
                height = 2011;
                break;
            case 32:
                height = 1994;
                break;
            case 33:
                height = 2008;
                break;
            case 34:
                height = 2010;
                break;
            case 35:
                height = 2002;
                break;
            case 36:
                height = 2008;
                break;
            case 37:
                height = 2010;
                break;
            case 38:
                height = 2000;
                break;
            case 39:
                height = 1994;
                break;
            case 40:
                height = 1995;
                break;
            case 41:
                height = 1993;
                break;
            case 42:
                height = 2026;
                break;
            case 43:
                height = 2008;
                break;
            case 44:
                height = 2017;
                break;
            case 45:
                height = 2000;
                break;
            case 46:
                height = 1998;
                break;
            case 47:
                height = 2007;
                break;
            case 48:
                height = 1996;
                break;
            case 49:
                height = 2013;
                break;
            case 50:
                height = 1993;
                break;
            case 51:
                height = 1989;
                break;
            case 52:
                height = 1989;
                break;
            case 53:
                height = 1994;
                break;
            case 54:
                height = 2002;
                break;
            case 55:
                height = 2016;
                break;
            case 56:
                height = 1990;
                break;
            case 57:
                height = 1998;
                break;
            case 58:
                height = 2022;
                break;
            case 59:
                height = 1991;
                break;
            case 60:
                height = 1989;
                break;
            case 61:
                height = 2006;
                break;
            case 62:
                height = 2002;
                break;
            case 63:
                height = 1995;
                break;
            case 64:
                height = 2005;
                break;
            case 65:
                height = 2012;
                break;
            case 66:
                height = 2008;
                break;
            case 67:
                height = 1996;
                break;
            case 68:
                height = 2000;
                break;
            case 69:
                height = 2005;
                break;
            case 70:
                height = 1997;
                break;
            case 71:
                height = 2007;
                break;
            case 72:
                height = 1998;
                break;
            case 73:
                height = 1997;
                break;
            case 74:
                height = 1999;
                break;
            case 75:
                height = 2000;
                break;
            // Page 76 holds one of the lowest values, 1869, about 130 below page 75. Each page is
            // its own case, so changing one entry affects only that page.
            case 76:
                height = 1869;
                break;
            case 77:
                height = 1986;
                break;
            case 78:
                height = 1992;
                break;
            case 79:
                height = 1997;
                break;
            case 80:
                height = 1985;
                break;
            case 81:
                height = 1991;
                break;
            case 82:
                height = 2014;
                break;
            case 83:
                height = 2003;
                break;
            case 84:
                height = 1994;
                break;
            case 85:
                height = 1997;
                break;
            case 86:
                height = 2004;
                break;
            case 87:
                height = 2009;
                break;
            case 88:
                height = 2008;
                break;
            case 89:
                height = 1997;
                break;
            case 90:
                height = 1993;
                break;
            case 91:
                height = 2009;
                break;
            case 92:
                height = 2013;
                break;
            case 93:
                height = 2003;
                break;
            case 94:
                height = 1999;
                break;
            case 95:
                height = 1994;
                break;
            case 96:
                height = 2005;
                break;
            case 97:
                height = 1997;
                break;
            case 98:
                height = 1999;
                break;
            case 99:
                height = 1990;
                break;
            case 100:
                height = 2011;
                break;
            case 101:
                height = 2001;
                break;
            case 102:
                height = 2012;
                break;
            case 103:
                height = 2007;
                break;
            case 104:
                height = 1994;
                break;
            case 105:
                height = 2005;
                break;
            case 106:
                height = 2009;
                break;
            case 107:
                height = 1999;
                break;
            case 108:
                height = 2005;
                break;
            case 109:
                height = 2005;
                break;
            case 110:
                height = 1998;
                break;
            case 111:
                height = 2014;
                break;
            case 112:
                height = 2009;
                break;
            case 113:
                height = 1996;
                break;
            case 114:
                height = 2006;
                break;
            case 115:
                height = 2002;
                break;
            case 116:
                height = 1991;
                break;
            case 117:
                height = 2009;
                break;
            case 118:
                height = 1996;
                break;
            case 119:
                height = 2006;
                break;
            case 120:
                height = 2009;
                break;
            case 121:
                height = 1990;
                break;
            case 122:
                height = 2002;
                break;
            case 123:
                height = 1996;
                break;
            case 124:
                height = 2010;
                break;
            case 125:
                height = 1996;
                break;
            case 126:
                height = 2015;
                break;
            case 127:
                height = 1999;
                break;
            case 128:
                height = 1992;
                break;
            case 129:
                height = 2007;
                break;
            case 130:
                height = 2013;
                break;
            case 131:
                height = 2012;
                break;
            case 132:
                height = 2014;
                break;
            case 133:
                height = 2009;
                break;
            case 134:
                height = 2003;
                break;
            case 135:
                height = 2003;
                break;
            case 136:
                height = 2000;
                break;
            case 137:
                height = 2023;
                break;
            case 138:
                height = 1998;
                break;
            case 139:
                height = 2000;
                break;
            case 140:
                height = 2011;
                break;
            case 141:
                height = 2013;
                break;
            case 142:
                height = 2020;
                break;
            case 143:
                height = 1993;
                break;
            case 144:
                height = 2000;
                break;
            case 145:
                height = 2008;
                break;
            case 146:
                height = 2000;
                break;
            case 147:
                height = 2006;
                break;
            case 148:
                height = 2001;
                break;
            case 149:
                height = 2005;
                break;
            case 150:
                height = 2011;
                break;
            case 151:
                height = 1997;
                break;
            case 152:
                height = 2007;
                break;
            case 153:
                height = 2003;
                break;
            case 154:
                height = 2002;
                break;
            case 155:
                height = 2006;
                break;
            case 156:
                height = 1995;
                break;
            case 157:
                height = 1998;
                break;
            case 158:
                height = 2002;
                break;
            case 159:
                height = 2006;
                break;
            case 160:
                height = 1994;
                break;
            case 161:
                height = 2006;
                break;
            case 162:
                height = 2007;
                break;
            case 163:
                height = 1995;
                break;
            case 164:
                height = 2015;
                break;
            case 165:
                height = 1994;
                break;
            case 166:
                height = 2005;
                break;
            case 167:
                height = 1985;
                break;
            case 168:
                height = 1991;
                break;
            case 169:
                height = 1988;
                break;
            case 170:
                height = 1996;
                break;
            case 171:
                height = 2011;
                break;
            case 172:
                height = 2014;
                break;
            case 173:
                height = 2007;
                break;
            case 174:
                height = 1988;
                break;
            case 175:
                height = 2017;
                break;
            case 176:
                height = 2009;
                break;
            case 177:
                height = 2002;
                break;
            case 178:
                height = 2000;
                break;
            case 179:
                height = 2011;
                break;
            case 180:
                height = 2001;
                break;
            case 181:
                height = 2005;
                break;
            case 182:
                height = 1999;
                break;
            case 183:
                height = 2017;
                break;
            case 184:
                height = 2010;
                break;
            case 185:
                height = 2011;
                break;
            case 186:
                height = 2009;
                break;
            case 187:
                height = 1997;
                break;
            case 188:
                height = 1993;
                break;
            case 189:
                height = 2010;
                break;
            case 190:
                height = 2004;
                break;
            case 191:
                height = 2001;
                break;
            case 192:
                height = 2009;
                break;
            case 193:
                height = 2013;
                break;
            case 194:
                height = 1999;
                break;
            case 195:
                height = 2010;
                break;
            case 196:
                height = 2017;
                break;
            case 197:
                height = 2010;
                break;
            case 198:
                height = 2000;
                break;
            case 199:
                height = 2009;
                break;
            case 200:
                height = 2002;
                break;
            case 201:
                height = 2008;
                break;
            case 202:
                height = 2021;
                break;
            case 203:
                height = 2002;
                break;
            case 204:
                height = 2014;
                break;
            case 205:
                height = 1988;
                break;
            case 206:
                height = 2010;
                break;
            case 207:
                height = 1864;
                break;
            case 208:
                height = 1978;
                break;
            case 209:
                height = 2005;
                break;
            case 210:
                height = 2006;
                break;
            case 211:
                height = 2002;
                break;
            case 212:
                height = 2019;
                break;
            case 213:
                height = 2024;
                break;
            case 214:
                height = 1998;
                break;
            case 215:
                height = 2005;
                break;
            case 216:
                height = 1990;
                break;
            case 217:
                height = 1998;
                break;
            case 218:
                height = 2008;
                break;
            case 219:
                height = 2000;
                break;
            case 220:
                height = 1997;
                break;
            case 221:
                height = 2020;
                break;
            case 222:
                height = 1999;
                break;
            case 223:
                height = 2022;
                break;
            case 224:
                height = 2001;
                break;
            case 225:
                height = 2025;
                break;
            case 226:
                height = 2008;
                break;
            case 227:
                height = 2004;
                break;
            case 228:
                height = 2009;
                break;
            case 229:
                height = 1989;
                break;
            case 230:
                height = 2021;
                break;
            case 231:
                height = 1997;
                break;
            case 232:
                height = 1996;
                break;
            case 233:
                height = 2010;
                break;
            case 234:
                height = 2012;
                break;
            case 235:
                height = 2022;
                break;
            case 236:
                height = 2010;
                break;
            case 237:
                height = 2010;
                break;
            case 238:
                height = 2003;
                break;
            case 239:
                height = 2002;
                break;
            case 240:
                height = 2004;
                break;
            case 241:
                height = 2008;
                break;
            case 242:
                height = 1995;
                break;
            case 243:
                height = 2001;
                break;
            case 244:
                height = 1988;
                break;
            case 245:
                height = 1998;
                break;
            case 246:
                height = 1992;
                break;
            case 247:
                height = 2011;
                break;
            case 248:
                height = 2000;
                break;
            case 249:
                height = 1999;
                break;
            case 250:
                height = 1999;
                break;
            case 251:
                height = 2021;
                break;
            case 252:
                height = 2009;
                break;
            case 253:
                height = 2004;
                break;
            case 254:
                height = 2014;
                break;
            case 255:
                height = 2016;
                break;
            case 256:
                height = 1999;
                break;
            case 257:
                height = 1993;
                break;
            case 258:
                height = 2001;
                break;
            case 259:
                height = 2014;
                break;
            case 260:
                height = 2018;
                break;
            case 261:
                height = 2008;
                break;
            case 262:
                height = 2004;
                break;
            case 263:
                height = 2000;
                break;
            case 264:
                height = 2013;
                break;
            case 265:
                height = 2000;
                break;
            case 266:
                height = 1992;
                break;
            case 267:
                height = 2004;
                break;
            case 268:
                height = 2011;
                break;
            case 269:
                height = 2000;
                break;
            case 270:
                height = 1991;
                break;
            case 271:
                height = 2001;
                break;
            case 272:
                height = 2007;
                break;
            case 273:
                height = 2011;
                break;
            case 274:
                height = 2016;
                break;
            case 275:
                height = 1993;
                break;
            case 276:
                height = 2005;
                break;
            case 277:
                height = 1992;
                break;
            case 278:
                height = 2000;
                break;
            case 279:
                height = 2011;
                break;
            case 280:
                height = 2013;
                break;
            case 281:
                height = 2010;
                break;
            case 282:
                height = 1995;
                break;
            case 283:
                height = 2018;
                break;
            case 284:
                height = 2003;
                break;
            case 285:
                height = 2000;
                break;
            case 286:
                height = 1998;
                break;
            case 287:
                height = 1996;
                break;
            case 288:
                height = 2017;
                break;
            case 289:
                height = 2022;
                break;
            case 290:
                height = 2011;
                break;
            case 291:
                height = 2005;
                break;
            case 292:
                height = 1996;
                break;
            case 293:
                height = 2007;
                break;
            case 294:
                height = 2014;
                break;
            case 295:
                height = 2011;
                break;
            case 296:
                height = 1998;
                break;
            case 297:
                height = 2001;
                break;
            case 298:
                height = 2003;
                break;
            case 299:
                height = 2016;
                break;
            case 300:
                height = 2005;
                break;
            case 301:
                height = 1993;
                break;
            case 302:
                height = 2009;
                break;
            case 303:
                height = 1994;
                break;
            case 304:
                height = 2014;
                break;
            case 305:
                height = 2000;
                break;
            case 306:
                height = 2011;
                break;
            case 307:
                height = 2022;
                break;
            case 308:
                height = 1992;
                break;
            case 309:
                height = 2000;
                break;
            case 310:
                height = 1994;
                break;
            case 311:
                height = 2015;
                break;
            case 312:
                height = 2004;
                break;
            case 313:
                height = 1997;
                break;
            case 314:
                height = 2013;
                break;
            case 315:
                height = 2008;
                break;
            case 316:
                height = 1997;
                break;
            case 317:
                height = 1995;
                break;
            case 318:
                height = 2008;
                break;
            case 319:
                height = 2008;
                break;
            case 320:
                height = 2013;
                break;
            case 321:
                height = 2014;
                break;
            case 322:
                height = 2007;
                break;
            case 323:
                height = 2009;
                break;
            case 324:
                height = 2011;
                break;
            case 325:
                height = 2009;
                break;
            case 326:
                height = 2006;
                break;
            case 327:
                height = 2002;
                break;
            case 328:
                height = 2002;
                break;
            case 329:
                height = 1989;
                break;
            case 330:
                height = 2007;
                break;
            case 331:
                height = 1865;
                break;
            case 332:
                height = 1988;
                break;
            case 333:
                height = 2013;
                break;
            case 334:
                height = 2015;
                break;
            case 335:
                height = 2003;
                break;
            case 336:
                height = 2009;
                break;
            case 337:
                height = 2009;
                break;
            case 338:
                height = 2024;
                break;
            case 339:
                height = 2012;
                break;
            case 340:
                height = 2002;
                break;
            case 341:
                height = 1878;
                break;
            case 342:
                height = 1989;
                break;
            case 343:
                height = 2011;
                break;
            case 344:
                height = 2002;
                break;
            case 345:
                height = 2025;
                break;
            case 346:
                height = 2010;
                break;
            case 347:
                height = 1992;
                break;
            case 348:
                height = 2011;
                break;
            case 349:
                height = 1872;
                break;
            case 350:
                height = 1993;
                break;
            case 351:
                height = 2019;
                break;
            case 352:
                height = 2003;
                break;
            case 353:
                height = 2011;
                break;
            case 354:
                height = 2013;
                break;
            case 355:
                height = 2007;
                break;
            case 356:
                height = 2007;
                break;
            case 357:
                height = 2022;
                break;
            case 358:
                height = 1999;
                break;
            case 359:
                height = 1999;
                break;
            case 360:
                height = 1995;
                break;
            case 361:
                height = 1997;
                break;
            case 362:
                height = 2001;
                break;
            case 363:
                height = 1996;
                break;
            case 364:
                height = 2008;
                break;
            case 365:
                height = 2002;
                break;
            case 366:
                height = 1870;
                break;
            case 367:
                height = 1980;
                break;
            case 368:
                height = 2010;
                break;
            case 369:
                height = 2002;
                break;
            case 370:
                height = 1999;
                break;
            case 371:
                height = 1990;
                break;
            case 372:
                height = 2001;
                break;
            case 373:
                height = 2007;
                break;
            case 374:
                height = 1998;
                break;
            case 375:
                height = 2006;
                break;
            case 376:
                height = 1865;
                break;
            case 377:
                height = 1984;
                break;
            case 378:
                height = 2018;
                break;
            case 379:
                height = 2010;
                break;
            case 380:
                height = 2002;
                break;
            case 381:
                height = 2015;
                break;
            case 382:
                height = 2003;
                break;
            case 383:
                height = 2001;
                break;
            case 384:
                height = 2007;
                break;
            case 385:
                height = 2004;
                break;
            case 386:
                height = 1999;
                break;
            case 387:
                height = 2006;
                break;
            case 388:
                height = 1985;
                break;
            case 389:
                height = 1998;
                break;
            case 390:
                height = 2006;
                break;
            case 391:
                height = 2004;
                break;
            case 392:
                height = 1996;
                break;
            case 393:
                height = 2006;
                break;
            case 394:
                height = 2004;
                break;
            case 395:
                height = 2003;
                break;
            case 396:
                height = 1999;
                break;
            case 397:
                height = 2000;
                break;
            case 398:
                height = 2000;
                break;
            case 399:
                height = 1994;
                break;
            case 400:
                height = 2001;
                break;
            case 401:
                height = 1998;
                break;
            case 402:
                height = 2010;
                break;
            case 403:
                height = 1996;
                break;
            case 404:
                height = 2014;
                break;
            case 405:
                height = 2007;
                break;
            case 406:
                height = 2004;
                break;
            case 407:
                height = 2013;
                break;
            case 408:
                height = 2014;
                break;
            case 409:
                height = 2008;
                break;
            case 410:
                height = 1998;
                break;
            case 411:
                height = 2008;
                break;
            case 412:
                height = 2010;
                break;
            case 413:
                height = 2009;
                break;
            case 414:
                height = 1870;
                break;
            case 415:
                height = 1990;
                break;
            case 416:
                height = 2006;
                break;
            case 417:
                height = 1877;
                break;
            case 418:
                height = 1978;
                break;
            case 419:
                height = 1992;
                break;
            case 420:
                height = 1999;
                break;
            case 421:
                height = 1994;
                break;
            case 422:
                height = 2022;
                break;
            case 423:
                height = 1998;
                break;
            case 424:
                height = 2021;
                break;
            case 425:
                height = 2014;
                break;
            case 426:
                height = 1993;
                break;
            case 427:
                height = 2007;
                break;
            case 428:
                height = 2013;
                break;
            case 429:
                height = 2013;
                break;
            case 430:
                height = 2024;
                break;
            case 431:
                // Page 431 holds 2031, the largest height in the table.
                height = 2031;
                break;
            case 432:
                height = 2008;
                break;
            case 433:
                height = 2007;
                break;
            case 434:
                height = 2000;
                break;
            case 435:
                height = 2018;
                break;
            case 436:
                height = 1992;
                break;
            case 437:
                height = 2022;
                break;
            case 438:
                height = 2001;
                break;
            case 439:
                height = 2012;
                break;
            case 440:
                height = 1996;
                break;
            case 441:
                height = 2001;
                break;
            case 442:
                height = 1998;
                break;
            case 443:
                height = 2003;
                break;
            case 444:
                height = 1992;
                break;
            case 445:
                height = 1863;
                break;
            case 446:
                height = 1994;
                break;
            case 447:
                height = 2004;
                break;
            case 448:
                height = 2008;
                break;
            case 449:
                height = 1995;
                break;
            case 450:
                height = 2005;
                break;
            case 451:
                height = 2000;
                break;
            case 452:
                height = 1872;
                break;
            case 453:
                height = 1981;
                break;
            case 454:
                height = 2011;
                break;
            case 455:
                height = 2016;
                break;
            case 456:
                height = 1997;
                break;
            case 457:
                height = 2009;
                break;
            case 458:
                height = 2000;
                break;
            case 459:
                height = 2016;
                break;
            case 460:
                height = 1998;
                break;
            case 461:
                height = 2007;
                break;
            case 462:
                height = 2017;
                break;
            case 463:
                height = 2015;
                break;
            case 464:
                height = 1994;
                break;
            case 465:
                height = 1999;
                break;
            case 466:
                height = 2008;
                break;
            case 467:
                height = 2008;
                break;
            case 468:
                height = 2005;
                break;
            case 469:
                height = 2015;
                break;
            case 470:
                height = 2009;
                break;
            case 471:
                height = 2005;
                break;
            case 472:
                height = 1998;
                break;
            case 473:
                height = 1994;
                break;
            case 474:
                height = 2004;
                break;
            case 475:
                height = 2011;
                break;
            case 476:
                height = 1992;
                break;
            case 477:
                height = 1986;
                break;
            case 478:
                height = 2017;
                break;
            case 479:
                height = 2010;
                break;
            case 480:
                height = 2007;
                break;
            case 481:
                height = 1998;
                break;
            case 482:
                height = 2006;
                break;
            case 483:
                height = 2001;
                break;
            case 484:
                height = 2007;
                break;
            case 485:
                height = 2009;
                break;
            case 486:
                height = 2009;
                break;
            case 487:
                height = 2005;
                break;
            case 488:
                height = 2007;
                break;
            case 489:
                height = 2015;
                break;
            case 490:
                height = 2012;
                break;
            case 491:
                height = 2004;
                break;
            case 492:
                height = 2029;
                break;
            case 493:
                height = 1999;
                break;
            case 494:
                height = 2002;
                break;
            case 495:
                height = 2004;
                break;
            case 496:
                height = 2000;
                break;
            case 497:
                height = 2013;
                break;
            case 498:
                height = 1864;
                break;
            case 499:
                height = 1979;
                break;
            case 500:
                height = 2008;
                break;
            case 501:
                height = 1992;
                break;
            case 502:
                height = 1997;
                break;
            case 503:
                height = 1990;
                break;
            case 504:
                height = 2018;
                break;
            case 505:
                height = 2000;
                break;
            case 506:
                height = 1869;
                break;
            case 507:
                height = 1986;
                break;
            case 508:
                height = 2001;
                break;
            case 509:
                height = 2025;
                break;
            case 510:
                height = 2002;
                break;
            case 511:
                height = 1994;
                break;
            case 512:
                height = 1995;
                break;
            case 513:
                height = 1998;
                break;
            case 514:
                height = 2004;
                break;
            case 515:
                height = 2007;
                break;
            case 516:
                height = 2009;
                break;
            case 517:
                height = 2002;
                break;
            case 518:
                height = 1999;
                break;
            case 519:
                height = 2014;
                break;
            case 520:
                height = 2001;
                break;
            case 521:
                height = 1999;
                break;
            case 522:
                height = 2001;
                break;
            case 523:
                height = 2003;
                break;
            case 524:
                height = 2003;
                break;
            case 525:
                height = 1877;
                break;
            case 526:
                height = 1985;
                break;
            case 527:
                height = 1994;
                break;
            case 528:
                height = 2016;
                break;
            case 529:
                height = 1999;
                break;
            case 530:
                height = 2017;
                break;
            case 531:
                height = 2007;
                break;
            case 532:
                height = 1989;
                break;
            case 533:
                height = 1992;
                break;
            case 534:
                height = 2002;
                break;
            case 535:
                height = 1998;
                break;
            case 536:
                height = 2010;
                break;
            case 537:
                height = 2010;
                break;
            case 538:
                height = 2001;
                break;
            case 539:
                height = 1996;
                break;
            case 540:
                height = 2007;
                break;
            case 541:
                height = 2009;
                break;
            case 542:
                height = 1997;
                break;
            case 543:
                height = 2000;
                break;
            case 544:
                height = 1995;
                break;
            case 545:
                height = 1997;
                break;
            case 546:
                height = 2018;
                break;
            case 547:
                height = 1998;
                break;
            case 548:
                height = 1875;
                break;
            case 549:
                height = 1977;
                break;
            case 550:
                height = 2015;
                break;
            case 551:
                height = 2008;
                break;
            case 552:
                height = 2001;
                break;
            case 553:
                height = 2011;
                break;
            case 554:
                height = 2010;
                break;
            case 555:
                height = 1868;
                break;
            case 556:
                height = 1997;
                break;
            case 557:
                height = 1879;
                break;
            case 558:
                height = 1990;
                break;
            case 559:
                height = 1996;
                break;
            case 560:
                height = 2018;
                break;
            case 561:
                height = 2005;
                break;
            case 562:
                height = 1997;
                break;
            case 563:
                height = 1991;
                break;
            case 564:
                height = 1999;
                break;
            case 565:
                height = 1995;
                break;
            case 566:
                height = 2020;
                break;
            case 567:
                height = 1988;
                break;
            case 568:
                height = 1999;
                break;
            case 569:
                height = 2003;
                break;
            case 570:
                height = 1999;
                break;
            case 571:
                height = 2001;
                break;
            case 572:
                height = 1996;
                break;
            case 573:
                height = 2020;
                break;
            case 574:
                height = 1991;
                break;
            case 575:
                height = 1993;
                break;
            case 576:
                height = 2000;
                break;
            case 577:
                height = 1999;
                break;
            case 578:
                height = 2001;
                break;
            case 579:
                height = 2004;
                break;
            case 580:
                height = 2000;
                break;
            case 581:
                height = 2011;
                break;
            case 582:
                height = 2000;
                break;
            case 583:
                height = 1999;
                break;
            case 584:
                height = 1867;
                break;
            case 585:
                height = 1985;
                break;
            case 586:
                height = 1876;
                break;
            case 587:
                height = 1994;
                break;
            case 588:
                height = 1997;
                break;
            case 589:
                height = 2009;
                break;
            case 590:
                height = 1866;
                break;
            case 591:
                height = 1980;
                break;
            case 592:
                height = 2004;
                break;
            case 593:
                height = 1996;
                break;
            case 594:
                height = 1870;
                break;
            case 595:
                height = 1973;
                break;
            case 596:
                height = 2000;
                break;
            case 597:
                height = 1997;
                break;
            case 598:
                height = 1993;
                break;
            case 599:
                height = 1996;
                break;
            case 600:
                height = 1999;
                break;
            case 601:
                height = 2000;
                break;
            case 602:
                height = 1996;
                break;
            case 603:
                height = 2003;
                break;
            case 604:
                // Page 604 is the last case. Page 605 and beyond fall back to the default of 74.
                height = 1990;
                break;
        }
        return height;
    }

    /**
     * Text form of getJuzzForPage, with the same thresholds in the same order, returning Juzz
     * followed by the number. A boundary moved in one of the two methods has to move in the other
     * and in getStartEndPageForJuzz as well, or the label, the number and the page range for a
     * page will differ.
     */
    public static String getJuzName(int currentPage) {
        // The tests run from low to high, so each branch needs only an upper bound. Page 21 stops
        // here, and page 22 fails this test and stops at the next one. Page 0 and negative pages
        // also land here and read as Juzz 1.
        if (currentPage < 22) {
            return "Juzz 1";
        } else if (currentPage < 42) {
            return "Juzz 2";
        } else if (currentPage < 62) {
            return "Juzz 3";
        } else if (currentPage < 82) {
            return "Juzz 4";
        } else if (currentPage < 102) {
            return "Juzz 5";
        } else if (currentPage < 121) {
            return "Juzz 6";
        } else if (currentPage < 142) {
            return "Juzz 7";
        } else if (currentPage < 162) {
            return "Juzz 8";
        } else if (currentPage < 182) {
            return "Juzz 9";
        } else if (currentPage < 201) {
            return "Juzz 10";
        } else if (currentPage < 222) {
            return "Juzz 11";
        } else if (currentPage < 242) {
            return "Juzz 12";
        } else if (currentPage < 262) {
            return "Juzz 13";
        } else if (currentPage < 282) {
            return "Juzz 14";
        } else if (currentPage < 302) {
            return "Juzz 15";
        } else if (currentPage < 322) {
            return "Juzz 16";
        } else if (currentPage < 342) {
            return "Juzz 17";
        } else if (currentPage < 362) {
            return "Juzz 18";
        } else if (currentPage < 382) {
            return "Juzz 19";
        } else if (currentPage < 402) {
            return "Juzz 20";
        } else if (currentPage < 422) {
            return "Juzz 21";
        } else if (currentPage < 442) {
            return "Juzz 22";
        } else if (currentPage < 462) {
            return "Juzz 23";
        } else if (currentPage < 482) {
            return "Juzz 24";
        } else if (currentPage < 502) {
            return "Juzz 25";
        } else if (currentPage < 522) {
            return "Juzz 26";
        } else if (currentPage < 542) {
            return "Juzz 27";
        } else if (currentPage < 562) {
            return "Juzz 28";
        } else if (currentPage < 582) {
            return "Juzz 29";
        }
        // Reached for page 582 and above with no upper limit, so page 700 also reads as Juzz 30.
        return "Juzz 30";

    }

    /**
     * Returns the juzz containing currentPage: the first branch whose bound is above the page
     * wins. Each bound is the start page of the next juzz in getStartEndPageForJuzz (22 is where
     * juzz 2 begins), so for any page p from 1 to 604 the range
     * getStartEndPageForJuzz(getJuzzForPage(p)) contains p.
     */
    public static int getJuzzForPage(int currentPage) {
        // Values below 1 also fall here, so the result always lies between 1 and 30.
        if (currentPage < 22) {
            return 1;
        } else if (currentPage < 42) {
            return 2;
        } else if (currentPage < 62) {
            return 3;
        } else if (currentPage < 82) {
            return 4;
        } else if (currentPage < 102) {
            return 5;
        } else if (currentPage < 121) {
            return 6;
        } else if (currentPage < 142) {
            return 7;
        } else if (currentPage < 162) {
            return 8;
        } else if (currentPage < 182) {
            return 9;
        } else if (currentPage < 201) {
            return 10;
        } else if (currentPage < 222) {
            return 11;
        } else if (currentPage < 242) {
            return 12;
        } else if (currentPage < 262) {
            return 13;
        } else if (currentPage < 282) {
            return 14;
        } else if (currentPage < 302) {
            return 15;
        } else if (currentPage < 322) {
            return 16;
        } else if (currentPage < 342) {
            return 17;
        } else if (currentPage < 362) {
            return 18;
        } else if (currentPage < 382) {
            return 19;
        } else if (currentPage < 402) {
            return 20;
        } else if (currentPage < 422) {
            return 21;
        } else if (currentPage < 442) {
            return 22;
        } else if (currentPage < 462) {
            return 23;
        } else if (currentPage < 482) {
            return 24;
        } else if (currentPage < 502) {
            return 25;
        } else if (currentPage < 522) {
            return 26;
        } else if (currentPage < 542) {
            return 27;
        } else if (currentPage < 562) {
            return 28;
        } else if (currentPage < 582) {
            return 29;
        }
        // Covers page 582 up to 604 and every higher page.
        return 30;

    }

    /**
     * Display name for a publication id. Java allows Constants fields as case labels only when
     * they are compile-time constant ints. Both names end in a space, so text appended after them
     * is already separated. Any other id gives an empty string.
     */
    public static String getPublicationName(int publicationNo) {
        switch (publicationNo) {
            case Constants.PUBLICATION.PUBLICATION_AL_MUSHRAF:
                return "Mushaf Al Tajweed ";
            case Constants.PUBLICATION.PUBLICATION_KHAZAIN:
                return "Khazain Ma'ani ";
            default:
                return "";
        }
    }

    /**
     * Display name for a qari id, or an empty string for any id that no case matches. Unlike the
     * publication names these have no trailing space.
     */
    public static String getQariName(int qariNo) {
        switch (qariNo) {
            case Constants.QARI.QARI_AL_HUSSARY:
                return "Al-Hussary";
            case Constants.QARI.QARI_AL_MINSHAWI:
                return "Al-Minshawi";
            case Constants.QARI.QARI_SHZ_HUSAIN_BS:
                return "Shz. Husain B.S.";
            default:
                return "";
        }
    }

    /**
     * Returns the surah for a page, using upper-bound tests in order like getJuzzForPage. Each
     * bound equals getSurahStartPageForSurah of the next surah, so page 49 gives 2 and page 50,
     * where surah 3 starts, gives 3.
     */
    public static int getSurahForPage(int pageNo) {
        int surahNo;
        // Pages below 2 give 1, and that includes 0 and negative numbers.
        if (pageNo < 2) {
            surahNo = 1;
        } else if (pageNo < 50) {
            surahNo = 2;
        } else if (pageNo < 77) {
            surahNo = 3;
        } else if (pageNo < 106) {
            surahNo = 4;
        } else if (pageNo < 128) {
            surahNo = 5;
        } else if (pageNo < 151) {
            surahNo = 6;
        } else if (pageNo < 177) {
            surahNo = 7;
        } else if (pageNo < 187) {
            surahNo = 8;
        } else if (pageNo < 208) {
            surahNo = 9;
        } else if (pageNo < 221) {
            surahNo = 10;
        } else if (pageNo < 235) {
            surahNo = 11;
        } else if (pageNo < 249) {
            surahNo = 12;
        } else if (pageNo < 255) {
            surahNo = 13;
        } else if (pageNo < 262) {
            surahNo = 14;
        } else if (pageNo < 267) {
            surahNo = 15;
        } else if (pageNo < 282) {
            surahNo = 16;
        } else if (pageNo < 293) {
            surahNo = 17;
        } else if (pageNo < 305) {
            surahNo = 18;
        } else if (pageNo < 312) {
            surahNo = 19;
        } else if (pageNo < 322) {
            surahNo = 20;
        } else if (pageNo < 332) {
            surahNo = 21;
        } else if (pageNo < 342) {
            surahNo = 22;
        } else if (pageNo < 350) {
            surahNo = 23;
        } else if (pageNo < 359) {
            surahNo = 24;
        } else if (pageNo < 367) {
            surahNo = 25;
        } else if (pageNo < 377) {
            surahNo = 26;
        } else if (pageNo < 385) {
            surahNo = 27;
        } else if (pageNo < 396) {
            surahNo = 28;
        } else if (pageNo < 404) {
            surahNo = 29;
        } else if (pageNo < 411) {
            surahNo = 30;
        } else if (pageNo < 415) {
            surahNo = 31;
        } else if (pageNo < 418) {
            surahNo = 32;
        } else if (pageNo < 428) {
            surahNo = 33;
        } else if (pageNo < 434) {
            surahNo = 34;
        } else if (pageNo < 440) {
            surahNo = 35;
        } else if (pageNo < 446) {
            surahNo = 36;
        } else if (pageNo < 453) {
            surahNo = 37;
        } else if (pageNo < 458) {
            surahNo = 38;
        } else if (pageNo < 467) {
            surahNo = 39;
        } else if (pageNo < 477) {
            surahNo = 40;
        } else if (pageNo < 483) {
            surahNo = 41;
        } else if (pageNo < 489) {
            surahNo = 42;
        } else if (pageNo < 496) {
            surahNo = 43;
        } else if (pageNo < 499) {
            surahNo = 44;
        } else if (pageNo < 502) {
            surahNo = 45;
        } else if (pageNo < 507) {
            surahNo = 46;
        } else if (pageNo < 511) {
            surahNo = 47;
        } else if (pageNo < 515) {
            surahNo = 48;
        } else if (pageNo < 518) {
            surahNo = 49;
        } else if (pageNo < 520) {
            surahNo = 50;
        } else if (pageNo < 523) {
            surahNo = 51;
        } else if (pageNo < 526) {
            surahNo = 52;
        } else if (pageNo < 528) {
            surahNo = 53;
        } else if (pageNo < 531) {
            surahNo = 54;
        } else if (pageNo < 534) {
            surahNo = 55;
        } else if (pageNo < 537) {
            surahNo = 56;
        } else if (pageNo < 542) {
            surahNo = 57;
        } else if (pageNo < 545) {
            surahNo = 58;
        } else if (pageNo < 549) {
            surahNo = 59;
        } else if (pageNo < 551) {
            surahNo = 60;
        } else if (pageNo < 553) {
            surahNo = 61;
        } else if (pageNo < 554) {
            surahNo = 62;
        } else if (pageNo < 556) {
            surahNo = 63;
        } else if (pageNo < 558) {
            surahNo = 64;
        } else if (pageNo < 560) {
            surahNo = 65;
        } else if (pageNo < 562) {
            surahNo = 66;
        } else if (pageNo < 564) {
            surahNo = 67;
        } else if (pageNo < 566) {
            surahNo = 68;
        } else if (pageNo < 568) {
            surahNo = 69;
        } else if (pageNo < 570) {
            surahNo = 70;
        } else if (pageNo < 572) {
            surahNo = 71;
        } else if (pageNo < 574) {
            surahNo = 72;
        } else if (pageNo < 575) {
            surahNo = 73;
        } else if (pageNo < 577) {
            surahNo = 74;
        } else if (pageNo < 578) {
            surahNo = 75;
        } else if (pageNo < 580) {
            surahNo = 76;
        } else if (pageNo < 582) {
            surahNo = 77;
        } else if (pageNo < 583) {
            surahNo = 78;
        } else if (pageNo < 585) {
            surahNo = 79;
        } else if (pageNo < 586) {
            surahNo = 80;
        } else if (pageNo < 587) {
            surahNo = 81;
        } else if (pageNo < 589) {
            // From here several surahs can start on one page, and the chain returns the
            // highest-numbered surah that starts on it. Pages 587 and 588 give 83 although surah
            // 82 also starts on 587, so 82 is never returned. The same holds later for 86, 91, 93,
            // 95, 97, 99, 101, 103, 104, 106, 107, 109, 110, 112 and 113.
            surahNo = 83;
        } else if (pageNo < 590) {
            surahNo = 84;
        } else if (pageNo < 591) {
            surahNo = 85;
        } else if (pageNo < 592) {
            // Page 591 gives 87. getSurahStartPageForSurah places surah 86 on 591 as well.
            surahNo = 87;
        } else if (pageNo < 593) {
            surahNo = 88;
        } else if (pageNo < 594) {
            surahNo = 89;
        } else if (pageNo < 595) {
            surahNo = 90;
        } else if (pageNo < 596) {
            surahNo = 92;
        } else if (pageNo < 597) {
            surahNo = 94;
        } else if (pageNo < 598) {
            surahNo = 96;
        } else if (pageNo < 599) {
            surahNo = 98;
        } else if (pageNo < 600) {
            surahNo = 100;
        } else if (pageNo < 601) {
            surahNo = 102;
        } else if (pageNo < 602) {
            // Page 601 gives 105. Surahs 103, 104 and 105 all start on 601 in
            // getSurahStartPageForSurah, and only the last of them is returned.
            surahNo = 105;
        } else if (pageNo < 603) {
            surahNo = 108;
        } else if (pageNo < 604) {
            surahNo = 111;
        } else {
            // Page 604 and every higher page give 114, the last of the three surahs that start on
            // 604.
            surahNo = 114;
        }
        return surahNo;
    }
    /**
     * Inverse lookup: the first page of a surah. Where several surahs start on one page, each of
     * them gets that page, so 103, 104 and 105 all return 601. It agrees with getSurahForPage in
     * that getSurahStartPageForSurah(getSurahForPage(p)) is never above p. Going the other way
     * gives back the same surah only for the last surah starting on its page.
     */
    public static int getSurahStartPageForSurah(int surahNo) {
        int pageNo;
        switch (surahNo) {
            case 1:
                pageNo = 1;
                break;
            case 2:
                pageNo = 2;
                break;
            case 3:
                pageNo = 50;
                break;
            case 4:
                pageNo = 77;
                break;
            case 5:
                pageNo = 106;
                break;
            case 6:
                pageNo = 128;
                break;
            case 7:
                pageNo = 151;
                break;
            case 8:
                pageNo = 177;
                break;
            case 9:
                pageNo = 187;
                break;
            case 10:
                pageNo = 208;
                break;
            case 11:
                pageNo = 221;
                break;
            case 12:
                pageNo = 235;
                break;
            case 13:
                pageNo = 249;
                break;
            case 14:
                pageNo = 255;
                break;
            case 15:
                pageNo = 262;
                break;
            case 16:
                pageNo = 267;
                break;
            case 17:
                pageNo = 282;
                break;
            case 18:
                pageNo = 293;
                break;
            case 19:
                pageNo = 305;
                break;
            case 20:
                pageNo = 312;
                break;
            case 21:
                pageNo = 322;
                break;
            case 22:
                pageNo = 332;
                break;
            case 23:
                pageNo = 342;
                break;
            case 24:
                pageNo = 350;
                break;
            case 25:
                pageNo = 359;
                break;
            case 26:
                pageNo = 367;
                break;
            case 27:
                pageNo = 377;
                break;
            case 28:
                pageNo = 385;
                break;
            case 29:
                pageNo = 396;
                break;
            case 30:
                pageNo = 404;
                break;
            case 31:
                pageNo = 411;
                break;
            case 32:
                pageNo = 415;
                break;
            case 33:
                pageNo = 418;
                break;
            case 34:
                pageNo = 428;
                break;
            case 35:
                pageNo = 434;
                break;
            case 36:
                pageNo = 440;
                break;
            case 37:
                pageNo = 446;
                break;
            case 38:
                pageNo = 453;
                break;
            case 39:
                pageNo = 458;
                break;
            case 40:
                pageNo = 467;
                break;
            case 41:
                pageNo = 477;
                break;
            case 42:
                pageNo = 483;
                break;
            case 43:
                pageNo = 489;
                break;
            case 44:
                pageNo = 496;
                break;
            case 45:
                pageNo = 499;
                break;
            case 46:
                pageNo = 502;
                break;
            case 47:
                pageNo = 507;
                break;
            case 48:
                pageNo = 511;
                break;
            case 49:
                pageNo = 515;
                break;
            case 50:
                pageNo = 518;
                break;
            case 51:
                pageNo = 520;
                break;
            case 52:
                pageNo = 523;
                break;
            case 53:
                pageNo = 526;
                break;
            case 54:
                pageNo = 528;
                break;
            case 55:
                pageNo = 531;
                break;
            case 56:
                pageNo = 534;
                break;
            case 57:
                pageNo = 537;
                break;
            case 58:
                pageNo = 542;
                break;
            case 59:
                pageNo = 545;
                break;
            case 60:
                pageNo = 549;
                break;
            case 61:
                pageNo = 551;
                break;
            case 62:
                pageNo = 553;
                break;
            case 63:
                pageNo = 554;
                break;
            case 64:
                pageNo = 556;
                break;
            case 65:
                pageNo = 558;
                break;
            case 66:
                pageNo = 560;
                break;
            case 67:
                pageNo = 562;
                break;
            case 68:
                pageNo = 564;
                break;
            case 69:
                pageNo = 566;
                break;
            case 70:
                pageNo = 568;
                break;
            case 71:
                pageNo = 570;
                break;
            case 72:
                pageNo = 572;
                break;
            case 73:
                pageNo = 574;
                break;
            case 74:
                pageNo = 575;
                break;
            case 75:
                pageNo = 577;
                break;
            case 76:
                pageNo = 578;
                break;
            case 77:
                pageNo = 580;
                break;
            case 78:
                pageNo = 582;
                break;
            case 79:
                pageNo = 583;
                break;
            case 80:
                pageNo = 585;
                break;
            case 81:
                pageNo = 586;
                break;
            // Surahs 82 and 83 share page 587, so the page count for surah 82 would come out as 0.
            // getNoOfPagesInSurahForPage never uses surah 82, because getSurahForPage returns 83
            // for that page.
            case 82:
                pageNo = 587;
                break;
            case 83:
                pageNo = 587;
                break;
            case 84:
                pageNo = 589;
                break;
            case 85:
                pageNo = 590;
                break;
            case 86:
                pageNo = 591;
                break;
            case 87:
                pageNo = 591;
                break;
            case 88:
                pageNo = 592;
                break;
            case 89:
                pageNo = 593;
                break;
            case 90:
                pageNo = 594;
                break;
            case 91:
                pageNo = 595;
                break;
            case 92:
                pageNo = 595;
                break;
            case 93:
                pageNo = 596;
                break;
            case 94:
                pageNo = 596;
                break;
            case 95:
                pageNo = 597;
                break;
            case 96:
                pageNo = 597;
                break;
            case 97:
                pageNo = 598;
                break;
            case 98:
                pageNo = 598;
                break;
            case 99:
                pageNo = 599;
                break;
            case 100:
                pageNo = 599;
                break;
            case 101:
                pageNo = 600;
                break;
            case 102:
                pageNo = 600;
                break;
            case 103:
                pageNo = 601;
                break;
            case 104:
                pageNo = 601;
                break;
            case 105:
                pageNo = 601;
                break;
            case 106:
                pageNo = 602;
                break;
            case 107:
                pageNo = 602;
                break;
            case 108:
                pageNo = 602;
                break;
            case 109:
                pageNo = 603;
                break;
            case 110:
                pageNo = 603;
                break;
            case 111:
                pageNo = 603;
                break;
            case 112:
                pageNo = 604;
                break;
            case 113:
                pageNo = 604;
                break;
            case 114:
                pageNo = 604;
                break;
            // Any number outside 1 to 114 returns page 1. getNoOfPagesInSurahForPage's lookup of
            // surah 115 lands here, which gives it a negative difference and then its floor of 1.
            default:
                pageNo = 1;
        }
        return pageNo;
    }

    /**
     * The branches compare the argument with the page bounds of getSurahForPage, so a page number
     * gives the name of the surah getSurahForPage returns for that page. Page 300 is below 305 and
     * reads Al-Kahf, and getSurahForPage(300) is 18. Most entries begin Surat and end in a space;
     * the first three begin Surah and have no trailing space.
     */
    public static String getSurrahName(int currentSurah) {
        // Arguments below 2, including 0 and negatives, give Al-Fatihah, matching
        // getSurahForPage's result of 1 for them.
        if (currentSurah < 2) {
            return "Surah Al-Fatihah";
        } else if (currentSurah < 50) {
            return "Surah Al-Baqarah";
        } else if (currentSurah < 77) {
            return "Surah Aali Imran";
        } else if (currentSurah < 106) {
            return "Surat An-Nisa' ";
        } else if (currentSurah < 128) {
            return "Surat Al-Ma'idah ";
        } else if (currentSurah < 151) {
            return "Surat Al-An'am ";
        } else if (currentSurah < 177) {
            return "Surat Al-A'raf ";
        } else if (currentSurah < 187) {
            return "Surat Al-Anfal ";
        } else if (currentSurah < 208) {
            return "Surat At-Taubah ";
        } else if (currentSurah < 221) {
            return "Surat Yunus ";
        } else if (currentSurah < 235) {
            return "Surat Hud ";
        } else if (currentSurah < 249) {
            return "Surat Yusuf ";
        } else if (currentSurah < 255) {
            return "Surat Ar-Ra'd ";
        } else if (currentSurah < 262) {
            return "Surat Ibrahim ";
        } else if (currentSurah < 267) {
            return "Surat Al-Hijr ";
        } else if (currentSurah < 282) {
            return "Surat An-Nahl ";
        } else if (currentSurah < 293) {
            return "Surat Al-Isra' ";
        } else if (currentSurah < 305) {
            return "Surat Al-Kahf ";
        } else if (currentSurah < 312) {
            return "Surat Maryam ";
        } else if (currentSurah < 322) {
            return "Surat Ta-Ha ";
        } else if (currentSurah < 332) {
            return "Surat Al-Anbiya' ";
        } else if (currentSurah < 342) {
            return "Surat Al-Haj ";
        } else if (currentSurah < 350) {
            return "Surat Al-Mu'minun ";
        } else if (currentSurah < 359) {
            return "Surat An-Nur ";
        } else if (currentSurah < 367) {
            return "Surat Al-Furqan ";
        } else if (currentSurah < 377) {
            return "Surat Ash-Shu'ara' ";
        } else if (currentSurah < 385) {
            return "Surat An-Naml ";
        } else if (currentSurah < 396) {
            return "Surat Al-Qasas ";
        } else if (currentSurah < 404) {
            return "Surat Al-Ankabut ";
        } else if (currentSurah < 411) {
            return "Surat Ar-Rum ";
        } else if (currentSurah < 415) {
            return "Surat Luqman ";
        } else if (currentSurah < 418) {
            return "Surat As-Sajdah ";
        } else if (currentSurah < 428) {
            return "Surat Al-Ahzab ";
        } else if (currentSurah < 434) {
            return "Surat Saba\' ";
        } else if (currentSurah < 440) {
            return "Surat Al-Fatir ";
        } else if (currentSurah < 446) {
            return "Surat Ya-Sin ";
        } else if (currentSurah < 453) {
            return "Surat As-Saffah ";
        } else if (currentSurah < 458) {
            return "Surat Sad ";
        } else if (currentSurah < 467) {
            return "Surat Az-Zumar ";
        } else if (currentSurah < 477) {
            return "Surat Ghafar ";
        } else if (currentSurah < 483) {
            return "Surat Fusilat ";
        } else if (currentSurah < 489) {
            return "Surat Ash-Shura ";
        } else if (currentSurah < 496) {
            return "Surat Az-Zukhruf ";
        } else if (currentSurah < 499) {
            return "Surat Ad-Dukhan ";
        } else if (currentSurah < 502) {
            return "Surat Al-Jathiyah ";
        } else if (currentSurah < 507) {
            return "Surat Al-Ahqaf ";
        } else if (currentSurah < 511) {
            return "Surat Muhammad ";
        } else if (currentSurah < 515) {
            return "Surat Al-Fat\'h ";
        } else if (currentSurah < 518) {
            return "Surat Al-Hujurat ";
        } else if (currentSurah < 520) {
            return "Surat Qaf ";
        } else if (currentSurah < 523) {
            return "Surat Adz-Dzariyah ";
        } else if (currentSurah < 526) {
            return "Surat At-Tur ";
        } else if (currentSurah < 528) {
            return "Surat An-Najm ";
        } else if (currentSurah < 531) {
            return "Surat Al-Qamar ";
        } else if (currentSurah < 534) {
            return "Surat Ar-Rahman ";
        } else if (currentSurah < 537) {
            return "Surat Al-Waqi\'ah ";
        } else if (currentSurah < 542) {
            return "Surat Al-Hadid ";
        } else if (currentSurah < 545) {
            return "Surat Al-Mujadilah ";
        } else if (currentSurah < 549) {
            return "Surat Al-Hashr ";
        } else if (currentSurah < 551) {
            return "Surat Al-Mumtahanah ";
        } else if (currentSurah < 553) {
            return "Surat As-Saf ";
        } else if (currentSurah < 554) {
            return "Surat Al-Jum\'ah ";
        } else if (currentSurah < 556) {
            return "Surat Al-Munafiqun ";
        } else if (currentSurah < 558) {
            return "Surat At-Taghabun ";
        } else if (currentSurah < 560) {
            return "Surat At-Talaq ";
        } else if (currentSurah < 562) {
            return "Surat At-Tahrim ";
        } else if (currentSurah < 564) {
            return "Surat Al-Mulk \u2013 ";
        } else if (currentSurah < 566) {
            return "Surat Al-Qalam ";
        } else if (currentSurah < 568) {
            return "Surat Al-Haqqah ";
        } else if (currentSurah < 570) {
            return "Surat Al-Ma\'arij ";
        } else if (currentSurah < 572) {
            return "Surat Nuh ";
        } else if (currentSurah < 574) {
            return "Surat Al-Jinn ";
        } else if (currentSurah < 575) {
            return "Surat Al-Muzammil ";
        } else if (currentSurah < 577) {
            return "Surat Al-Mudaththir ";
        } else if (currentSurah < 578) {
            return "Surat Al-Qiyamah ";
        } else if (currentSurah < 580) {
            return "Surat Al-Insan ";
        } else if (currentSurah < 582) {
            return "Surat Al-Mursalat ";
        } else if (currentSurah < 583) {
            return "Surat An-Naba\' ";
        } else if (currentSurah < 585) {
            return "Surat An-Nazi\'at ";
        } else if (currentSurah < 586) {
            return "Surat \'Abasa ";
        } else if (currentSurah < 587) {
            return "Surat At-Takwir ";
        } else if (currentSurah < 589) {
            // Pages 587 and 588 read Al-Mutaffifin, surah 83, matching getSurahForPage. No branch
            // returns the name of surah 82.
            return "Surat Al-Mutaffifin ";
        } else if (currentSurah < 590) {
            return "Surat Al-Inshiqaq ";
        } else if (currentSurah < 591) {
            return "Surat Al-Buruj ";
        } else if (currentSurah < 592) {
            return "Surat Al-A\'la ";
        } else if (currentSurah < 593) {
            return "Surat Al-Ghashiyah ";
        } else if (currentSurah < 594) {
            return "Surat Al-Fajr ";
        } else if (currentSurah < 595) {
            return "Surat Al-Balad ";
        } else if (currentSurah < 596) {
            return "Surat Al-Layl ";
        } else if (currentSurah < 597) {
            return "Surat Al-Inshirah ";
        } else if (currentSurah < 598) {
            return "Surat Al-\'Alaq ";
        } else if (currentSurah < 599) {
            return "Surat Al-Bayinah ";
        } else if (currentSurah < 600) {
            return "Surat Al-\'Adiyah ";
        } else if (currentSurah < 601) {
            return "Surat At-Takathur ";
        } else if (currentSurah < 602) {
            // Page 601 reads Al-Fil, surah 105, the same surah getSurahForPage picks for that
            // page. Unlike its neighbours, this entry has no trailing space.
            return "Surat Al-Fil";
        } else if (currentSurah < 603) {
            return "Surat Al-Kauthar ";
        } else if (currentSurah < 604) {
            return "Surat Al-Masad ";
        }
        // Page 604 and every higher page read An-Nas, surah 114, matching getSurahForPage for
        // those pages.
        return "Surat An-Nas ";
    }

    /**
     * Width of each AQ page image for pages 1 to 604. It sets the horizontal scale of every
     * mapping method: width / 609 for Mushaf and width / 810 for Khazain. Pages 1 and 2 are 755.
     * The others run from 1093 on page 3 to 1222 on page 189.
     */
    public static int getWidthForAQForPage(int pageNumber) {
        // Used for any page outside the table, so an out-of-range page still gets a finite,
        // non-zero scale: about 1.89 for Mushaf (1150 / 609) and 1.42 for Khazain (1150 / 810).
        int width = 1150;
        switch (pageNumber) {
            case 1:
                // Page 1's width, with its x padding of 250, gives a Mushaf scale of 755 / 609 ≈
                // 1.2397. With the odd-side padding 33, an AQ x of 500 maps to 33 + 250 / 1.2397 ≈
                // 234.7.
                width = 755;
                break;
            case 2:
                width = 755;
                break;
            case 3:
                // Page 3 has the smallest width after pages 1 and 2. It also has the largest x
                // padding after them, 89.
                width = 1093;
                break;
            case 4:
                width = 1127;
                break;
            case 5:
                width = 1128;
                break;
            case 6:
                width = 1190;
                break;
            case 7:
                width = 1159;
                break;
            case 8:
                width = 1148;
                break;
            case 9:
                width = 1143;
                break;
            case 10:
                width = 1158;
                break;
            case 11:
                width = 1154;
                break;
            case 12:
                width = 1144;
                break;
            case 13:
                width = 1103;
                break;
            case 14:
                width = 1135;
                break;
            case 15:
                width = 1129;
                break;
            case 16:
                width = 1175;
                break;
            case 17:
                // Page 17 pairs a wide image (1201) with a small x padding (35). With the odd-side
                // Mushaf padding, an AQ x of 600 maps to 33 + 565 / (1201 / 609) ≈ 319.5.
                width = 1201;
                break;
            case 18:
                width = 1156;
                break;
            case 19:
                width = 1136;
                break;
            case 20:
                width = 1131;
                break;
            case 21:
                width = 1135;
                break;
            case 22:
                width = 1133;
                break;
            case 23:
                width = 1145;
                break;
            case 24:
                width = 1139;
                break;
            case 25:
                width = 1127;
                break;
            case 26:
                width = 1132;
                break;
            case 27:
                width = 1156;
                break;
            case 28:
                width = 1124;
                break;
            case 29:
                width = 1121;
                break;
            case 30:
                width = 1145;
                break;
            case 31:
                width = 1131;
                break;
            case 32:
                width = 1128;
                break;
            case 33:
                width = 1147;
                break;
            case 34:
                width = 1134;
                break;
            case 35:
                width = 1132;
                break;
            case 36:
                width = 1125;
                break;
            case 37:
                width = 1185;
                break;
            case 38:
                width = 1119;
                break;
            case 39:
                width = 1125;
                break;
            case 40:
                width = 1123;
                break;
            case 41:
                width = 1119;
                break;
            case 42:
                width = 1148;
                break;
            case 43:
                width = 1122;
                break;
            case 44:
                width = 1117;
                break;
            case 45:
                width = 1134;
                break;
            case 46:
                width = 1117;
                break;
            case 47:
                width = 1125;
                break;
            case 48:
                width = 1123;
                break;
            case 49:
                width = 1126;
                break;
            case 50:
                width = 1152;
                break;
            case 51:
                width = 1132;
                break;
            case 52:
                width = 1132;
                break;
            case 53:
                width = 1133;
                break;
            case 54:
                width = 1143;
                break;
            case 55:
                width = 1140;
                break;
            case 56:
                width = 1138;
                break;
            case 57:
                width = 1137;
                break;
            case 58:
                width = 1147;
                break;
            case 59:
                width = 1127;
                break;
            case 60:
                width = 1124;
                break;
            case 61:
                width = 1140;
                break;
            case 62:
                width = 1133;
                break;
            case 63:
                width = 1133;
                break;
            case 64:
                width = 1134;
                break;
            case 65:
                width = 1132;
                break;
            case 66:
                width = 1127;
                break;
            case 67:
                width = 1130;
                break;
            case 68:
                width = 1124;
                break;
            case 69:
                width = 1125;
                break;
            case 70:
                width = 1161;
                break;
            case 71:
                width = 1157;
                break;
            case 72:
                width = 1150;
                break;
            case 73:
                width = 1131;
                break;
            case 74:
                width = 1137;
                break;
            case 75:
                width = 1135;
                break;
            case 76:
                width = 1138;
                break;
            case 77:
                width = 1146;
                break;
            case 78:
                width = 1135;
                break;
            case 79:
                width = 1124;
                break;
            case 80:
                width = 1123;
                break;
            case 81:
                width = 1125;
                break;
            case 82:
                width = 1115;
                break;
            case 83:
                width = 1128;
                break;
            case 84:
                width = 1114;
                break;
            case 85:
                width = 1144;
                break;
            case 86:
                width = 1139;
                break;
            case 87:
                width = 1152;
                break;
            case 88:
                width = 1122;
                break;
            case 89:
                width = 1141;
                break;
            case 90:
                width = 1148;
                break;
            case 91:
                width = 1130;
                break;
            case 92:
                width = 1143;
                break;
            case 93:
                width = 1128;
                break;
            case 94:
                width = 1153;
                break;
            case 95:
                width = 1133;
                break;
            case 96:
                width = 1141;
                break;
            case 97:
                width = 1127;
                break;
            case 98:
                width = 1143;
                break;
            case 99:
                width = 1130;
                break;
            case 100:
                width = 1165;
                break;
            case 101:
                width = 1145;
                break;
            case 102:
                width = 1140;
                break;
            case 103:
                width = 1139;
                break;
            case 104:
                width = 1149;
                break;
            case 105:
                width = 1167;
                break;
            case 106:
                width = 1155;
                break;
            case 107:
                width = 1185;
                break;
            case 108:
                width = 1148;
                break;
            case 109:
                width = 1131;
                break;
            case 110:
                width = 1154;
                break;
            case 111:
                width = 1158;
                break;
            case 112:
                width = 1143;
                break;
            case 113:
                width = 1146;
                break;
            case 114:
                width = 1149;
                break;
            case 115:
                width = 1137;
                break;
            case 116:
                width = 1133;
                break;
            case 117:
                width = 1161;
                break;
            case 118:
                width = 1140;
                break;
            case 119:
                width = 1135;
                break;
            case 120:
                width = 1151;
                break;
            case 121:
                width = 1140;
                break;
            case 122:
                width = 1139;
                break;
            case 123:
                width = 1151;
                break;
            case 124:
                width = 1146;
                break;
            case 125:
                width = 1160;
                break;
            case 126:
                width = 1135;
                break;
            case 127:
                width = 1156;
                break;
            case 128:
                width = 1142;
                break;
            case 129:
                width = 1153;
                break;
            case 130:
                width = 1152;
                break;
            case 131:
                width = 1125;
                break;
            case 132:
                width = 1132;
                break;
            case 133:
                width = 1147;
                break;
            case 134:
                width = 1167;
                break;
            case 135:
                width = 1180;
                break;
            case 136:
                width = 1130;
                break;
            case 137:
                width = 1158;
                break;
            case 138:
                width = 1146;
                break;
            case 139:
                width = 1131;
                break;
            case 140:
                width = 1189;
                break;
            case 141:
                width = 1144;
                break;
            case 142:
                width = 1133;
                break;
            case 143:
                width = 1141;
                break;
            case 144:
                width = 1133;
                break;
            case 145:
                width = 1132;
                break;
            case 146:
                width = 1152;
                break;
            case 147:
                width = 1135;
                break;
            case 148:
                width = 1127;
                break;
            case 149:
                width = 1147;
                break;
            case 150:
                width = 1174;
                break;
            case 151:
                width = 1146;
                break;
            case 152:
                width = 1148;
                break;
            case 153:
                width = 1175;
                break;
            case 154:
                width = 1148;
                break;
            case 155:
                width = 1130;
                break;
            case 156:
                width = 1169;
                break;
            case 157:
                width = 1133;
                break;
            case 158:
                width = 1199;
                break;
            case 159:
                width = 1136;
                break;
            case 160:
                width = 1122;
                break;
            case 161:
                width = 1165;
                break;
            case 162:
                width = 1168;
                break;
            case 163:
                width = 1117;
                break;
            case 164:
                width = 1190;
                break;
            case 165:
                width = 1182;
                break;
            case 166:
                width = 1143;
                break;
            case 167:
                width = 1137;
                break;
            case 168:
                width = 1149;
                break;
            case 169:
                width = 1162;
                break;
            case 170:
                width = 1139;
                break;
            case 171:
                width = 1147;
                break;
            case 172:
                width = 1154;
                break;
            case 173:
                width = 1151;
                break;
            case 174:
                width = 1180;
                break;
            case 175:
                width = 1171;
                break;
            case 176:
                width = 1152;
                break;
            case 177:
                width = 1148;
                break;
            case 178:
                width = 1175;
                break;
            case 179:
                width = 1147;
                break;
            case 180:
                width = 1163;
                break;
            case 181:
                width = 1139;
                break;
            case 182:
                width = 1130;
                break;
            case 183:
                width = 1135;
                break;
            case 184:
                width = 1161;
                break;
            case 185:
                width = 1166;
                break;
            case 186:
                width = 1170;
                break;
            case 187:
                width = 1151;
                break;
            case 188:
                width = 1154;
                break;
            case 189:
                // The widest page in the table. Its Mushaf scale, 1222 / 609 ≈ 2.0066, is the
                // largest, so each Mushaf pixel covers about two AQ pixels across.
                width = 1222;
                break;
            case 190:
                width = 1174;
                break;
            case 191:
                width = 1159;
                break;
            case 192:
                width = 1165;
                break;
            case 193:
                width = 1188;
                break;
            case 194:
                width = 1183;
                break;
            case 195:
                width = 1151;
                break;
            case 196:
                width = 1146;
                break;
            case 197:
                width = 1163;
                break;
            case 198:
                width = 1194;
                break;
            case 199:
                width = 1166;
                break;
            case 200:
                width = 1152;
                break;
            case 201:
                width = 1154;
                break;
            case 202:
                width = 1139;
                break;
            case 203:
                width = 1137;
                break;
            case 204:
                width = 1144;
                break;
            case 205:
                width = 1156;
                break;
            case 206:
                width = 1147;
                break;
            case 207:
                width = 1142;
                break;
            case 208:
                width = 1140;
                break;
            case 209:
                width = 1191;
                break;
            case 210:
                width = 1208;
                break;
            case 211:
                width = 1176;
                break;
            case 212:
                width = 1139;
                break;
            case 213:
                width = 1184;
                break;
            case 214:
                width = 1180;
                break;
            case 215:
                width = 1155;
                break;
            case 216:
                width = 1205;
                break;
            case 217:
                width = 1138;
                break;
            case 218:
                width = 1151;
                break;
            case 219:
                width = 1155;
                break;
            case 220:
                width = 1153;
                break;
            case 221:
                width = 1154;
                break;
            case 222:
                width = 1155;
                break;
            case 223:
                width = 1149;
                break;
            case 224:
                width = 1204;
                break;
            case 225:
                width = 1152;
                break;
            case 226:
                width = 1158;
                break;
            case 227:
                width = 1126;
                break;
            case 228:
                width = 1156;
                break;
            case 229:
                width = 1133;
                break;
            case 230:
                width = 1192;
                break;
            case 231:
                width = 1160;
                break;
            case 232:
                width = 1140;
                break;
            case 233:
                width = 1146;
                break;
            case 234:
                width = 1149;
                break;
            case 235:
                width = 1175;
                break;
            case 236:
                width = 1136;
                break;
            case 237:
                width = 1140;
                break;
            case 238:
                width = 1139;
                break;
            case 239:
                width = 1152;
                break;
            case 240:
                width = 1142;
                break;
            case 241:
                width = 1140;
                break;
            case 242:
                width = 1145;
                break;
            case 243:
                width = 1137;
                break;
            case 244:
                width = 1172;
                break;
            case 245:
                width = 1149;
                break;
            case 246:
                width = 1151;
                break;
            case 247:
                width = 1151;
                break;
            case 248:
                width = 1136;
                break;
            case 249:
                width = 1162;
                break;
            case 250:
                width = 1144;
                break;
            case 251:
                width = 1170;
                break;
            case 252:
                width = 1159;
                break;
            case 253:
                width = 1156;
                break;
            case 254:
                width = 1184;
                break;
            case 255:
                width = 1164;
                break;
            case 256:
                width = 1163;
                break;
            case 257:
                width = 1153;
                break;
            case 258:
                width = 1154;
                break;
            case 259:
                width = 1183;
                break;
            case 260:
                width = 1182;
                break;
            case 261:
                width = 1162;
                break;
            case 262:
                width = 1170;
                break;
            case 263:
                width = 1166;
                break;
            case 264:
                width = 1175;
                break;
            case 265:
                width = 1173;
                break;
            case 266:
                width = 1168;
                break;
            case 267:
                width = 1169;
                break;
            case 268:
                width = 1164;
                break;
            case 269:
                width = 1175;
                break;
            case 270:
                width = 1103;
                break;
            case 271:
                width = 1149;
                break;
            case 272:
                width = 1173;
                break;
            case 273:
                width = 1193;
                break;
            case 274:
                width = 1180;
                break;
            case 275:
                width = 1142;
                break;
            case 276:
                width = 1160;
                break;
            case 277:
                width = 1160;
                break;
            case 278:
                width = 1167;
                break;
            case 279:
                width = 1140;
                break;
            case 280:
                width = 1145;
                break;
            case 281:
                width = 1185;
                break;
            case 282:
                width = 1161;
                break;
            case 283:
                width = 1156;
                break;
            case 284:
                width = 1168;
                break;
            case 285:
                width = 1180;
                break;
            case 286:
                width = 1167;
                break;
            case 287:
                width = 1169;
                break;
            case 288:
                width = 1152;
                break;
            case 289:
                width = 1172;
                break;
            case 290:
                width = 1172;
                break;
            case 291:
                width = 1201;
                break;
            case 292:
                width = 1154;
                break;
            case 293:
                width = 1186;
                break;
            case 294:
                width = 1181;
                break;
            case 295:
                width = 1153;
                break;
            case 296:
                width = 1149;
                break;
            case 297:
                width = 1169;
                break;
            case 298:
                width = 1185;
                break;
            case 299:
                width = 1146;
                break;
            case 300:
                width = 1146;
                break;
            case 301:
                width = 1152;
                break;
            case 302:
                width = 1138;
                break;
            case 303:
                width = 1151;
                break;
            case 304:
                width = 1145;
                break;
            case 305:
                width = 1123;
                break;
            case 306:
                width = 1128;
                break;
            case 307:
                width = 1124;
                break;
            case 308:
                width = 1180;
                break;
            case 309:
                width = 1142;
                break;
            case 310:
                width = 1128;
                break;
            case 311:
                width = 1163;
                break;
            case 312:
                width = 1154;
                break;
            case 313:
                width = 1170;
                break;
            case 314:
                width = 1170;
                break;
            case 315:
                width = 1157;
                break;
            case 316:
                width = 1147;
                break;
            case 317:
                width = 1165;
                break;
            case 318:
                width = 1150;
                break;
            case 319:
                width = 1142;
                break;
            case 320:
                width = 1172;
                break;
            case 321:
                width = 1150;
                break;
            case 322:
                width = 1140;
                break;
            case 323:
                width = 1195;
                break;
            case 324:
                width = 1176;
                break;
            case 325:
                width = 1143;
                break;
            case 326:
                width = 1155;
                break;
            case 327:
                width = 1156;
                break;
            case 328:
                width = 1148;
                break;
            case 329:
                width = 1138;
                break;
            case 330:
                width = 1130;
                break;
            case 331:
                width = 1135;
                break;
            case 332:
                width = 1163;
                break;
            case 333:
                width = 1157;
                break;
            case 334:
                width = 1147;
                break;
            case 335:
                width = 1154;
                break;
            case 336:
                width = 1206;
                break;
            case 337:
                width = 1169;
                break;
            case 338:
                width = 1186;
                break;
            case 339:
                width = 1152;
                break;
            case 340:
                width = 1140;
                break;
            case 341:
                width = 1150;
                break;
            case 342:
                width = 1175;
                break;
            case 343:
                width = 1145;
                break;
            case 344:
                width = 1145;
                break;
            case 345:
                width = 1197;
                break;
            case 346:
                width = 1171;
                break;
            case 347:
                width = 1176;
                break;
            case 348:
                width = 1161;
                break;
            case 349:
                width = 1179;
                break;
            case 350:
                width = 1157;
                break;
            case 351:
                width = 1155;
                break;
            case 352:
                width = 1146;
                break;
            case 353:
                width = 1167;
                break;
            case 354:
                width = 1170;
                break;
            case 355:
                width = 1167;
                break;
            case 356:
                width = 1134;
                break;
            case 357:
                width = 1144;
                break;
            case 358:
                width = 1141;
                break;
            case 359:
                width = 1153;
                break;
            case 360:
                width = 1136;
                break;
            case 361:
                width = 1139;
                break;
            case 362:
                width = 1147;
                break;
            case 363:
                width = 1144;
                break;
            case 364:
                width = 1160;
                break;
            case 365:
                width = 1167;
                break;
            case 366:
                width = 1130;
                break;
            case 367:
                width = 1180;
                break;
            case 368:
                width = 1178;
                break;
            case 369:
                width = 1192;
                break;
            case 370:
                width = 1161;
                break;
            case 371:
                width = 1158;
                break;
            case 372:
                width = 1186;
                break;
            case 373:
                width = 1171;
                break;
            case 374:
                width = 1178;
                break;
            case 375:
                width = 1172;
                break;
            case 376:
                width = 1177;
                break;
            case 377:
                width = 1176;
                break;
            case 378:
                width = 1155;
                break;
            case 379:
                width = 1145;
                break;
            case 380:
                width = 1141;
                break;
            case 381:
                width = 1134;
                break;
            case 382:
                width = 1137;
                break;
            case 383:
                width = 1135;
                break;
            case 384:
                width = 1151;
                break;
            case 385:
                width = 1148;
                break;
            case 386:
                width = 1139;
                break;
            case 387:
                width = 1153;
                break;
            case 388:
                width = 1134;
                break;
            case 389:
                width = 1141;
                break;
            case 390:
                width = 1148;
                break;
            case 391:
                width = 1137;
                break;
            case 392:
                width = 1140;
                break;
            case 393:
                width = 1135;
                break;
            case 394:
                width = 1114;
                break;
            case 395:
                width = 1131;
                break;
            case 396:
                width = 1135;
                break;
            case 397:
                width = 1131;
                break;
            case 398:
                width = 1135;
                break;
            case 399:
                width = 1140;
                break;
            case 400:
                width = 1133;
                break;
            case 401:
                width = 1164;
                break;
            case 402:
                width = 1144;
                break;
            case 403:
                width = 1180;
                break;
            case 404:
                width = 1165;
                break;
            case 405:
                width = 1162;
                break;
            case 406:
                width = 1143;
                break;
            case 407:
                width = 1185;
                break;
            case 408:
                width = 1151;
                break;
            case 409:
                width = 1171;
                break;
            case 410:
                width = 1169;
                break;
            case 411:
                width = 1161;
                break;
            case 412:
                width = 1172;
                break;
            case 413:
                width = 1181;
                break;
            case 414:
                width = 1146;
                break;
            case 415:
                width = 1139;
                break;
            case 416:
                width = 1158;
                break;
            case 417:
                width = 1158;
                break;
            case 418:
                width = 1169;
                break;
            case 419:
                width = 1152;
                break;
            case 420:
                width = 1150;
                break;
            case 421:
                width = 1147;
                break;
            case 422:
                width = 1144;
                break;
            case 423:
                width = 1200;
                break;
            case 424:
                width = 1138;
                break;
            case 425:
                width = 1143;
                break;
            case 426:
                width = 1155;
                break;
            case 427:
                width = 1154;
                break;
            case 428:
                width = 1136;
                break;
            case 429:
                width = 1144;
                break;
            case 430:
                width = 1162;
                break;
            case 431:
                width = 1171;
                break;
            case 432:
                width = 1147;
                break;
            case 433:
                width = 1185;
                break;
            case 434:
                width = 1166;
                break;
            case 435:
                width = 1180;
                break;
            case 436:
                width = 1141;
                break;
            case 437:
                width = 1167;
                break;
            case 438:
                width = 1155;
                break;
            case 439:
                width = 1141;
                break;
            case 440:
                width = 1175;
                break;
            case 441:
                width = 1185;
                break;
            case 442:
                width = 1146;
                break;
            case 443:
                width = 1162;
                break;
            case 444:
                width = 1172;
                break;
            case 445:
                width = 1135;
                break;
            case 446:
                width = 1205;
                break;
            case 447:
                width = 1163;
                break;
            case 448:
                width = 1156;
                break;
            case 449:
                width = 1184;
                break;
            case 450:
                width = 1174;
                break;
            case 451:
                width = 1173;
                break;
            case 452:
                width = 1183;
                break;
            case 453:
                width = 1175;
                break;
            case 454:
                width = 1144;
                break;
            case 455:
                width = 1197;
                break;
            case 456:
                width = 1172;
                break;
            case 457:
                width = 1192;
                break;
            case 458:
                width = 1142;
                break;
            case 459:
                width = 1139;
                break;
            case 460:
                width = 1144;
                break;
            case 461:
                width = 1161;
                break;
            case 462:
                width = 1153;
                break;
            case 463:
                width = 1137;
                break;
            case 464:
                width = 1141;
                break;
            case 465:
                width = 1165;
                break;
            case 466:
                width = 1147;
                break;
            case 467:
                width = 1137;
                break;
            case 468:
                width = 1140;
                break;
            case 469:
                width = 1149;
                break;
            case 470:
                width = 1150;
                break;
            case 471:
                width = 1149;
                break;
            case 472:
                width = 1151;
                break;
            case 473:
                width = 1133;
                break;
            case 474:
                width = 1122;
                break;
            case 475:
                width = 1142;
                break;
            case 476:
                width = 1154;
                break;
            case 477:
                width = 1169;
                break;
            case 478:
                width = 1146;
                break;
            case 479:
                width = 1156;
                break;
            case 480:
                width = 1132;
                break;
            case 481:
                width = 1168;
                break;
            case 482:
                width = 1156;
                break;
            case 483:
                width = 1169;
                break;
            case 484:
                width = 1174;
                break;
            case 485:
                width = 1156;
                break;
            case 486:
                width = 1167;
                break;
            case 487:
                width = 1173;
                break;
            case 488:
                width = 1152;
                break;
            case 489:
                width = 1144;
                break;
            case 490:
                width = 1165;
                break;
            case 491:
                width = 1161;
                break;
            case 492:
                width = 1166;
                break;
            case 493:
                width = 1167;
                break;
            case 494:
                width = 1147;
                break;
            case 495:
                width = 1148;
                break;
            case 496:
                width = 1158;
                break;
            case 497:
                width = 1183;
                break;
            case 498:
                width = 1132;
                break;
            case 499:
                width = 1146;
                break;
            case 500:
                width = 1162;
                break;
            case 501:
                width = 1153;
                break;
            case 502:
                width = 1146;
                break;
            case 503:
                width = 1151;
                break;
            case 504:
                width = 1166;
                break;
            case 505:
                width = 1141;
                break;
            case 506:
                width = 1142;
                break;
            case 507:
                width = 1182;
                break;
            case 508:
                width = 1164;
                break;
            case 509:
                width = 1151;
                break;
            case 510:
                width = 1137;
                break;
            case 511:
                width = 1141;
                break;
            case 512:
                width = 1148;
                break;
            case 513:
                width = 1142;
                break;
            case 514:
                width = 1135;
                break;
            case 515:
                width = 1152;
                break;
            case 516:
                width = 1154;
                break;
            case 517:
                width = 1146;
                break;
            case 518:
                width = 1170;
                break;
            case 519:
                width = 1178;
                break;
            case 520:
                width = 1199;
                break;
            case 521:
                width = 1196;
                break;
            case 522:
                width = 1182;
                break;
            case 523:
                width = 1180;
                break;
            case 524:
                width = 1155;
                break;
            case 525:
                width = 1171;
                break;
            case 526:
                width = 1209;
                break;
            case 527:
                width = 1195;
                break;
            case 528:
                width = 1180;
                break;
            case 529:
                width = 1172;
                break;
            case 530:
                width = 1160;
                break;
            case 531:
                width = 1154;
                break;
            case 532:
                width = 1180;
                break;
            case 533:
                width = 1181;
                break;
            case 534:
                width = 1175;
                break;
            case 535:
                width = 1200;
                break;
            case 536:
                width = 1148;
                break;
            case 537:
                width = 1168;
                break;
            case 538:
                width = 1139;
                break;
            case 539:
                width = 1123;
                break;
            case 540:
                width = 1146;
                break;
            case 541:
                width = 1126;
                break;
            case 542:
                width = 1133;
                break;
            case 543:
                width = 1158;
                break;
            case 544:
                width = 1153;
                break;
            case 545:
                width = 1137;
                break;
            case 546:
                width = 1137;
                break;
            case 547:
                width = 1142;
                break;
            case 548:
                width = 1135;
                break;
            case 549:
                width = 1153;
                break;
            case 550:
                width = 1135;
                break;
            case 551:
                width = 1140;
                break;
            case 552:
                width = 1156;
                break;
            case 553:
                width = 1126;
                break;
            case 554:
                width = 1143;
                break;
            case 555:
                width = 1126;
                break;
            case 556:
                width = 1188;
                break;
            case 557:
                width = 1110;
                break;
            case 558:
                width = 1169;
                break;
            case 559:
                width = 1168;
                break;
            case 560:
                width = 1140;
                break;
            case 561:
                width = 1135;
                break;
            case 562:
                width = 1148;
                break;
            case 563:
                width = 1136;
                break;
            case 564:
                width = 1144;
                break;
            case 565:
                width = 1176;
                break;
            case 566:
                width = 1164;
                break;
            case 567:
                width = 1191;
                break;
            case 568:
                width = 1160;
                break;
            case 569:
                width = 1169;
                break;
            case 570:
                width = 1156;
                break;
            case 571:
                width = 1143;
                break;
            case 572:
                width = 1141;
                break;
            case 573:
                width = 1152;
                break;
            case 574:
                width = 1154;
                break;
            case 575:
                width = 1189;
                break;
            case 576:
                width = 1168;
                break;
            case 577:
                width = 1190;
                break;
            case 578:
                width = 1186;
                break;
            case 579:
                width = 1168;
                break;
            case 580:
                width = 1165;
                break;
            case 581:
                width = 1172;
                break;
            case 582:
                width = 1174;
                break;
            case 583:
                width = 1172;
                break;
            case 584:
                width = 1189;
                break;
            case 585:
                width = 1217;
                break;
            case 586:
                width = 1192;
                break;
            case 587:
                width = 1160;
                break;
            case 588:
                width = 1173;
                break;
            case 589:
                width = 1171;
                break;
            case 590:
                width = 1165;
                break;
            case 591:
                width = 1183;
                break;
            case 592:
                width = 1163;
                break;
            case 593:
                width = 1151;
                break;
            case 594:
                width = 1165;
                break;
            case 595:
                width = 1179;
                break;
            case 596:
                width = 1131;
                break;
            case 597:
                width = 1197;
                break;
            case 598:
                width = 1136;
                break;
            case 599:
                width = 1169;
                break;
            case 600:
                width = 1138;
                break;
            case 601:
                width = 1190;
                break;
            case 602:
                width = 1138;
                break;
            case 603:
                width = 1138;
                break;
            case 604:
                // The last listed width. Page 605 and beyond use the default 1150.
                width = 1122;
                break;
        }
        return width;
    }

    /**
     * Left padding of each AQ page. The forward mappings subtract it from x and the reverse
     * mappings add it back. Pages 1 and 2 are 250, and the other listed values run from 13 on page
     * 158 up to 89 on page 3.
     */
    public static int getXPaddingForAQ(int pageNumber) {
        // Kept only for pages outside 1 to 604, including 0 and negatives.
        int xPaddingForPage = 74;
        switch (pageNumber) {
            case 1:
                // With 250 here, an AQ x of 250 on page 1 maps exactly onto the destination
                // padding: 130 or 33 for Mushaf, 40 for Khazain. getMappedPoint subtracts this
                // value before scaling.
                xPaddingForPage = 250;
                break;
            case 2:
                xPaddingForPage = 250;
                break;
            case 3:
                xPaddingForPage = 89;
                break;
            case 4:
                xPaddingForPage = 71;
                break;
            case 5:
                xPaddingForPage = 71;
                break;
            case 6:
                xPaddingForPage = 40;
                break;
            case 7:
                xPaddingForPage = 55;
                break;
            case 8:
                xPaddingForPage = 60;
                break;
            case 9:
                xPaddingForPage = 63;
                break;
            case 10:
                xPaddingForPage = 56;
                break;
            case 11:
                xPaddingForPage = 59;
                break;
            case 12:
                xPaddingForPage = 63;
                break;
            case 13:
                xPaddingForPage = 83;
                break;
            case 14:
                xPaddingForPage = 67;
                break;
            case 15:
                xPaddingForPage = 69;
                break;
            case 16:
                xPaddingForPage = 48;
                break;
            case 17:
                xPaddingForPage = 35;
                break;
            case 18:
                xPaddingForPage = 56;
                break;
            case 19:
                xPaddingForPage = 69;
                break;
            case 20:
                xPaddingForPage = 71;
                break;
            case 21:
                xPaddingForPage = 67;
                break;
            case 22:
                xPaddingForPage = 69;
                break;
            case 23:
                xPaddingForPage = 64;
                break;
            case 24:
                xPaddingForPage = 65;
                break;
            case 25:
                xPaddingForPage = 71;
                break;
            case 26:
                xPaddingForPage = 70;
                break;
            case 27:
                xPaddingForPage = 57;
                break;
            case 28:
                xPaddingForPage = 73;
                break;
            case 29:
                xPaddingForPage = 74;
                break;
            case 30:
                xPaddingForPage = 63;
                break;
            case 31:
                xPaddingForPage = 68;
                break;
            case 32:
                xPaddingForPage = 71;
                break;
            case 33:
                xPaddingForPage = 62;
                break;
            case 34:
                xPaddingForPage = 67;
                break;
            case 35:
                xPaddingForPage = 68;
                break;
            case 36:
                xPaddingForPage = 73;
                break;
            case 37:
                xPaddingForPage = 42;
                break;
            case 38:
                xPaddingForPage = 75;
                break;
            case 39:
                xPaddingForPage = 71;
                break;
            case 40:
                xPaddingForPage = 72;
                break;
            case 41:
                xPaddingForPage = 75;
                break;
            case 42:
                xPaddingForPage = 62;
                break;
            case 43:
                xPaddingForPage = 74;
                break;
            case 44:
                xPaddingForPage = 76;
                break;
            case 45:
                xPaddingForPage = 68;
                break;
            case 46:
                xPaddingForPage = 76;
                break;
            case 47:
                xPaddingForPage = 73;
                break;
            case 48:
                xPaddingForPage = 73;
                break;
            case 49:
                xPaddingForPage = 73;
                break;
            case 50:
                xPaddingForPage = 60;
                break;
            case 51:
                xPaddingForPage = 67;
                break;
            case 52:
                xPaddingForPage = 70;
                break;
            case 53:
                xPaddingForPage = 69;
                break;
            case 54:
                xPaddingForPage = 64;
                break;
            case 55:
                xPaddingForPage = 65;
                break;
            case 56:
                xPaddingForPage = 65;
                break;
            case 57:
                xPaddingForPage = 66;
                break;
            case 58:
                xPaddingForPage = 61;
                break;
            case 59:
                xPaddingForPage = 73;
                break;
            case 60:
                xPaddingForPage = 73;
                break;
            case 61:
                xPaddingForPage = 64;
                break;
            case 62:
                xPaddingForPage = 70;
                break;
            case 63:
                xPaddingForPage = 68;
                break;
            case 64:
                xPaddingForPage = 68;
                break;
            case 65:
                xPaddingForPage = 70;
                break;
            case 66:
                xPaddingForPage = 71;
                break;
            case 67:
                xPaddingForPage = 69;
                break;
            case 68:
                xPaddingForPage = 72;
                break;
            case 69:
                xPaddingForPage = 69;
                break;
            case 70:
                xPaddingForPage = 55;
                break;
            case 71:
                xPaddingForPage = 57;
                break;
            case 72:
                xPaddingForPage = 59;
                break;
            case 73:
                xPaddingForPage = 70;
                break;
            case 74:
                xPaddingForPage = 66;
                break;
            case 75:
                xPaddingForPage = 67;
                break;
            case 76:
                xPaddingForPage = 65;
                break;
            case 77:
                xPaddingForPage = 62;
                break;
            case 78:
                xPaddingForPage = 68;
                break;
            case 79:
                xPaddingForPage = 74;
                break;
            case 80:
                xPaddingForPage = 72;
                break;
            case 81:
                xPaddingForPage = 72;
                break;
            case 82:
                xPaddingForPage = 76;
                break;
            case 83:
                xPaddingForPage = 70;
                break;
            case 84:
                xPaddingForPage = 77;
                break;
            case 85:
                xPaddingForPage = 63;
                break;
            case 86:
                xPaddingForPage = 66;
                break;
            case 87:
                xPaddingForPage = 60;
                break;
            case 88:
                xPaddingForPage = 74;
                break;
            case 89:
                xPaddingForPage = 63;
                break;
            case 90:
                xPaddingForPage = 61;
                break;
            case 91:
                xPaddingForPage = 72;
                break;
            case 92:
                xPaddingForPage = 63;
                break;
            case 93:
                xPaddingForPage = 70;
                break;
            case 94:
                xPaddingForPage = 59;
                break;
            case 95:
                xPaddingForPage = 66;
                break;
            case 96:
                xPaddingForPage = 65;
                break;
            case 97:
                xPaddingForPage = 72;
                break;
            case 98:
                xPaddingForPage = 62;
                break;
            case 99:
                xPaddingForPage = 69;
                break;
            case 100:
                xPaddingForPage = 54;
                break;
            case 101:
                xPaddingForPage = 63;
                break;
            case 102:
                xPaddingForPage = 66;
                break;
            case 103:
                xPaddingForPage = 67;
                break;
            case 104:
                xPaddingForPage = 62;
                break;
            case 105:
                xPaddingForPage = 52;
                break;
            case 106:
                xPaddingForPage = 59;
                break;
            case 107:
                xPaddingForPage = 42;
                break;
            case 108:
                xPaddingForPage = 63;
                break;
            case 109:
                xPaddingForPage = 70;
                break;
            case 110:
                xPaddingForPage = 60;
                break;
            case 111:
                xPaddingForPage = 58;
                break;
            case 112:
                xPaddingForPage = 65;
                break;
            case 113:
                xPaddingForPage = 63;
                break;
            case 114:
                xPaddingForPage = 62;
                break;
            case 115:
                xPaddingForPage = 67;
                break;
            case 116:
                xPaddingForPage = 71;
                break;
            case 117:
                xPaddingForPage = 57;
                break;
            case 118:
                xPaddingForPage = 67;
                break;
            case 119:
                xPaddingForPage = 69;
                break;
            case 120:
                xPaddingForPage = 60;
                break;
            case 121:
                xPaddingForPage = 66;
                break;
            case 122:
                xPaddingForPage = 64;
                break;
            case 123:
                xPaddingForPage = 59;
                break;
            case 124:
                xPaddingForPage = 64;
                break;
            case 125:
                xPaddingForPage = 55;
                break;
            case 126:
                xPaddingForPage = 69;
                break;
            case 127:
                xPaddingForPage = 58;
                break;
            case 128:
                xPaddingForPage = 64;
                break;
            case 129:
                xPaddingForPage = 59;
                break;
            case 130:
                xPaddingForPage = 61;
                break;
            case 131:
                xPaddingForPage = 72;
                break;
            case 132:
                xPaddingForPage = 64;
                break;
            case 133:
                xPaddingForPage = 61;
                break;
            case 134:
                xPaddingForPage = 51;
                break;
            case 135:
                xPaddingForPage = 45;
                break;
            case 136:
                xPaddingForPage = 68;
                break;
            case 137:
                xPaddingForPage = 57;
                break;
            case 138:
                xPaddingForPage = 61;
                break;
            case 139:
                xPaddingForPage = 68;
                break;
            case 140:
                xPaddingForPage = 40;
                break;
            case 141:
                xPaddingForPage = 62;
                break;
            case 142:
                xPaddingForPage = 66;
                break;
            case 143:
                xPaddingForPage = 61;
                break;
            case 144:
                xPaddingForPage = 68;
                break;
            case 145:
                xPaddingForPage = 67;
                break;
            case 146:
                xPaddingForPage = 56;
                break;
            case 147:
                xPaddingForPage = 68;
                break;
            case 148:
                xPaddingForPage = 70;
                break;
            case 149:
                xPaddingForPage = 59;
                break;
            case 150:
                xPaddingForPage = 49;
                break;
            case 151:
                xPaddingForPage = 63;
                break;
            case 152:
                xPaddingForPage = 61;
                break;
            case 153:
                xPaddingForPage = 46;
                break;
            case 154:
                xPaddingForPage = 61;
                break;
            case 155:
                xPaddingForPage = 69;
                break;
            case 156:
                xPaddingForPage = 51;
                break;
            case 157:
                xPaddingForPage = 68;
                break;
            case 158:
                // Page 158 has the smallest padding, 13, with width 1199. On the Khazain layout an
                // AQ x of 13 maps to 40, and an AQ x of 613 maps to 40 + 600 / 1.4802 ≈ 445.3.
                xPaddingForPage = 13;
                break;
            case 159:
                xPaddingForPage = 67;
                break;
            case 160:
                xPaddingForPage = 73;
                break;
            case 161:
                xPaddingForPage = 52;
                break;
            case 162:
                xPaddingForPage = 50;
                break;
            case 163:
                xPaddingForPage = 78;
                break;
            case 164:
                xPaddingForPage = 40;
                break;
            case 165:
                xPaddingForPage = 45;
                break;
            case 166:
                xPaddingForPage = 65;
                break;
            case 167:
                xPaddingForPage = 67;
                break;
            case 168:
                xPaddingForPage = 62;
                break;
            case 169:
                xPaddingForPage = 57;
                break;
            case 170:
                xPaddingForPage = 66;
                break;
            case 171:
                xPaddingForPage = 61;
                break;
            case 172:
                xPaddingForPage = 60;
                break;
            case 173:
                xPaddingForPage = 61;
                break;
            case 174:
                xPaddingForPage = 47;
                break;
            case 175:
                xPaddingForPage = 51;
                break;
            case 176:
                xPaddingForPage = 60;
                break;
            case 177:
                xPaddingForPage = 61;
                break;
            case 178:
                xPaddingForPage = 48;
                break;
            case 179:
                xPaddingForPage = 62;
                break;
            case 180:
                xPaddingForPage = 54;
                break;
            case 181:
                xPaddingForPage = 67;
                break;
            case 182:
                xPaddingForPage = 71;
                break;
            case 183:
                xPaddingForPage = 67;
                break;
            case 184:
                xPaddingForPage = 53;
                break;
            case 185:
                xPaddingForPage = 53;
                break;
            case 186:
                xPaddingForPage = 51;
                break;
            case 187:
                xPaddingForPage = 59;
                break;
            case 188:
                xPaddingForPage = 57;
                break;
            case 189:
                xPaddingForPage = 24;
                break;
            case 190:
                xPaddingForPage = 47;
                break;
            case 191:
                xPaddingForPage = 56;
                break;
            case 192:
                xPaddingForPage = 50;
                break;
            case 193:
                xPaddingForPage = 42;
                break;
            case 194:
                xPaddingForPage = 44;
                break;
            case 195:
                xPaddingForPage = 59;
                break;
            case 196:
                xPaddingForPage = 62;
                break;
            case 197:
                xPaddingForPage = 51;
                break;
            case 198:
                xPaddingForPage = 37;
                break;
            case 199:
                xPaddingForPage = 52;
                break;
            case 200:
                xPaddingForPage = 61;
                break;
            case 201:
                xPaddingForPage = 57;
                break;
            case 202:
                xPaddingForPage = 66;
                break;
            case 203:
                xPaddingForPage = 66;
                break;
            case 204:
                xPaddingForPage = 63;
                break;
            case 205:
                xPaddingForPage = 56;
                break;
            case 206:
                xPaddingForPage = 61;
                break;
            case 207:
                xPaddingForPage = 63;
                break;
            case 208:
                xPaddingForPage = 66;
                break;
            case 209:
                xPaddingForPage = 39;
                break;
            case 210:
                xPaddingForPage = 30;
                break;
            case 211:
                xPaddingForPage = 46;
                break;
            case 212:
                xPaddingForPage = 65;
                break;
            case 213:
                xPaddingForPage = 42;
                break;
            case 214:
                xPaddingForPage = 45;
                break;
            case 215:
                xPaddingForPage = 60;
                break;
            case 216:
                xPaddingForPage = 33;
                break;
            case 217:
                xPaddingForPage = 65;
                break;
            case 218:
                xPaddingForPage = 59;
                break;
            case 219:
                xPaddingForPage = 57;
                break;
            case 220:
                xPaddingForPage = 59;
                break;
            case 221:
                xPaddingForPage = 58;
                break;
            case 222:
                xPaddingForPage = 58;
                break;
            case 223:
                xPaddingForPage = 60;
                break;
            case 224:
                xPaddingForPage = 33;
                break;
            case 225:
                xPaddingForPage = 60;
                break;
            case 226:
                xPaddingForPage = 56;
                break;
            case 227:
                xPaddingForPage = 73;
                break;
            case 228:
                xPaddingForPage = 58;
                break;
            case 229:
                xPaddingForPage = 69;
                break;
            case 230:
                xPaddingForPage = 38;
                break;
            case 231:
                xPaddingForPage = 55;
                break;
            case 232:
                xPaddingForPage = 67;
                break;
            case 233:
                xPaddingForPage = 61;
                break;
            case 234:
                xPaddingForPage = 61;
                break;
            case 235:
                xPaddingForPage = 47;
                break;
            case 236:
                xPaddingForPage = 66;
                break;
            case 237:
                xPaddingForPage = 64;
                break;
            case 238:
                xPaddingForPage = 64;
                break;
            case 239:
                xPaddingForPage = 57;
                break;
            case 240:
                xPaddingForPage = 62;
                break;
            case 241:
                xPaddingForPage = 65;
                break;
            case 242:
                xPaddingForPage = 62;
                break;
            case 243:
                xPaddingForPage = 66;
                break;
            case 244:
                xPaddingForPage = 48;
                break;
            case 245:
                xPaddingForPage = 61;
                break;
            case 246:
                xPaddingForPage = 58;
                break;
            case 247:
                xPaddingForPage = 58;
                break;
            case 248:
                xPaddingForPage = 66;
                break;
            case 249:
                xPaddingForPage = 54;
                break;
            case 250:
                xPaddingForPage = 61;
                break;
            case 251:
                xPaddingForPage = 53;
                break;
            case 252:
                xPaddingForPage = 56;
                break;
            case 253:
                xPaddingForPage = 59;
                break;
            case 254:
                xPaddingForPage = 42;
                break;
            case 255:
                xPaddingForPage = 52;
                break;
            case 256:
                xPaddingForPage = 54;
                break;
            case 257:
                xPaddingForPage = 59;
                break;
            case 258:
                xPaddingForPage = 58;
                break;
            case 259:
                xPaddingForPage = 45;
                break;
            case 260:
                xPaddingForPage = 42;
                break;
            case 261:
                xPaddingForPage = 56;
                break;
            case 262:
                xPaddingForPage = 51;
                break;
            case 263:
                xPaddingForPage = 53;
                break;
            case 264:
                xPaddingForPage = 48;
                break;
            case 265:
                xPaddingForPage = 50;
                break;
            case 266:
                xPaddingForPage = 52;
                break;
            case 267:
                xPaddingForPage = 51;
                break;
            case 268:
                xPaddingForPage = 53;
                break;
            case 269:
                xPaddingForPage = 49;
                break;
            case 270:
                xPaddingForPage = 85;
                break;
            case 271:
                xPaddingForPage = 61;
                break;
            case 272:
                xPaddingForPage = 50;
                break;
            case 273:
                xPaddingForPage = 40;
                break;
            case 274:
                xPaddingForPage = 48;
                break;
            case 275:
                xPaddingForPage = 65;
                break;
            case 276:
                xPaddingForPage = 56;
                break;
            case 277:
                xPaddingForPage = 55;
                break;
            case 278:
                xPaddingForPage = 52;
                break;
            case 279:
                xPaddingForPage = 65;
                break;
            case 280:
                xPaddingForPage = 64;
                break;
            case 281:
                xPaddingForPage = 42;
                break;
            case 282:
                xPaddingForPage = 56;
                break;
            case 283:
                xPaddingForPage = 59;
                break;
            case 284:
                xPaddingForPage = 52;
                break;
            case 285:
                xPaddingForPage = 46;
                break;
            case 286:
                xPaddingForPage = 53;
                break;
            case 287:
                xPaddingForPage = 51;
                break;
            case 288:
                xPaddingForPage = 59;
                break;
            case 289:
                xPaddingForPage = 50;
                break;
            case 290:
                xPaddingForPage = 50;
                break;
            case 291:
                xPaddingForPage = 37;
                break;
            case 292:
                xPaddingForPage = 58;
                break;
            case 293:
                xPaddingForPage = 43;
                break;
            case 294:
                xPaddingForPage = 43;
                break;
            case 295:
                xPaddingForPage = 60;
                break;
            case 296:
                xPaddingForPage = 61;
                break;
            case 297:
                xPaddingForPage = 52;
                break;
            case 298:
                xPaddingForPage = 44;
                break;
            case 299:
                xPaddingForPage = 63;
                break;
            case 300:
                xPaddingForPage = 63;
                break;
            case 301:
                xPaddingForPage = 59;
                break;
            case 302:
                xPaddingForPage = 66;
                break;
            case 303:
                xPaddingForPage = 59;
                break;
            case 304:
                xPaddingForPage = 64;
                break;
            case 305:
                xPaddingForPage = 73;
                break;
            case 306:
                xPaddingForPage = 71;
                break;
            case 307:
                xPaddingForPage = 75;
                break;
            case 308:
                xPaddingForPage = 46;
                break;
            case 309:
                xPaddingForPage = 66;
                break;
            case 310:
                xPaddingForPage = 71;
                break;
            case 311:
                xPaddingForPage = 52;
                break;
            case 312:
                xPaddingForPage = 58;
                break;
            case 313:
                xPaddingForPage = 50;
                break;
            case 314:
                xPaddingForPage = 50;
                break;
            case 315:
                xPaddingForPage = 57;
                break;
            case 316:
                xPaddingForPage = 62;
                break;
            case 317:
                xPaddingForPage = 54;
                break;
            case 318:
                xPaddingForPage = 60;
                break;
            case 319:
                xPaddingForPage = 64;
                break;
            case 320:
                xPaddingForPage = 49;
                break;
            case 321:
                xPaddingForPage = 61;
                break;
            case 322:
                xPaddingForPage = 64;
                break;
            case 323:
                xPaddingForPage = 39;
                break;
            case 324:
                xPaddingForPage = 46;
                break;
            case 325:
                xPaddingForPage = 63;
                break;
            case 326:
                xPaddingForPage = 57;
                break;
            case 327:
                xPaddingForPage = 56;
                break;
            case 328:
                xPaddingForPage = 59;
                break;
            case 329:
                xPaddingForPage = 65;
                break;
            case 330:
                xPaddingForPage = 69;
                break;
            case 331:
                xPaddingForPage = 68;
                break;
            case 332:
                xPaddingForPage = 52;
                break;
            case 333:
                xPaddingForPage = 57;
                break;
            case 334:
                xPaddingForPage = 62;
                break;
            case 335:
                xPaddingForPage = 57;
                break;
            case 336:
                xPaddingForPage = 32;
                break;
            case 337:
                xPaddingForPage = 51;
                break;
            case 338:
                xPaddingForPage = 42;
                break;
            case 339:
                xPaddingForPage = 58;
                break;
            case 340:
                xPaddingForPage = 62;
                break;
            case 341:
                xPaddingForPage = 59;
                break;
            case 342:
                xPaddingForPage = 47;
                break;
            case 343:
                xPaddingForPage = 63;
                break;
            case 344:
                xPaddingForPage = 62;
                break;
            case 345:
                xPaddingForPage = 37;
                break;
            case 346:
                xPaddingForPage = 48;
                break;
            case 347:
                xPaddingForPage = 46;
                break;
            case 348:
                xPaddingForPage = 53;
                break;
            case 349:
                xPaddingForPage = 45;
                break;
            case 350:
                xPaddingForPage = 54;
                break;
            case 351:
                xPaddingForPage = 58;
                break;
            case 352:
                xPaddingForPage = 62;
                break;
            case 353:
                xPaddingForPage = 52;
                break;
            case 354:
                xPaddingForPage = 50;
                break;
            case 355:
                xPaddingForPage = 53;
                break;
            case 356:
                xPaddingForPage = 69;
                break;
            case 357:
                xPaddingForPage = 62;
                break;
            case 358:
                xPaddingForPage = 65;
                break;
            case 359:
                xPaddingForPage = 58;
                break;
            case 360:
                xPaddingForPage = 66;
                break;
            case 361:
                xPaddingForPage = 65;
                break;
            case 362:
                xPaddingForPage = 59;
                break;
            case 363:
                xPaddingForPage = 62;
                break;
            case 364:
                xPaddingForPage = 55;
                break;
            case 365:
                xPaddingForPage = 51;
                break;
            case 366:
                xPaddingForPage = 70;
                break;
            case 367:
                xPaddingForPage = 45;
                break;
            case 368:
                xPaddingForPage = 46;
                break;
            case 369:
                xPaddingForPage = 38;
                break;
            case 370:
                xPaddingForPage = 55;
                break;
            case 371:
                xPaddingForPage = 56;
                break;
            case 372:
                xPaddingForPage = 42;
                break;
            case 373:
                xPaddingForPage = 49;
                break;
            case 374:
                xPaddingForPage = 47;
                break;
            case 375:
                xPaddingForPage = 47;
                break;
            case 376:
                xPaddingForPage = 46;
                break;
            case 377:
                xPaddingForPage = 47;
                break;
            case 378:
                xPaddingForPage = 57;
                break;
            case 379:
                xPaddingForPage = 62;
                break;
            case 380:
                xPaddingForPage = 65;
                break;
            case 381:
                xPaddingForPage = 66;
                break;
            case 382:
                xPaddingForPage = 65;
                break;
            case 383:
                xPaddingForPage = 66;
                break;
            case 384:
                xPaddingForPage = 59;
                break;
            case 385:
                xPaddingForPage = 59;
                break;
            case 386:
                xPaddingForPage = 62;
                break;
            case 387:
                xPaddingForPage = 56;
                break;
            case 388:
                xPaddingForPage = 67;
                break;
            case 389:
                xPaddingForPage = 64;
                break;
            case 390:
                xPaddingForPage = 59;
                break;
            case 391:
                xPaddingForPage = 66;
                break;
            case 392:
                xPaddingForPage = 65;
                break;
            case 393:
                xPaddingForPage = 70;
                break;
            case 394:
                xPaddingForPage = 77;
                break;
            case 395:
                xPaddingForPage = 71;
                break;
            case 396:
                xPaddingForPage = 67;
                break;
            case 397:
                xPaddingForPage = 70;
                break;
            case 398:
                xPaddingForPage = 66;
                break;
            case 399:
                xPaddingForPage = 63;
                break;
            case 400:
                xPaddingForPage = 66;
                break;
            case 401:
                xPaddingForPage = 53;
                break;
            case 402:
                xPaddingForPage = 60;
                break;
            case 403:
                xPaddingForPage = 46;
                break;
            case 404:
                xPaddingForPage = 53;
                break;
            case 405:
                xPaddingForPage = 55;
                break;
            case 406:
                xPaddingForPage = 63;
                break;
            case 407:
                xPaddingForPage = 42;
                break;
            case 408:
                xPaddingForPage = 61;
                break;
            case 409:
                xPaddingForPage = 51;
                break;
            case 410:
                xPaddingForPage = 53;
                break;
            case 411:
                xPaddingForPage = 55;
                break;
            case 412:
                xPaddingForPage = 50;
                break;
            case 413:
                xPaddingForPage = 46;
                break;
            case 414:
                xPaddingForPage = 63;
                break;
            case 415:
                xPaddingForPage = 66;
                break;
            case 416:
                xPaddingForPage = 57;
                break;
            case 417:
                xPaddingForPage = 56;
                break;
            case 418:
                xPaddingForPage = 48;
                break;
            case 419:
                xPaddingForPage = 60;
                break;
            case 420:
                xPaddingForPage = 63;
                break;
            case 421:
                xPaddingForPage = 63;
                break;
            case 422:
                xPaddingForPage = 63;
                break;
            case 423:
                xPaddingForPage = 38;
                break;
            case 424:
                xPaddingForPage = 65;
                break;
            case 425:
                xPaddingForPage = 65;
                break;
            case 426:
                xPaddingForPage = 59;
                break;
            case 427:
                xPaddingForPage = 59;
                break;
            case 428:
                xPaddingForPage = 68;
                break;
            case 429:
                xPaddingForPage = 64;
                break;
            case 430:
                xPaddingForPage = 55;
                break;
            case 431:
                xPaddingForPage = 52;
                break;
            case 432:
                xPaddingForPage = 61;
                break;
            case 433:
                xPaddingForPage = 43;
                break;
            case 434:
                xPaddingForPage = 52;
                break;
            case 435:
                xPaddingForPage = 45;
                break;
            case 436:
                xPaddingForPage = 62;
                break;
            case 437:
                xPaddingForPage = 53;
                break;
            case 438:
                xPaddingForPage = 58;
                break;
            case 439:
                xPaddingForPage = 65;
                break;
            case 440:
                xPaddingForPage = 47;
                break;
            case 441:
                xPaddingForPage = 42;
                break;
            case 442:
                xPaddingForPage = 62;
                break;
            case 443:
                xPaddingForPage = 55;
                break;
            case 444:
                xPaddingForPage = 50;
                break;
            case 445:
                xPaddingForPage = 68;
                break;
            case 446:
                xPaddingForPage = 34;
                break;
            case 447:
                xPaddingForPage = 56;
                break;
            case 448:
                xPaddingForPage = 59;
                break;
            case 449:
                xPaddingForPage = 43;
                break;
            case 450:
                xPaddingForPage = 48;
                break;
            case 451:
                xPaddingForPage = 49;
                break;
            case 452:
                xPaddingForPage = 44;
                break;
            case 453:
                xPaddingForPage = 49;
                break;
            case 454:
                xPaddingForPage = 64;
                break;
            case 455:
                xPaddingForPage = 37;
                break;
            case 456:
                xPaddingForPage = 49;
                break;
            case 457:
                xPaddingForPage = 41;
                break;
            case 458:
                xPaddingForPage = 66;
                break;
            case 459:
                xPaddingForPage = 65;
                break;
            case 460:
                xPaddingForPage = 63;
                break;
            case 461:
                xPaddingForPage = 55;
                break;
            case 462:
                xPaddingForPage = 57;
                break;
            case 463:
                xPaddingForPage = 67;
                break;
            case 464:
                xPaddingForPage = 64;
                break;
            case 465:
                xPaddingForPage = 54;
                break;
            case 466:
                xPaddingForPage = 61;
                break;
            case 467:
                xPaddingForPage = 68;
                break;
            case 468:
                xPaddingForPage = 65;
                break;
            case 469:
                xPaddingForPage = 56;
                break;
            case 470:
                xPaddingForPage = 59;
                break;
            case 471:
                xPaddingForPage = 59;
                break;
            case 472:
                xPaddingForPage = 58;
                break;
            case 473:
                xPaddingForPage = 67;
                break;
            case 474:
                xPaddingForPage = 73;
                break;
            case 475:
                xPaddingForPage = 62;
                break;
            case 476:
                xPaddingForPage = 57;
                break;
            case 477:
                xPaddingForPage = 49;
                break;
            case 478:
                xPaddingForPage = 58;
                break;
            case 479:
                xPaddingForPage = 53;
                break;
            case 480:
                xPaddingForPage = 67;
                break;
            case 481:
                xPaddingForPage = 53;
                break;
            case 482:
                xPaddingForPage = 58;
                break;
            case 483:
                xPaddingForPage = 51;
                break;
            case 484:
                xPaddingForPage = 48;
                break;
            case 485:
                xPaddingForPage = 56;
                break;
            case 486:
                xPaddingForPage = 52;
                break;
            case 487:
                xPaddingForPage = 49;
                break;
            case 488:
                xPaddingForPage = 60;
                break;
            case 489:
                xPaddingForPage = 64;
                break;
            case 490:
                xPaddingForPage = 53;
                break;
            case 491:
                xPaddingForPage = 53;
                break;
            case 492:
                xPaddingForPage = 52;
                break;
            case 493:
                xPaddingForPage = 52;
                break;
            case 494:
                xPaddingForPage = 61;
                break;
            case 495:
                xPaddingForPage = 58;
                break;
            case 496:
                xPaddingForPage = 56;
                break;
            case 497:
                xPaddingForPage = 44;
                break;
            case 498:
                xPaddingForPage = 66;
                break;
            case 499:
                xPaddingForPage = 64;
                break;
            case 500:
                xPaddingForPage = 53;
                break;
            case 501:
                xPaddingForPage = 59;
                break;
            case 502:
                xPaddingForPage = 62;
                break;
            case 503:
                xPaddingForPage = 60;
                break;
            case 504:
                xPaddingForPage = 52;
                break;
            case 505:
                xPaddingForPage = 64;
                break;
            case 506:
                xPaddingForPage = 64;
                break;
            case 507:
                xPaddingForPage = 44;
                break;
            case 508:
                xPaddingForPage = 54;
                break;
            case 509:
                xPaddingForPage = 58;
                break;
            case 510:
                xPaddingForPage = 65;
                break;
            case 511:
                xPaddingForPage = 64;
                break;
            case 512:
                xPaddingForPage = 61;
                break;
            case 513:
                xPaddingForPage = 64;
                break;
            case 514:
                xPaddingForPage = 68;
                break;
            case 515:
                xPaddingForPage = 59;
                break;
            case 516:
                xPaddingForPage = 59;
                break;
            case 517:
                xPaddingForPage = 62;
                break;
            case 518:
                xPaddingForPage = 51;
                break;
            case 519:
                xPaddingForPage = 46;
                break;
            case 520:
                xPaddingForPage = 37;
                break;
            case 521:
                xPaddingForPage = 37;
                break;
            case 522:
                xPaddingForPage = 44;
                break;
            case 523:
                xPaddingForPage = 46;
                break;
            case 524:
                xPaddingForPage = 56;
                break;
            case 525:
                xPaddingForPage = 51;
                break;
            case 526:
                xPaddingForPage = 30;
                break;
            case 527:
                xPaddingForPage = 38;
                break;
            case 528:
                xPaddingForPage = 45;
                break;
            case 529:
                xPaddingForPage = 50;
                break;
            case 530:
                xPaddingForPage = 55;
                break;
            case 531:
                xPaddingForPage = 58;
                break;
            case 532:
                xPaddingForPage = 46;
                break;
            case 533:
                xPaddingForPage = 44;
                break;
            case 534:
                xPaddingForPage = 47;
                break;
            case 535:
                xPaddingForPage = 30;
                break;
            case 536:
                xPaddingForPage = 58;
                break;
            case 537:
                xPaddingForPage = 51;
                break;
            case 538:
                xPaddingForPage = 64;
                break;
            case 539:
                xPaddingForPage = 70;
                break;
            case 540:
                xPaddingForPage = 61;
                break;
            case 541:
                xPaddingForPage = 71;
                break;
            case 542:
                xPaddingForPage = 67;
                break;
            case 543:
                xPaddingForPage = 57;
                break;
            case 544:
                xPaddingForPage = 60;
                break;
            case 545:
                xPaddingForPage = 67;
                break;
            case 546:
                xPaddingForPage = 66;
                break;
            case 547:
                xPaddingForPage = 61;
                break;
            case 548:
                xPaddingForPage = 68;
                break;
            case 549:
                xPaddingForPage = 57;
                break;
            case 550:
                xPaddingForPage = 67;
                break;
            case 551:
                xPaddingForPage = 64;
                break;
            case 552:
                xPaddingForPage = 54;
                break;
            case 553:
                xPaddingForPage = 70;
                break;
            case 554:
                xPaddingForPage = 60;
                break;
            case 555:
                xPaddingForPage = 69;
                break;
            case 556:
                // Page 556 is the other near-zero padding, with width 1188. Page 556 is even, so
                // with the Mushaf even-side padding an AQ x of 614 maps to 130 + 600 / (1188 /
                // 609) ≈ 437.6.
                xPaddingForPage = 14;
                break;
            case 557:
                xPaddingForPage = 81;
                break;
            case 558:
                xPaddingForPage = 51;
                break;
            case 559:
                xPaddingForPage = 52;
                break;
            case 560:
                xPaddingForPage = 65;
                break;
            case 561:
                xPaddingForPage = 66;
                break;
            case 562:
                xPaddingForPage = 62;
                break;
            case 563:
                xPaddingForPage = 68;
                break;
            case 564:
                xPaddingForPage = 63;
                break;
            case 565:
                xPaddingForPage = 48;
                break;
            case 566:
                xPaddingForPage = 53;
                break;
            case 567:
                xPaddingForPage = 41;
                break;
            case 568:
                xPaddingForPage = 55;
                break;
            case 569:
                xPaddingForPage = 52;
                break;
            case 570:
                xPaddingForPage = 58;
                break;
            case 571:
                xPaddingForPage = 64;
                break;
            case 572:
                xPaddingForPage = 66;
                break;
            case 573:
                xPaddingForPage = 59;
                break;
            case 574:
                xPaddingForPage = 58;
                break;
            case 575:
                xPaddingForPage = 42;
                break;
            case 576:
                xPaddingForPage = 51;
                break;
            case 577:
                xPaddingForPage = 42;
                break;
            case 578:
                xPaddingForPage = 43;
                break;
            case 579:
                xPaddingForPage = 51;
                break;
            case 580:
                xPaddingForPage = 53;
                break;
            case 581:
                xPaddingForPage = 51;
                break;
            case 582:
                xPaddingForPage = 48;
                break;
            case 583:
                xPaddingForPage = 50;
                break;
            case 584:
                xPaddingForPage = 42;
                break;
            case 585:
                xPaddingForPage = 27;
                break;
            case 586:
                xPaddingForPage = 41;
                break;
            case 587:
                xPaddingForPage = 55;
                break;
            case 588:
                xPaddingForPage = 50;
                break;
            case 589:
                xPaddingForPage = 49;
                break;
            case 590:
                xPaddingForPage = 53;
                break;
            case 591:
                xPaddingForPage = 45;
                break;
            case 592:
                xPaddingForPage = 53;
                break;
            case 593:
                xPaddingForPage = 59;
                break;
            case 594:
                xPaddingForPage = 53;
                break;
            case 595:
                xPaddingForPage = 46;
                break;
            case 596:
                xPaddingForPage = 70;
                break;
            case 597:
                xPaddingForPage = 41;
                break;
            case 598:
                xPaddingForPage = 68;
                break;
            case 599:
                xPaddingForPage = 51;
                break;
            case 600:
                xPaddingForPage = 66;
                break;
            case 601:
                xPaddingForPage = 39;
                break;
            case 602:
                xPaddingForPage = 65;
                break;
            case 603:
                xPaddingForPage = 65;
                break;
            case 604:
                // The last listed x padding. It equals the default of 74, so page 605 and beyond
                // get the same padding as page 604.
                xPaddingForPage = 74;
                break;
        }
        return xPaddingForPage;
    }

    /**
     * Top padding of each AQ page, set in two steps: a default by range, then a switch that
     * overrides only the pages it lists. getYPaddingForMushaf and getYPaddingForKhazain are built
     * from it, so changing a value here moves that page in all four mapping methods at once.
     */
    public static int getYPaddingForAQ(int pageNumber) {
        // Kept only for pages outside 1 to 604, because pages 1 and 2 have their own cases and
        // pages 3 to 604 are reset to 30 below. Page 0 or 605 gives 74, and getYPaddingForMushaf
        // then gives (int)(44 × 0.451) = 19.
        int yPaddingForPage = 74;
        // every page not listed below uses the standard top padding
        if (pageNumber >= 3 && pageNumber <= 604) {
            // This reset has to come before the switch. Placed after it, it would overwrite every
            // listed page from 3 to 604 with 30 again.
            yPaddingForPage = 30;
        }
        switch (pageNumber) {
            case 1:
                // Page 1's 254 gives a Mushaf offset of (int)(224 × 0.451) = 101 and a Khazain
                // offset of (int)(224 × 0.626) = 140.
                yPaddingForPage = 254;
                break;
            case 2:
                // Page 2's 341 is the largest top padding in the table. It gives a Mushaf offset
                // of (int)(311 × 0.451) = 140 and a Khazain offset of (int)(311 × 0.626) = 194.
                yPaddingForPage = 341;
                break;
            // Most listed pages fall near 280 to 305 or near 130 to 160. Page 50's 296 gives a
            // Mushaf offset of 119 and a Khazain offset of 166.
            case 50:
                yPaddingForPage = 296;
                break;
            case 77:
                yPaddingForPage = 149;
                break;
            case 128:
                yPaddingForPage = 294;
                break;
            case 151:
                yPaddingForPage = 296;
                break;
            case 177:
                yPaddingForPage = 288;
                break;
            case 187:
                yPaddingForPage = 156;
                break;
            case 208:
                yPaddingForPage = 149;
                break;
            case 249:
                yPaddingForPage = 283;
                break;
            case 262:
                yPaddingForPage = 296;
                break;
            case 270:
                // Page 270 is the only listed value below the standard 30. Its offsets are
                // (int)(−2 × 0.451) = 0 for Mushaf and (int)(−2 × 0.626) = −1 for Khazain, because
                // the cast truncates toward zero.
                yPaddingForPage = 28;
                break;
            case 282:
                yPaddingForPage = 291;
                break;
            case 305:
                yPaddingForPage = 295;
                break;
            case 322:
                yPaddingForPage = 302;
                break;
            case 332:
                yPaddingForPage = 137;
                break;
            case 342:
                yPaddingForPage = 140;
                break;
            case 350:
                yPaddingForPage = 135;
                break;
            case 367:
                yPaddingForPage = 149;
                break;
            case 377:
                yPaddingForPage = 149;
                break;
            case 411:
                yPaddingForPage = 295;
                break;
            case 415:
                yPaddingForPage = 149;
                break;
            case 418:
                yPaddingForPage = 133;
                break;
            case 428:
                yPaddingForPage = 296;
                break;
            case 446:
                yPaddingForPage = 147;
                break;
            case 453:
                yPaddingForPage = 149;
                break;
            case 477:
                yPaddingForPage = 291;
                break;
            case 483:
                yPaddingForPage = 289;
                break;
            case 496:
                yPaddingForPage = 295;
                break;
            case 499:
                yPaddingForPage = 149;
                break;
            case 507:
                yPaddingForPage = 147;
                break;
            case 511:
                yPaddingForPage = 295;
                break;
            case 518:
                yPaddingForPage = 294;
                break;
            case 526:
                yPaddingForPage = 148;
                break;
            case 542:
                yPaddingForPage = 289;
                break;
            case 549:
                yPaddingForPage = 147;
                break;
            case 553:
                yPaddingForPage = 294;
                break;
            case 556:
                yPaddingForPage = 132;
                break;
            case 558:
                yPaddingForPage = 146;
                break;
            case 560:
                yPaddingForPage = 281;
                break;
            case 562:
                yPaddingForPage = 291;
                break;
            case 572:
                yPaddingForPage = 289;
                break;
            case 574:
                yPaddingForPage = 292;
                break;
            case 582:
                yPaddingForPage = 295;
                break;
            case 585:
                yPaddingForPage = 142;
                break;
            case 586:
                yPaddingForPage = 300;
                break;
            case 587:
                yPaddingForPage = 149;
                break;
            case 590:
                yPaddingForPage = 295;
                break;
            case 591:
                yPaddingForPage = 143;
                break;
            case 593:
                yPaddingForPage = 293;
                break;
            case 595:
                yPaddingForPage = 142;
                break;
            case 597:
                yPaddingForPage = 301;
                break;
            case 598:
                yPaddingForPage = 293;
                break;
            case 601:
                yPaddingForPage = 287;
                break;
            case 602:
                yPaddingForPage = 304;
                break;
            case 603:
                yPaddingForPage = 291;
                break;
            case 604:
                // Page 604 is listed at 289 while pages beyond 604 return 74. Past the end of the
                // table the top padding therefore drops sharply, unlike the x padding, which stays
                // at 74 on both sides of that point.
                yPaddingForPage = 289;
                break;
        }
        return yPaddingForPage;
    }

    /**
     * Gives a fixed true or false for each surah number 1 to 114, taken only from this switch and
     * not from the page tables. Any other number, including 0 and 115, returns false.
     */
    public static boolean isSurahOverFlow(int surahNo) {
        // Each case returns directly, so no break statements are needed and there is no
        // fall-through from one case to the next.
        switch (surahNo) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                // Surah 4 is the first number for which this returns true; 1, 2 and 3 return
                // false.
                return true;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return false;
            case 8:
                return false;
            case 9:
                return false;
            case 10:
                return true;
            case 11:
                return true;
            case 12:
                return false;
            case 13:
                return true;
            case 14:
                return false;
            case 15:
                return true;
            case 16:
                return false;
            case 17:
                return true;
            case 18:
                return false;
            case 19:
                return true;
            case 20:
                return false;
            case 21:
                return false;
            case 22:
                return false;
            case 23:
                return false;
            case 24:
                return true;
            case 25:
                return false;
            case 26:
                return false;
            case 27:
                return true;
            case 28:
                return true;
            case 29:
                return true;
            case 30:
                return false;
            case 31:
                return false;
            case 32:
                return false;
            case 33:
                return false;
            case 34:
                return true;
            case 35:
                return true;
            case 36:
                return false;
            case 37:
                return false;
            case 38:
                return true;
            case 39:
                return true;
            case 40:
                return false;
            case 41:
                return false;
            case 42:
                return true;
            case 43:
                return false;
            case 44:
                return false;
            case 45:
                return true;
            case 46:
                return false;
            case 47:
                return false;
            case 48:
                return true;
            case 49:
                return false;
            case 50:
                return true;
            case 51:
                return true;
            case 52:
                return false;
            case 53:
                return true;
            case 54:
                return true;
            case 55:
                return true;
            case 56:
                return true;
            case 57:
                return false;
            case 58:
                return true;
            case 59:
                return false;
            case 60:
                return true;
            case 61:
                return false;
            case 62:
                return true;
            case 63:
                return false;
            case 64:
                return false;
            case 65:
                return false;
            case 66:
                return false;
            case 67:
                return true;
            case 68:
                return true;
            case 69:
                return true;
            case 70:
                return true;
            case 71:
                return false;
            case 72:
                return false;
            case 73:
                return true;
            case 74:
                return true;
            case 75:
                return true;
            case 76:
                return true;
            case 77:
                return false;
            case 78:
                return true;
            case 79:
                return false;
            case 80:
                return false;
            case 81:
                return false;
            case 82:
                return true;
            case 83:
                return true;
            case 84:
                return false;
            case 85:
                return false;
            case 86:
                return true;
            case 87:
                return true;
            case 88:
                return false;
            case 89:
                return true;
            case 90:
                return false;
            case 91:
                return true;
            case 92:
                return true;
            case 93:
                return true;
            case 94:
                return false;
            case 95:
                return true;
            case 96:
                return false;
            case 97:
                return true;
            case 98:
                return true;
            case 99:
                return true;
            case 100:
                return true;
            case 101:
                return true;
            case 102:
                return false;
            case 103:
                return true;
            case 104:
                return true;
            case 105:
                return false;
            case 106:
                return true;
            case 107:
                return true;
            case 108:
                return false;
            case 109:
                return true;
            case 110:
                return true;
            case 111:
                return false;
            case 112:
                return true;
            case 113:
                return true;
            case 114:
                return false;
        }
        // Reached for any surah number outside 1 to 114.
        return false;
    }

    /**
     * Maps 1 to 7 onto Sunday to Saturday, the same numbering as java.util.Calendar's DAY_OF_WEEK
     * values, where SUNDAY is 1. Any other number, including 0, returns null, so a caller must
     * handle null before using the text.
     */
    public static String populateweekday(int weekno) {
        switch (weekno) {
            case 1:
                return "Sunday";

            case 2:
                return "Monday";

            case 3:
                return "Tuesday";

            case 4:
                return "Wednesday";

            case 5:
                return "Thursday";

            case 6:
                return "Friday";

            case 7:
                return "Saturday";

        }
        return null;
    }
}
