/*
 * Translates media-button broadcasts into commands for MediaPlayerService. Only key releases are
 * acted on: next becomes "forward", previous becomes "rewind", and every other key code becomes
 * "play", sent as the "DO" extra.
 */
package com.obsania.hifzalquran.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

public class RemoteControlReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    String intentAction = intent.getAction();
    if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction))
      return;

    KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

    if (event == null)
      return;

    int action = event.getAction();
    // A single press sends both a down and an up event, so acting only on ACTION_UP starts the
    // service once per press rather than twice.
    if (action == KeyEvent.ACTION_UP) {
      Intent serviceIntent = null;

      switch (event.getKeyCode()) {
        case KeyEvent.KEYCODE_MEDIA_NEXT:
          serviceIntent = new Intent(context, MediaPlayerService.class).putExtra("DO", "forward");
          break;
        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
          serviceIntent = new Intent(context, MediaPlayerService.class).putExtra("DO", "rewind");
          break;
        default:
          serviceIntent = new Intent(context, MediaPlayerService.class).putExtra("DO", "play");
          break;
      }

      if (serviceIntent != null) {
        // From Android O, this uses startForegroundService, which obliges the started service to
        // call startForeground shortly afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          context.startForegroundService(serviceIntent);
        } else {
          context.startService(serviceIntent);
        }
      }
    }

  }
}
