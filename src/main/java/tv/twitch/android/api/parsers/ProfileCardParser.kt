/*
 * Builds profile models from GraphQL channel, stream and profile metadata fragments, delegating
 * channel, stream and social link parsing to injected parsers. parseProfileResponseModel combines
 * them: it requires a channel fragment, takes a stream model from the active stream result, and
 * attaches a profile card built from hero preset, social links and creator colour. The preset and
 * colour conversions also implement ProfileInfoParser.
 */
package tv.twitch.android.api.parsers

import android.graphics.Color
import javax.inject.Inject
import tv.twitch.android.api.R
import tv.twitch.android.core.apollo.schema.ProfileInfoParser
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.models.ActiveStreamResponse
import tv.twitch.android.models.profile.HeroPreset
import tv.twitch.android.models.profile.ProfileCardResponse
import tv.twitch.android.models.profile.ProfileResponseModel
import tv.twitch.android.shared.socialmedia.network.SocialLinkResponseParser
import tv.twitch.android.util.LogArg
import tv.twitch.gql.fragment.ActiveStreamResponseModelFragment
import tv.twitch.gql.fragment.AdPropertiesFragment
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.fragment.ChannelProfileMetadataFragment

class ProfileCardParser @Inject constructor(
    private val channelModelParser: ChannelModelParser,
    private val activeStreamParser: ActiveStreamParser,
    private val socialLinkResponseParser: SocialLinkResponseParser,
    private val crashReporterUtil: CrashReporterUtil
) : ProfileInfoParser {
    /**
     * A null fragment is still accepted; each part comes from null-safe lookups, so a card is
     * still built from null inputs.
     */
    fun parseProfileCardResponse(fragment: ChannelProfileMetadataFragment?, creatorColor: String?) =
            ProfileCardResponse(
                    mediaLinks = socialLinkResponseParser.parseSocialLinks(fragment?.socialMediasFragment),
                    heroPreset = parseHeroPreset(fragment?.home?.preferences?.heroPreset),
                    creatorColorInt = parseCreatorColor(creatorColor)
            )

    override fun parseHeroPreset(preset: tv.twitch.gql.type.HeroPreset?): HeroPreset {
        // Only PRESET_2 selects the custom banner image; null and every other preset fall back to
        // the creator colour.
        return when (preset) {
            tv.twitch.gql.type.HeroPreset.PRESET_2 -> HeroPreset.CustomBannerImage
            else -> HeroPreset.CreatorColour
        }
    }

    override fun parseCreatorColor(creatorColor: String?): Int? {
        // Null and empty strings give null without parsing. Any leading hash is stripped and one
        // is re-added, so both abc123 and #abc123 reach parseColor as #abc123; a string parseColor
        // rejects is reported with the raw value and yields null.
        return creatorColor?.takeUnless { it.isEmpty() }?.let {
            try {
                Color.parseColor("#${it.removePrefix("#")}")
            } catch (ex: Throwable) {
                crashReporterUtil.throwDebugAndLogProd(R.string.failure_parsing_creator_colour_hex_string, LogArg.Safe(it))
                null
            }
        }
    }

    fun parseProfileResponseModel(
            isTheaterUser: Boolean,
            channelModelFragment: ChannelModelFragment?,
            activeStreamResponseModelFragment: ActiveStreamResponseModelFragment?,
            profileCardResponse: ChannelProfileMetadataFragment?,
            adProperties: AdPropertiesFragment?,
            creatorColor: String?
    ): ProfileResponseModel? {
        // Without a channel fragment the whole result is null, before any stream or card parsing
        // runs.
        val channelModel = channelModelFragment?.let {
            channelModelParser.parseChannelModel(it)
        } ?: return null

        val activeStreamResponse = activeStreamParser.parseActiveStreamResponse(activeStreamResponseModelFragment, adProperties)

        // The explicit casts are needed because the result of get() is not smart-cast; a response
        // that is neither a live nor a hosted stream gives a null model.
        val model = when (activeStreamResponse.get()) {
            is ActiveStreamResponse.ActiveStream -> (activeStreamResponse.get() as ActiveStreamResponse.ActiveStream).streamModel
            is ActiveStreamResponse.ActiveHostedStream -> (activeStreamResponse.get() as ActiveStreamResponse.ActiveHostedStream).hostedStreamModel
            else -> null
        }

        val fragment = parseProfileCardResponse(profileCardResponse, creatorColor)
        // Only the theatre variant carries the stream model; the default variant drops it.
        return if (isTheaterUser) {
            ProfileResponseModel.TheatreProfileResponse(model, channelModel, fragment)
        } else {
            ProfileResponseModel.DefaultProfileResponse(channelModel, fragment)
        }
    }
}
