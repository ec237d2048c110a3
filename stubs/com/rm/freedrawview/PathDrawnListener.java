// Stand-in for the FreeDrawView library (com.rm.freedrawview; not served by any registry this build
// uses): the listener FreeDrawView calls when a finger stroke starts and when it is finished.
package com.rm.freedrawview;

public interface PathDrawnListener {

    void onNewPathDrawn();

    void onPathStart();
}
