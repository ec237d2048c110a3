// Stand-in for Answers analytics (not served by any registry at a version this app fits): each
// event, with its name and attributes, is written to android.util.Log under the tag "Answers".
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private static Answers instance;

    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    public void logSignUp(SignUpEvent event) {
        log(event);
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    private void log(AnswersEvent event) {
        Log.i("Answers", event.toString());
    }
}
