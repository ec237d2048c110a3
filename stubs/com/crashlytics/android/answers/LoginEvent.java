// Stand-in for Answers analytics (not served by any registry at a version this app fits): the
// login event, logged under the name "Login".
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent {

    public LoginEvent() {
        super("Login");
    }
}
