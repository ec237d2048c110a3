/*
 * Names the event kinds: showing or hiding drawing, syncing highlights and changing publication.
 */
package com.obsania.hifzalquran.utlity;

public enum EventType {
  SHOW_DRAW_EVENT, HIDE_DRAW_EVENT, SYNC_HIGHLIGHT, PUBLICATION_CHANGED
}
