/*
 * Turns cheer queries into Cheermote lists. The global query first builds a
 * CheermoteDisplayConfig, keeping only backgrounds and animation types with a matching app enum,
 * and then parses the global groups so each cheermote carries that config. The channel query
 * reuses a config passed in by the caller. Every group goes through parseCheermoteGroup, which
 * hands the group's template URL to each of its cheermotes. Cheermote types that match no enum
 * name become UNKNOWN.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.bits.Cheermote
import tv.twitch.android.models.bits.CheermoteAnimationType
import tv.twitch.android.models.bits.CheermoteBackgroundTheme
import tv.twitch.android.models.bits.CheermoteCampaign
import tv.twitch.android.models.bits.CheermoteCampaignThreshold
import tv.twitch.android.models.bits.CheermoteCampaignUserInfo
import tv.twitch.android.models.bits.CheermoteColorConfig
import tv.twitch.android.models.bits.CheermoteDisplayConfig
import tv.twitch.android.models.bits.CheermoteDisplayType
import tv.twitch.android.models.bits.CheermoteTier
import tv.twitch.android.models.bits.CheermoteType
import tv.twitch.android.models.bits.GlobalCheerConfig
import tv.twitch.android.shared.api.pub.bits.GlobalCheerConfigResponse
import tv.twitch.gql.CheerInfoQuery
import tv.twitch.gql.GlobalCheerConfigQuery
import tv.twitch.gql.fragment.CheermoteFragment
import tv.twitch.gql.fragment.CheermoteGroupFragment
import tv.twitch.gql.type.CheermoteType as GqlCheermoteType

class CheerInfoModelParser @Inject constructor() {

    /**
     * The channel's cheermotes, each drawn with the given display config. A channel without cheer
     * settings has none.
     */
    fun parseCheerInfoModel(data: CheerInfoQuery.Data, displayConfig: CheermoteDisplayConfig): List<Cheermote> =
        data.user?.cheer?.cheerGroups.orEmpty().flatMap {
            // Groups are flattened in order, so the result lists the first group's cheermotes,
            // then the second's, and so on.
            parseCheermoteGroup(it.cheermoteGroupFragment, displayConfig)
        }

    /**
     * The global display config (backgrounds, colours per bits amount, order, scales and image
     * types) and the global cheermotes drawn with it. Backgrounds and animation types the app does
     * not know are left out.
     */
    fun parseGlobalCheerConfig(data: GlobalCheerConfigQuery.Data): GlobalCheerConfigResponse {
        val config = data.cheerConfig.displayConfig
        // The order list keeps every entry, mapping unknown types to UNKNOWN, while backgrounds
        // and display types drop entries whose raw value matches no enum value.
        val displayConfig = CheermoteDisplayConfig(
            backgrounds = config.backgrounds.mapNotNull { background ->
                CheermoteBackgroundTheme.values().firstOrNull { it.value == background }
            },
            colorConfigs = config.colors.map { CheermoteColorConfig(bitsAmount = it.bits, colorHex = it.color) },
            order = config.order.map { parseCheermoteType(it) },
            scales = config.scales,
            displayTypes = config.types.mapNotNull { type ->
                CheermoteAnimationType.values().firstOrNull { it.value == type.animation }?.let {
                    // A known animation keeps its extension as given; an unknown animation drops
                    // the whole entry, extension included.
                    CheermoteDisplayType(animation = it, extension = type.extension)
                }
            }
        )
        // Built after the display config, so every global cheermote references that same config.
        val cheermotes = data.cheerConfig.globalCheerGroups.flatMap {
            parseCheermoteGroup(it.cheermoteGroupFragment, displayConfig)
        }
        return GlobalCheerConfigResponse.Success(GlobalCheerConfig(displayConfig, cheermotes))
    }

    /**
     * Every node in the group shares the group's template URL.
     */
    private fun parseCheermoteGroup(group: CheermoteGroupFragment, displayConfig: CheermoteDisplayConfig?): List<Cheermote> =
        group.nodes.map { parseCheermote(it.cheermoteFragment, group.templateURL, displayConfig) }

    private fun parseCheermote(fragment: CheermoteFragment, templateUrl: String, displayConfig: CheermoteDisplayConfig?) =
        Cheermote(
            id = fragment.id,
            prefix = fragment.prefix,
            type = parseCheermoteType(fragment.type),
            tiers = fragment.tiers.map { CheermoteTier(minBitsAmount = it.bits, canShowInBitsCard = it.canShowInBitsCard) },
            campaign = fragment.campaign?.let { campaign ->
                CheermoteCampaign(
                    id = campaign.id,
                    bitsTotal = campaign.bitsTotal,
                    bitsUsed = campaign.bitsUsed,
                    brandImageURL = campaign.brandImageURL,
                    brandName = campaign.brandName,
                    minimumBitsAmount = campaign.minimumBitsAmount,
                    userLimit = campaign.userLimit,
                    campaignUserInfo = campaign.self?.let {
                        // Viewer-specific campaign data; null when the response has no self for
                        // this campaign.
                        CheermoteCampaignUserInfo(bitsused = it.bitsUsed, canBeSponsored = it.canBeSponsored)
                    },
                    campaignThreshold = campaign.thresholds.map {
                        // Thresholds keep the response order; none gives an empty list.
                        CheermoteCampaignThreshold(matchedPercent = it.matchedPercent, minimumBits = it.minimumBits)
                    }
                )
            },
            templateUrl = templateUrl,
            displayConfig = displayConfig
        )

    /**
     * Matches each enum constant's name against the raw value exactly, case included; a raw value
     * with no same-named constant gives UNKNOWN rather than failing.
     */
    private fun parseCheermoteType(type: GqlCheermoteType): CheermoteType =
        CheermoteType.values().firstOrNull { it.name == type.rawValue } ?: CheermoteType.UNKNOWN
}
