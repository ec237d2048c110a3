// Stand-in for Crashlytics (not served by any registry at a version this app fits): the app only
// passes one to Fabric.with, so it carries nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
