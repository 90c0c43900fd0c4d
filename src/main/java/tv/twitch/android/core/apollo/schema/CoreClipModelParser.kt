/*
 * Maps a GraphQL clip fragment into the app's ClipModel. It copies scalar fields, flattens the
 * nested broadcaster, curator, game and video objects into nullable fields, and converts the enums
 * and the quality list into the model's own types. The public parseClipModel does the work and
 * calls two private helpers: parseAccessToken, which reads the playback token's JSON to find
 * whether playback is forbidden and why, and parseClipCreationState, which maps the schema enum
 * onto the model enum. The injected Gson instance is used only to decode the token's authorization
 * entry.
 */
package tv.twitch.android.core.apollo.schema

import com.google.gson.Gson
import com.google.gson.JsonParseException
import javax.inject.Inject
import org.json.JSONObject
import tv.twitch.android.models.ThumbnailUrlsModel
import tv.twitch.android.models.clips.ClipAccessTokenModel
import tv.twitch.android.models.clips.ClipAuthorizationModel
import tv.twitch.android.models.clips.ClipCreationState
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipQualityOption
import tv.twitch.android.models.clips.ForbiddenReason
import tv.twitch.gql.fragment.ClipModelFragment

class CoreClipModelParser @Inject constructor(
    private val gson: Gson
) {
    /**
     * Returns null for a null fragment. Otherwise, a field whose nested parent is missing falls
     * back to null, false, -1 or an empty list, and the broadcaster counts as live exactly when
     * its stream has an id.
     */
    fun parseClipModel(fragment: ClipModelFragment?): ClipModel? {
        if (fragment != null) {
            val broadcaster = fragment.broadcaster
            return ClipModel(
                webClipUrl = fragment.url,
                clipSlugId = fragment.slug,
                createdAtString = fragment.createdAt,
                title = fragment.title,
                trackingId = fragment.id,
                duration = fragment.durationSeconds.toLong(),
                viewCount = fragment.viewCount.toLong(),
                thumbnails = ThumbnailUrlsModel(
                    large = null,
                    small = fragment.small,
                    medium = fragment.medium,
                    tiny = fragment.tiny
                ),
                game = fragment.game?.name,
                gameDisplayName = fragment.game?.displayName,
                broadcasterDisplayName = broadcaster?.displayName,
                broadcasterName = broadcaster?.login,
                broadcasterId = broadcaster?.id?.toInt() ?: -1,
                broadcasterLogo = broadcaster?.profileImageURL,
                broadcasterIsPartner = broadcaster?.roles?.isPartner ?: false,
                curatorDisplayName = fragment.curator?.displayName,
                curatorLogo = fragment.curator?.profileImageURL,
                vodId = fragment.video?.id,
                videoOffsetSeconds = fragment.videoOffsetSeconds?.toLong(),
                clipCreationState = parseClipCreationState(fragment.creationState),
                qualityOptions = fragment.videoQualities?.map {
                    // Builds one option per schema quality entry, in the same order; when the
                    // fragment has no quality list the field becomes an empty list instead of
                    // null.
                    ClipQualityOption(
                        quality = it.quality,
                        sourceUrl = it.sourceURL,
                        frameRate = it.frameRate?.toInt()
                    )
                } ?: emptyList(),
                isBroadcasterLive = broadcaster?.stream?.id != null,
                liveStreamViewerCount = broadcaster?.stream?.viewersCount,
                playBackAccessTokenModel = parseAccessToken(fragment)
            )
        }
        return null
    }

    /**
     * Always returns a model: the value and signature are copied through unchanged, and the
     * forbidden reason comes only from the token's decoded authorization.
     */
    private fun parseAccessToken(fragment: ClipModelFragment): ClipAccessTokenModel {
        val playbackAccessToken = fragment.playbackAccessToken?.value?.let { accessToken ->
            try {
                // The authorization entry is read as text from the outer JSON and handed to Gson
                // to decode into ClipAuthorizationModel.
                val tokenObject = JSONObject(accessToken)
                gson.fromJson(
                    tokenObject.getString("authorization"),
                    ClipAuthorizationModel::class.java
                )
            } catch (e: JsonParseException) {
                // A Gson parse failure of the authorization is treated as having no authorization,
                // which leaves the forbidden reason null.
                null
            }
        }

        // Example: isForbidden true with no reason gives OTHER, while isForbidden false, a missing
        // token or a failed parse gives null, so playback is not marked forbidden.
        val forbiddenReason = if (playbackAccessToken?.isForbidden == true) {
            playbackAccessToken.reason ?: ForbiddenReason.OTHER
        } else {
            null
        }
        return ClipAccessTokenModel(
            fragment.playbackAccessToken?.value,
            fragment.playbackAccessToken?.signature,
            forbiddenReason
        )
    }

    /**
     * Any value other than the three known states, including null, maps to UNKNOWN.
     */
    private fun parseClipCreationState(creationState: tv.twitch.gql.type.ClipCreationState?): ClipCreationState {
        return when(creationState) {
            tv.twitch.gql.type.ClipCreationState.CREATING -> ClipCreationState.CREATING
            tv.twitch.gql.type.ClipCreationState.CREATED -> ClipCreationState.CREATED
            tv.twitch.gql.type.ClipCreationState.FAILED -> ClipCreationState.FAILED
            else -> ClipCreationState.UNKNOWN
        }
    }
}
