/*
 * Records core player activity into crash-report values, so a report shows which player call ran
 * last and how often each call was made. Each interaction becomes a string, its stored count is
 * increased, and it is written as the last interaction with a timestamp. Wrapped calls are marked
 * again with a "-performed" suffix once they return. Library load flags are set here and cleared
 * by the companion reset.
 */
package tv.twitch.android.shared.player.core

import android.text.TextUtils
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.shared.player.PlayerInteractionTracker
import tv.twitch.android.util.Logger

class CorePlayerInteractionTracker(
    private val playerInteractionTracker: PlayerInteractionTracker,
) {

    fun onNewPlayerSession() = playerInteractionTracker.onNewPlayerSession()

    fun onPlayerReleased() = playerInteractionTracker.onPlayerReleased()

    fun onPlayerError(e: com.amazonaws.ivs.player.PlayerException) {
        Logger.e("PlayerCore Error", e)
        trackInteraction(CorePlayerInteraction.ListenerCallback.Error)
    }

    fun performAndTrackInteraction(
        interaction: CorePlayerInteraction,
        interactionContent: Any? = null,
        preformInteraction: () -> Unit
    ) {
        // If preformInteraction throws, the "-performed" mark is never written, so the last
        // interaction left in the crash report names the call that failed.
        toTrackingData(interaction, interactionContent).let { trackingData ->
            trackInteraction(trackingData)
            preformInteraction()
            trackInteractionPerformed(trackingData)
        }
    }

    fun <T> getAndTrackInteraction(
        interaction: CorePlayerInteraction.Get,
        getInteraction: () -> T
    ): T {
        trackInteraction(interaction.trackingKey)
        val interactionValue = getInteraction()
        trackInteractionPerformed(interaction.trackingKey)

        return interactionValue
    }

    fun trackInteraction(
        interaction: CorePlayerInteraction,
        interactionContent: Any? = null
    ) {
        trackInteraction(toTrackingData(interaction, interactionContent))
    }

    fun trackLibraryLoadAttempt() {
        CrashReporter.setBool("is_playercore_library_load_attempt", true)
    }

    fun trackLibraryLoaded() {
        CrashReporter.setBool("is_playercore_library_loaded", true)
    }

    /**
     * Counts are kept per tracking string through the injected tracker's sharedPrefsFile, so
     * different content strings for one interaction get separate counters.
     */
    private fun incrementAndGetInteractionCountByKey(key: String): Int = playerInteractionTracker.sharedPrefsFile.updateAndGetCountByKey(key, 1)

    private fun trackInteraction(trackingData: String) {
        with(CrashReporter) {
            setInteger(
                "playercore_interaction-$trackingData",
                incrementAndGetInteractionCountByKey(key = trackingData)
            )
            setString("playercore_last_interaction", trackingData)
            setLong("playercore_last_interaction_timestamp", System.currentTimeMillis())
        }
    }

    private fun trackInteractionPerformed(trackingData: String) {
        with(CrashReporter) {
            setString("playercore_last_interaction", "$trackingData-performed")
            setLong("playercore_last_interaction_timestamp", System.currentTimeMillis())
        }
    }

    /**
     * Null or empty content yields the bare key; otherwise content is appended in parentheses, so
     * SetQuality with content "720p" gives "SetQuality(720p)", counted under
     * "playercore_interaction-SetQuality(720p)".
     */
    private fun toTrackingData(
        interaction: CorePlayerInteraction,
        interactionContent: Any?
    ) = interactionContent?.toString()
        .let {
            if (TextUtils.isEmpty(it))
                interaction.trackingKey
            else
                "${interaction.trackingKey}(${it})"
        }

    companion object {

        @JvmStatic
        fun reset() {
            with(CrashReporter) {
                setBool("is_playercore_library_loaded", false)
                setBool("is_playercore_library_load_attempt", false)
            }
        }
    }
}
