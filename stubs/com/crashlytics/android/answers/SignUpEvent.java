// Stand-in for Answers analytics (not served by any registry at a version this app fits): the
// sign-up event, logged under the name "Sign Up".
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent {

    public SignUpEvent() {
        super("Sign Up");
    }
}
