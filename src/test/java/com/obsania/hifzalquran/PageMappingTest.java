package com.obsania.hifzalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.obsania.hifzalquran.utlity.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mapping between ayah-database (AQ) points and edition bitmaps that the highlight, the long
 * press and the ayat mask rest on: highlights are drawn AQ -> edition, touches read edition -> AQ.
 */
@RunWith(RobolectricTestRunner.class)
public class PageMappingTest {

    @Test
    public void editionPointsMapBackToTheirAyahPoints() {
        PointF aq = new PointF(589, 250);
        assertFalse(Utilities.isEvenImagePage(3));
        assertTrue(Utilities.isEvenImagePage(4));
        for (int page = 3; page <= 4; page++) {
            boolean even = Utilities.isEvenImagePage(page);
            PointF mushaf = Utilities.getMushafFromAQForTouchLocation(aq, page, even);
            assertNear(aq, Utilities.getAQFromMushafForTouchLocation(mushaf, page, even));
            PointF khazain = Utilities.getKhazainFromAQForTouchLocation(aq, page, even);
            assertNear(aq, Utilities.getAQFromKhazainForTouchLocation(khazain, page, even));
        }
        // Only the Mushaf edition shifts x by page parity: 130 on even pages, 33 on odd ones.
        assertEquals(97, Utilities.getMushafFromAQForTouchLocation(aq, 3, true).x
                - Utilities.getMushafFromAQForTouchLocation(aq, 3, false).x, 0.01);
        assertEquals(Utilities.getKhazainFromAQForTouchLocation(aq, 3, true).x,
                Utilities.getKhazainFromAQForTouchLocation(aq, 3, false).x, 0.01);
        // Page 3 (AQ x padding 89, width 1093) lands inside the 776 x 1053 Mushaf bitmap.
        PointF mushaf = Utilities.getMushafFromAQForTouchLocation(aq, 3, false);
        assertEquals(33 + 500 * 609 / 1093.0, mushaf.x, 0.01);
        assertEquals(43 + 220 / 2.2, mushaf.y, 0.01);
    }

    /** x comes back exactly; y within 2 px, as the y factors 2.2/0.451 and 1.59/0.626 are not exact inverses. */
    private static void assertNear(PointF expected, PointF actual) {
        assertEquals(expected.x, actual.x, 0.01);
        assertEquals(expected.y, actual.y, 2);
    }
}
