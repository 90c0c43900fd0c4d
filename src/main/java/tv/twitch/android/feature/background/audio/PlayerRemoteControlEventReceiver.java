/*
 * Turns playback control broadcasts into service start requests: it reads the incoming action,
 * maps each of four known actions to a service action, and starts a service limited to this app's
 * package. Null or unrecognised actions are dropped without effect.
 */
package tv.twitch.android.feature.background.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class PlayerRemoteControlEventReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action matches nothing, so it returns before any string
        // comparison.
        if (action == null) {
            return;
        }
        if (action.equals("tv.twitch.android.media.action.toggleplayback")) {
            startService(context, "tv.twitch.android.media.action.toggleplayback");
        } else if (action.equals("tv.twitch.android.media.action.stop")) {
            startService(context, "tv.twitch.android.media.action.stop");
        } else if (action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
            startService(context, "tv.twitch.android.media.action.audiobecomingnoisy");
        } else if (action.equals("tv.twitch.android.media.action.launchapp")) {
            startService(context, "tv.twitch.android.media.action.launchapp");
        }
    }

    private void startService(Context context, String action) {
        Intent intent = new Intent(action);
        // Setting the package limits resolution to this app, so only a service here that handles
        // the action can be started.
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }
}
