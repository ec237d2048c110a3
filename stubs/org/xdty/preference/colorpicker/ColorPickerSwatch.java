// Stand-in for the colour picker library (org.xdty.preference.colorpicker; not served by any
// registry this build uses): holds the listener ColorPickerDialog calls with the tapped colour.
package org.xdty.preference.colorpicker;

public class ColorPickerSwatch {

    public interface OnColorSelectedListener {

        void onColorSelected(int color);
    }
}
