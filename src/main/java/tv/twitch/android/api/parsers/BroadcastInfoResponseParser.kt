/*
 * Turns a channel broadcast-info query result into a BroadcastInfoResponse. Channel, game, tag and
 * live-up notification parsing is handed to the injected parsers, while the last-broadcast,
 * broadcast-settings, ad-properties and freeform-tag parts are built here.
 * parseBroadcastInfoResponse is the only public entry. It needs a parseable channel model and
 * throws without one. Every other section accepts a missing user or field and yields null, an
 * empty list or a default live-up model instead.
 */
package tv.twitch.android.api.parsers

import java.util.Calendar

import javax.inject.Inject

import tv.twitch.android.api.streaminfo.toBroadcasterLanguage
import tv.twitch.android.models.CustomLiveUpModel
import tv.twitch.android.models.ads.UserAdProperties
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.shared.api.pub.streaminfo.BroadcastInfoResponse
import tv.twitch.gql.ChannelBroadcastInfoQuery
import tv.twitch.gql.fragment.UserAdPropertiesFragment

class BroadcastInfoResponseParser @Inject constructor(
    private val channelModelParser: ChannelModelParser,
    private val gameModelParser: GameModelParser,
    private val tagModelParser: TagModelParser,
    private val customLiveUpModelParser: CustomLiveUpModelParser
) {
    fun parseBroadcastInfoResponse(data: ChannelBroadcastInfoQuery.Data): BroadcastInfoResponse {
        // The channel model is the one required part: if user is null or its fragment fails to
        // parse, the whole call throws IllegalStateException instead of returning a partial
        // response.
        val channelModel = channelModelParser.parseChannelModel(data.user?.channelModelFragment)
            ?: throw IllegalStateException("Unable to parse ChannelModel")
        val lastBroadcastInfoClientModel = data.user?.lastBroadcast?.let { createLastBroadcastInfo(it) }
        val broadcastSettingsInfoModel = data.user?.broadcastSettings?.let { createBroadcastSettingsInfo(it) }
        val userAdProperties = data.user?.userAdPropertiesFragment?.let { createAdPropertiesInfo(it) }
        // Null list entries are dropped here, and createTags also drops tags the tag parser
        // returns null for, so the result holds only parsed tags and is empty when user or tags is
        // absent.
        val curatedTags = createTags(data.user?.tags?.filterNotNull())
        val freeformTags = data.user?.freeformTags?.let { parseFreeformTags(it.filterNotNull()) } ?: emptyList()
        // A null result from the live-up parser is replaced by a default model with no message, so
        // liveUpNotification is never null.
        val customLiveUpModel = customLiveUpModelParser.parseFromChannelBroadcastInfoQuery(data)
            ?: CustomLiveUpModel(isDefault = true, message = null)

        return BroadcastInfoResponse(
            channelModel = channelModel,
            lastBroadcast = lastBroadcastInfoClientModel,
            broadcastSettings = broadcastSettingsInfoModel,
            adProperties = userAdProperties,
            tags = curatedTags,
            freeformTags = freeformTags,
            liveUpNotification = customLiveUpModel
        )
    }

    private fun createBroadcastSettingsInfo(settings: ChannelBroadcastInfoQuery.BroadcastSettings): BroadcastInfoResponse.BroadcastSettingsInfo {
        return BroadcastInfoResponse.BroadcastSettingsInfo(
            id = settings.id,
            title = settings.title,
            game = gameModelParser.parseGameModel(
                settings.game?.gameModelFragment
            ),
            language = settings.language.toBroadcasterLanguage()
        )
    }

    private fun createLastBroadcastInfo(broadcast: ChannelBroadcastInfoQuery.LastBroadcast): BroadcastInfoResponse.LastBroadcastInfo {
        return BroadcastInfoResponse.LastBroadcastInfo(
            id = broadcast.id,
            title = broadcast.title,
            game = gameModelParser.parseGameModel(
                broadcast.game?.gameModelFragment
            )
        )
    }

    private fun createTags(list: List<ChannelBroadcastInfoQuery.Tag>?): List<CuratedTag> {
        return list?.mapNotNull { tag ->
            tagModelParser.parseTagModel(
                tag.tagModelFragment
            )
        }
            ?: emptyList()
    }

    private fun parseFreeformTags(list: List<ChannelBroadcastInfoQuery.FreeformTag>): List<FreeformTag> {
        return list.map { FreeformTag(it.freeformTagFragment.name) }
    }

    private fun createAdPropertiesInfo(fragment: UserAdPropertiesFragment): UserAdProperties {
        // A missing preroll-free count is treated as zero, which gives no end time and
        // canCheerFreePrerolls false.
        val adFreeTimeSeconds = fragment.prerollFreeTimeSeconds ?: 0
        val adFreeTimeRemaining = if (adFreeTimeSeconds == 0) {
            null
        } else {
            // The end time is absolute, taken from the device clock at parse time; for example,
            // 300 seconds gives a Calendar five minutes after the moment of parsing, and it does
            // not move afterwards.
            val cal = Calendar.getInstance()
            cal.add(Calendar.SECOND, adFreeTimeSeconds)
            cal
        }
        val hasDisablePrerollsAbilityAccess =
            fragment.adProperties?.disablePrerollsAbility?.hasDisablePrerollsAbilityAccess == true
        // Both flags must be true; a null adProperties, a null ability or a null flag all count as
        // false.
        val hasDisablePrerollsAbility = hasDisablePrerollsAbilityAccess
                && fragment.adProperties?.disablePrerollsAbility?.hasDisablePrerollsAbilityEnabled == true

        return UserAdProperties(
            adFreeTimeRemaining = adFreeTimeRemaining,
            canCheerFreePrerolls = adFreeTimeSeconds > 0,
            hasDisablePrerollsAbility = hasDisablePrerollsAbility
        )
    }
}
