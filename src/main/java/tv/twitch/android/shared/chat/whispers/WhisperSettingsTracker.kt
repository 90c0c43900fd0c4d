/*
 * Reports whisper-settings report, block and unblock taps to the page view tracker as UI
 * interaction events. Each public method starts from the shared preset builder, adds its own item
 * name with the target user and content IDs, builds the event and passes it to
 * pageViewTracker.uiInteraction. No state is kept between calls, so they can run in any order.
 */
package tv.twitch.android.shared.chat.whispers

import javax.inject.Inject
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.UiInteractionEvent

class WhisperSettingsTracker @Inject constructor(private val pageViewTracker: PageViewTracker) {
    fun trackReport(targetUserId: Int, contentId: String){
        val event = createDefaultBuilder()
            .setItemName("report_user")
            .setTargetUserId(targetUserId)
            .setContentId(contentId)
            .build()
        pageViewTracker.uiInteraction(event)
    }
    fun trackBlock(targetUserId: Int, contentId: String){
        val event = createDefaultBuilder()
            .setItemName("block_user")
            .setTargetUserId(targetUserId)
            .setContentId(contentId)
            .build()
        pageViewTracker.uiInteraction(event)
    }
    fun trackUnblock(targetUserId: Int, contentId: String){
        val event = createDefaultBuilder()
            .setItemName("unblock_user")
            .setTargetUserId(targetUserId)
            .setContentId(contentId)
            .build()
        pageViewTracker.uiInteraction(event)
    }
    /**
     * A new builder is made on each call, so fields set for one event never carry over into the
     * next.
     */
    private fun createDefaultBuilder(): UiInteractionEvent.Builder {
        return UiInteractionEvent.Builder()
            .setScreenName("whispers")
            .setSubscreen("whisper_settings")
            .setInteractionType("tap")
    }

    companion object
}
