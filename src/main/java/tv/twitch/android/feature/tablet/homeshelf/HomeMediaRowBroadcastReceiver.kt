/*
 * Routes boot-completed and media-home initialization broadcasts to the injected scheduler, which
 * then decides whether to enqueue the refresh job.
 */
package tv.twitch.android.feature.tablet.homeshelf

import android.content.Context
import android.content.Intent
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class HomeMediaRowBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject lateinit var homeMediaRowJobScheduler: HomeMediaRowJobScheduler

    override fun onReceive(context: Context, intent: Intent?) {
        // The base call injects fields, so it must run before homeMediaRowJobScheduler is read.
        super.onReceive(context, intent)

        if (intent != null) {
            intent.action?.let { action ->
                when {
                    // Actions are matched by suffix; other actions, null intents and null actions
                    // do nothing.
                    action.endsWith(Intent.ACTION_BOOT_COMPLETED) ||
                            action.endsWith("com.google.android.mediahome.action.INITIALIZE_PROGRAMS") ->
                        homeMediaRowJobScheduler.scheduleWork(context)
                }
            }
        }
    }
}
