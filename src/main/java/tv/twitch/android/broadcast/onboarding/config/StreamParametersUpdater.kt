/*
 * Applies broadcast-config update events to an immutable StreamParameters value and returns the
 * updated value. The public entry point sorts events into two families, stream info and stream
 * quality, and hands each to its own private helper. Any other event type returns the parameters
 * unchanged. Every change is made through data class copy, so the input is never modified and the
 * caller must keep the returned value as the new state. The class has no fields, so the result
 * depends only on the arguments.
 */
package tv.twitch.android.broadcast.onboarding.config

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.app.broadcast.BroadcastingConstants
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage

class StreamParametersUpdater @Inject constructor() {

    /**
     * The else branch covers any event outside the two families, so unknown events are ignored
     * rather than rejected.
     */
    fun updateStreamParameters(
        activity: FragmentActivity,
        params: StreamParameters,
        updateEvent: GameBroadcastConfigUpdateEvent,
    ): StreamParameters =
        when (updateEvent) {
            is GameBroadcastConfigUpdateEvent.StreamInfoEvent -> {
                // The activity is passed only so the fetched-info branch can resolve a localized
                // string.
                updateStreamParametersForInfoEvent(
                    activity,
                    params,
                    updateEvent,
                )
            }
            is GameBroadcastConfigUpdateEvent.StreamQualityEvent -> {
                updateStreamParametersForQualityEvent(
                    params,
                    updateEvent,
                )
            }
            else -> params
        }

    private fun updateStreamParametersForInfoEvent(
        activity: FragmentActivity,
        streamParameters: StreamParameters,
        event: GameBroadcastConfigUpdateEvent.StreamInfoEvent,
    ): StreamParameters {
        // Starts from the current metadata; each metadata branch reassigns it before copying it
        // into the result.
        var streamMetadata = streamParameters.streamMetadata

        val newStreamParams: StreamParameters = when (event) {
            is GameBroadcastConfigUpdateEvent.StreamInfoEvent.BroadcastInfoFetched -> {
                // Title falls back in order: broadcast settings title, then the last broadcast's
                // title, then an empty string. For example, with null settings and a last
                // broadcast titled "Speedrun", the title becomes "Speedrun".
                val title = event.broadcastInfo.broadcastSettings?.title
                    ?: event.broadcastInfo.lastBroadcast?.title
                    ?: ""
                // Rebuilds the metadata wholesale from the fetched info. The category is the only
                // field carried over from the previous metadata. Tags marked as language are
                // filtered out, and the language defaults to BroadcasterLanguage.Other when there
                // are no broadcast settings.
                streamMetadata = StreamMetadata(
                    title,
                    event.broadcastInfo.liveUpNotification.message,
                    activity.getString(
                        R.string.gcm_went_live,
                        event.broadcastInfo.channelModel.displayName,
                    ),
                    event.broadcastInfo.tags.filter { !it.isLanguage },
                    event.broadcastInfo.freeformTags,
                    streamMetadata.category,
                    event.broadcastInfo.broadcastSettings?.language
                        ?: BroadcasterLanguage.Other,
                )
                // Besides the metadata, only this branch also replaces the channel.
                streamParameters.copy(
                    channel = event.broadcastInfo.channelModel,
                    streamMetadata = streamMetadata,
                )
            }
            is GameBroadcastConfigUpdateEvent.StreamInfoEvent.CategoryUpdated -> {
                // This branch and the next four each replace a single metadata field and keep
                // every other field as it was.
                streamMetadata = streamMetadata.copy(category = event.category)
                streamParameters.copy(streamMetadata = streamMetadata)
            }
            is GameBroadcastConfigUpdateEvent.StreamInfoEvent.TagsUpdated -> {
                streamMetadata = streamMetadata.copy(tags = event.tags)
                streamParameters.copy(streamMetadata = streamMetadata)
            }
            is GameBroadcastConfigUpdateEvent.StreamInfoEvent.StreamTitleUpdated -> {
                streamMetadata = streamMetadata.copy(title = event.title)
                streamParameters.copy(streamMetadata = streamMetadata)
            }
            is GameBroadcastConfigUpdateEvent.StreamInfoEvent.LiveUpNotificationUpdated -> {
                streamMetadata = streamMetadata.copy(liveUpNotification = event.liveUpNotification)
                streamParameters.copy(streamMetadata = streamMetadata)
            }
            is GameBroadcastConfigUpdateEvent.StreamInfoEvent.LanguageUpdated -> {
                streamMetadata = streamMetadata.copy(language = event.language)
                streamParameters.copy(streamMetadata = streamMetadata)
            }
            is GameBroadcastConfigUpdateEvent.StreamInfoEvent.ArchiveVodsSettingUpdated -> {
                // The archive setting lives on StreamParameters itself, so the metadata is left
                // untouched here.
                streamParameters.copy(
                    shouldForceArchive = event.shouldArchiveVods,
                )
            }
        }
        return newStreamParams
    }

    /**
     * IngestTestInProgress returns the parameters as they are, leaving any earlier ingest result
     * in place until the test finishes.
     */
    private fun updateStreamParametersForQualityEvent(
        streamParameters: StreamParameters,
        event: GameBroadcastConfigUpdateEvent.StreamQualityEvent,
    ): StreamParameters =
        when (event) {
            is GameBroadcastConfigUpdateEvent.StreamQualityEvent.SavedStreamQualityCleared -> {
                // Null removes the saved custom quality.
                streamParameters.copy(customStreamQualityParams = null)
            }
            is GameBroadcastConfigUpdateEvent.StreamQualityEvent.StreamQualityUpdated -> {
                streamParameters.copy(
                    customStreamQualityParams = event.streamQualityParams,
                )
            }
            is GameBroadcastConfigUpdateEvent.StreamQualityEvent.IngestTestInProgress -> streamParameters
            is GameBroadcastConfigUpdateEvent.StreamQualityEvent.IngestTestSucceeded -> {
                streamParameters.copy(
                    ingestTestResult = event.result,
                )
            }
            is GameBroadcastConfigUpdateEvent.StreamQualityEvent.IngestTestFailed -> {
                // A failed ingest test does not keep the previous result; it resets
                // ingestTestResult to BroadcastingConstants.DEFAULT_INGEST_PARAMS.
                streamParameters.copy(
                    ingestTestResult = BroadcastingConstants.DEFAULT_INGEST_PARAMS,
                )
            }
        }
}
