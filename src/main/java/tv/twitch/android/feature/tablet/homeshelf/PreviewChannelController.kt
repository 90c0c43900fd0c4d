/*
 * Writes recommendations into the home-screen media provider through PreviewChannelHelper. Live
 * streams go to one app preview channel, which is the first existing channel or is created on
 * demand, and its programs are deleted and rebuilt on every publish. VODs replace all Watch Next
 * programs. Both publish methods take poster and deep-link URIs from HomeMediaRowUtil and wrap
 * each insert in its own try, so a failed insert is logged and the loop continues with the next
 * item.
 */
package tv.twitch.android.feature.tablet.homeshelf

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import com.google.android.mediahome.video.PreviewChannel
import com.google.android.mediahome.video.PreviewChannelHelper
import com.google.android.mediahome.video.PreviewProgram
import com.google.android.mediahome.video.WatchNextProgram
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.homemediarow.RecommendedStream
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

/**
 * This class defines the interaction with the [PreviewChannelHelper] class.
 * It creates a channel and adds Program items to it.
 */
@Singleton
class PreviewChannelController @Inject constructor(
    private val context: Context,
    private val previewChannelHelper: PreviewChannelHelper,
    private val homeMediaRowUtil: HomeMediaRowUtil,
) {
    /**
     * Get Twitch's channel if it exists. If not, create a new channel.
     * Compile [streamsList] into a list of [PreviewProgram] items.
     * It then adds the list of [PreviewProgram]s to the channel
     */
    fun publishLiveRecsPrograms(streamsList: List<RecommendedStream>, @StringRes displayNameString: Int) {
        Logger.d(LogTag.TABLET_HOMEROW, "Publishing Live Rec Programs")
        // A null id means no channel existed and creating one failed; in that case nothing is
        // removed or published.
        val channelId = findOrCreateChannel(displayNameString)

        // Remove all programs from the channel and start anew
        channelId?.let { id ->

            removeAllProgramsFromChannel(id)

            // The index is passed as item_position in the stream URI, so the first stream gets 0.
            streamsList.forEachIndexed { index, recommendedStream ->
                val stream = recommendedStream.stream
                // Streams without a game name use the plural string that leaves out the game.
                // viewerCount both selects the plural form and fills the format.
                val description: String = if (stream.gameDisplayName.isNullOrBlank()) {
                    context.resources.getQuantityString(R.plurals.tablet_homerow_playing_for_viewers,
                            stream.viewerCount, stream.viewerCount)
                } else {
                    context.resources.getQuantityString(R.plurals.tablet_homerow_playing_game_for_viewers,
                            stream.viewerCount, stream.gameDisplayName, stream.viewerCount)
                }
                // The image and link URIs are built outside the try below, so an exception from
                // createPreviewImageUri, such as for an empty URL, ends this method and the
                // remaining streams are not published.
                val previewProgram = buildPreviewProgram(id,
                        stream.channelDisplayName,
                        description,
                        homeMediaRowUtil.createPreviewImageUri(stream.previewImageURL),
                        homeMediaRowUtil.createStreamUri(stream.channel.name,
                                stream.channelId,
                                recommendedStream.modelTrackingId,
                                index))
                try {
                    // Each program is inserted separately; a failure is logged and later streams
                    // are still published.
                    previewChannelHelper.publishPreviewProgram(previewProgram)
                } catch (e: Exception) {
                    Logger.e(LogTag.TABLET_HOMEROW, "Error creating program", e)
                }
            }
        }
    }

    /**
     * Replaces the programs of the Watch Next channel with the VODs in [vodList].
     */
    fun publishWatchNextPrograms(vodList: List<VodModel>) {
        // The Watch Next deletion needs no channel lookup and runs before any insert, so an empty
        // list leaves Watch Next empty. The poster falls back from the large to the medium preview
        // URL and then to an empty string, and the resume position falls back to 0 seconds when
        // there is no viewing history.
        Logger.d(LogTag.TABLET_HOMEROW, "Publishing Watch Next Programs to the Watch Next Channel")
        // Remove all programs from the channel and start anew
        previewChannelHelper.deleteWatchNextPrograms()
        // Add each Twitch VOD as a WatchNextProgram
        vodList.forEach { vodModel ->
            val watchNextProgram: WatchNextProgram = buildWatchNextProgram(vodModel.id,
                    vodModel.displayName,
                    vodModel.title,
                    Uri.parse(vodModel.largePreviewUrl ?: vodModel.mediumPreviewUrl ?: ""),
                    vodModel.length, vodModel.viewingHistoryPositionSec ?: 0,
                    homeMediaRowUtil.createVideoUri(vodModel.id))
            try {
                // A failed insert is logged and the remaining VODs are still published.
                previewChannelHelper.publishWatchNextProgram(watchNextProgram)
            } catch (e: Exception) {
                Logger.e(LogTag.TABLET_HOMEROW, "Error creating watch WatchNextProgram", e)
            }
        }
    }

    private fun removeAllProgramsFromChannel(channelId: Long) {
        previewChannelHelper.deleteAllPreviewProgramsByChannelId(channelId)
    }

    private fun buildPreviewProgram(channelId: Long,
                                    title: String,
                                    description: String,
                                    posterArtUri: Uri,
                                    intentUri: Uri): PreviewProgram {
        // Each program is tied to channelId, which is how deleteAllPreviewProgramsByChannelId
        // removes it on the next publish, and every program is marked live.
        val builder = PreviewProgram.Builder()
        builder
                .setChannelId(channelId)
                .setType(6)
                .setTitle(title)
                .setDescription(description)
                .setPosterArtUri(posterArtUri)
                .setPosterArtAspectRatio(0)
                .setIntentUri(intentUri)
                .setLive(true)
        return builder.build()
    }

    /**
     * Seconds are converted to milliseconds: a 90-second VOD watched for 30 seconds gives a
     * duration of 90000 and a position of 30000. The VOD id becomes the internal provider id, and
     * the title and the description both read "displayName - title".
     */
    private fun buildWatchNextProgram(internalProviderId: String,
                                      displayName: String,
                                      title: String,
                                      posterArtUri: Uri,
                                      durationSec: Int,
                                      lastPlaybackPosition: Int,
                                      intentUri: Uri) =
            WatchNextProgram.Builder()
                    .setWatchNextType(0)
                    .setInternalProviderId(internalProviderId)
                    .setType(4)
                    .setTitle("$displayName - $title")
                    .setDescription("$displayName - $title")
                    .setPosterArtUri(posterArtUri)
                    .setPosterArtAspectRatio(0)
                    .setDurationMillis(TimeUnit.SECONDS.toMillis(durationSec.toLong()))
                    .setLastPlaybackPositionMillis(TimeUnit.SECONDS.toMillis(lastPlaybackPosition.toLong()).toInt())
                    .setIntentUri(intentUri)
                    .build()

    private fun findOrCreateChannel(@StringRes displayNameStringRes: Int): Long? {
        val allChannels = previewChannelHelper.allChannels
        // Only the first channel returned is used, and it is reused as it stands, so its display
        // name and link are not updated when displayNameStringRes changes.
        var channelId = allChannels.firstOrNull()?.id
        val appLinkIntentUri = homeMediaRowUtil.createHomeUri()
        val displayName = context.getString(displayNameStringRes)

        if (channelId == null) {
            val builder = PreviewChannel.Builder()
            builder.setDisplayName(displayName)
                    .setAppLinkIntentUri(appLinkIntentUri)

            val channel = builder.build()
            try {
                // If publishing throws, the error is logged and null is returned, so the caller
                // skips publishing.
                val newId = previewChannelHelper.publishChannel(channel)
                // -1 means the channel could not be published
                if (newId != -1L) {
                    channelId = newId
                }
            } catch (e: Exception) {
                Logger.e(LogTag.TABLET_HOMEROW, "Error creating a channel", e)
            }
        }
        return channelId
    }
}
