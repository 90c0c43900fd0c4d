/*
 * Each start intent is handled by exactly one branch, checked in order: destroy, then theatre
 * detach, then media button. Any other start posts the current notification in the foreground. The
 * service refuses binding, and it is not restarted on its own after being killed.
 */
package tv.twitch.android.shared.background.audio.service

import android.content.Intent
import android.os.IBinder
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.services.TwitchDaggerService
import tv.twitch.android.shared.background.audio.BackgroundAudioPlayerHolder
import tv.twitch.android.shared.background.audio.R
import tv.twitch.android.shared.background.audio.media.MediaNotificationPresenter
import tv.twitch.android.shared.background.audio.media.adapter.BackgroundPlaybackStateAdapterFactory

/**
 * Keeps background audio playing as a foreground service with the media notification that
 * MediaNotificationPresenter builds. MediaNotificationPresenter starts it after each notification
 * rebuild, with "detach_theatre" when the theatre goes away (the held player then drives the
 * notification) and with "destroy" when the session ends; media-button intents reach the session.
 */
class TwitchPlaybackService : TwitchDaggerService() {
    @Inject
    lateinit var backgroundAudioPlayerHolder: BackgroundAudioPlayerHolder

    @Inject
    lateinit var mediaNotificationPresenter: MediaNotificationPresenter

    @Inject
    lateinit var crashReporterUtil: CrashReporterUtil

    @Inject
    lateinit var backgroundPlaybackStateAdapterFactory: BackgroundPlaybackStateAdapterFactory

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when {
            // Destroy wins over any other extra or action on the same intent. stopForeground(true)
            // also removes the notification.
            intent?.getBooleanExtra(EXTRA_DESTROY, false) == true -> {
                stopForeground(true)
                stopSelf()
            }
            intent?.getBooleanExtra(EXTRA_DETACH_THEATRE, false) == true -> {
                // With no held player, the detach intent does nothing.
                backgroundAudioPlayerHolder.playerPresenter?.let {
                    mediaNotificationPresenter.subscribeToBackgroundAdapter(
                        backgroundPlaybackStateAdapterFactory.createBackgroundPlaybackStateAdapter(it)
                    )
                }
            }
            intent?.action == Intent.ACTION_MEDIA_BUTTON -> mediaNotificationPresenter.handleIntent(intent)
            else -> mediaNotificationPresenter.mediaNotification.getNotification()?.let {
                // startForeground can throw at runtime, for example when the system refuses a
                // foreground start. The error is reported as non-fatal, and the service keeps
                // running.
                try {
                    startForeground(NOTIFICATION_ID, it)
                } catch (e: RuntimeException) {
                    crashReporterUtil.logNonFatalException(e, R.string.could_not_start_foreground_service)
                }
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until something starts it again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The player holder is told first, before the base class runs its own teardown.
        backgroundAudioPlayerHolder.onDestroy()
        super.onDestroy()
    }

    private companion object {
        const val EXTRA_DESTROY = "destroy"
        const val EXTRA_DETACH_THEATRE = "detach_theatre"
        /**
         * The foreground notification is posted under this id, so a later startForeground with the
         * same id replaces it.
         */
        const val NOTIFICATION_ID = 3
    }
}
