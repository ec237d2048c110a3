// Stand-in for HyperLog (not served by any registry at a version this app fits): each message is
// handed on to android.util.Log with the same tag.
package com.hypertrack.hyperlog;

import android.content.Context;
import android.util.Log;

public class HyperLog {

    /**
     * Nothing is kept; the messages go straight to android.util.Log.
     */
    public static void initialize(Context context) {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
