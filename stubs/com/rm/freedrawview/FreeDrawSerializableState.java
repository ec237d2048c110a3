// Stand-in for the FreeDrawView library (com.rm.freedrawview; not served by any registry this build
// uses): the kept strokes of a FreeDrawView as plain data, so they survive Java serialization.
package com.rm.freedrawview;

import java.io.Serializable;
import java.util.ArrayList;

public class FreeDrawSerializableState implements Serializable {

    private static final long serialVersionUID = 1L;

    final ArrayList<Stroke> strokes;

    FreeDrawSerializableState(ArrayList<Stroke> strokes) {
        this.strokes = strokes;
    }

    /**
     * One finished stroke. Points are x,y pairs in view pixels; width is in pixels.
     */
    static class Stroke implements Serializable {

        private static final long serialVersionUID = 1L;

        final float[] points;
        final int color;
        final int alpha;
        final float width;
        final boolean erase;

        Stroke(float[] points, int color, int alpha, float width, boolean erase) {
            this.points = points;
            this.color = color;
            this.alpha = alpha;
            this.width = width;
            this.erase = erase;
        }
    }
}
