package com.obsania.hifzalquran.services;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Registered by MediaPlayerService while it runs. Media buttons are handled as
 * RemoteControlReceiver handles them. When audio becomes noisy, for example when headphones are
 * unplugged, the service is told to pause through the "DO" extra "noisy".
 */
public class NoisyBroadcastReceivers extends RemoteControlReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            context.startService(new Intent(context, MediaPlayerService.class).putExtra("DO", "noisy"));
        }
    }
}
