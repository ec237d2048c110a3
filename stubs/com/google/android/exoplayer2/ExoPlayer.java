// Stand-in for ExoPlayer 2.7 (not served by any registry at a version this app fits):
// the player type whose STATE_* constants (inherited from Player) the app compares against.
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
}
