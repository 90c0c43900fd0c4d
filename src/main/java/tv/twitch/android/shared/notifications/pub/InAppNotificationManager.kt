package tv.twitch.android.shared.notifications.pub

import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityProvider
import tv.twitch.android.provider.social.model.WhisperThreadModel

/**
 * Shows in-app notifications (such as an incoming whisper) one at a time over the primary
 * activity.
 */
interface InAppNotificationManager {
    /**
     * The provider of the activity whose notification container the notifications are shown in.
     */
    fun setActivity(primaryFragmentActivityProvider: PrimaryFragmentActivityProvider)

    fun addWhisperNotification(whisperThreadModel: WhisperThreadModel)

    /**
     * Called by the shown notification when it is done, so the next one in the queue can show.
     */
    fun onNotificationFinished()
}
