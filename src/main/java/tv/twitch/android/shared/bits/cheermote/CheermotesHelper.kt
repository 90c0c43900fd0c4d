/*
 * Parses chat messages for cheer tokens and looks up cheermote images and tier colors for one
 * channel's cheermote list. A message is split on whitespace. Each token is matched to a prefix
 * and an amount, and the prefix is resolved case-insensitively against the list. Matches that are
 * not display-only become pending cheer items, summed into a PendingCheerModel. Image and color
 * lookups pick the last tier whose minimum does not exceed the amount, then ask a shared
 * CheermotesDisplayHelper for scale and background theme.
 */
package tv.twitch.android.shared.bits.cheermote

import android.content.Context
import android.graphics.Color
import tv.twitch.android.models.bits.Cheermote
import tv.twitch.android.models.bits.CheermoteAnimationType
import tv.twitch.android.models.bits.CheermoteCampaign
import tv.twitch.android.models.bits.CheermoteType
import tv.twitch.android.shared.bits.cheermote.PendingCheerModel.PendingCheermoteModel
import tv.twitch.android.util.StringUtils

/**
 * As a data class, two helpers are equal when both the channel id and the cheermote lists are
 * equal.
 */
data class CheermotesHelper(
    val channelId: Int,
    val cheermotes: List<Cheermote>
) {

    companion object {
        private val MESSAGE_WHITESPACE_REGEX = Regex("\\s+")
        /**
         * The prefix must end in a letter and the amount is the trailing run of digits, so
         * "Cheer100" gives ("Cheer", 100) and "abc1d50" gives ("abc1d", 50), while "100" or
         * "Cheer" alone does not match.
         */
        private val CHEER_TOKEN_REGEX = Regex("^([A-Za-z0-9]+[A-Za-z])(\\d+)$")
        /**
         * One display helper is shared by every instance through the companion object.
         */
        private val displayHelper = CheermotesDisplayHelper()

        fun create(channelId: Int, cheermotes: List<Cheermote>): CheermotesHelper {
            return CheermotesHelper(channelId, cheermotes)
        }
    }

    /**
     * Returns the first active cheermote campaign and its associated cheermote prefix.
     */
    fun getFirstActiveCampaignCheermote(): Pair<String, CheermoteCampaign>? {
        // Only a campaign whose user info has canBeSponsored exactly true counts; a null anywhere
        // in that chain skips the cheermote.
        val cheermote = cheermotes.firstOrNull { it.campaign?.campaignUserInfo?.canBeSponsored == true }
        val campaign = cheermote?.campaign ?: return null
        return cheermote.prefix to campaign
    }

    fun parseMessageForBits(message: String): PendingCheerModel? {
        var bitsUsed = 0

        // Splitting on runs of whitespace turns "Cheer10  hi Cheer5" into three tokens; non-cheer
        // tokens are dropped, and a message with no cheers returns null rather than an empty
        // model.
        val bitItems = message.split(MESSAGE_WHITESPACE_REGEX)
            .mapNotNull { getBitsItemFromToken(token = it) }
            .takeIf { it.isNotEmpty() } ?: return null

        // For "Cheer10 hi Cheer5" the total ends at 15.
        bitItems.forEach { bitsUsed += it.numBits }

        return PendingCheerModel(message, bitItems.toMutableList(), bitsUsed)
    }

    internal fun getBitsItemFromToken(token: String): PendingCheermoteModel? {
        val (prefix, bits) = parseTokenToPrefixAmount(token = token) ?: return null
        val bitsData = findCheermoteForPrefix(prefix = prefix)

        // Display-only cheermotes are recognised but never produce a cheer item.
        if (bitsData != null && bitsData.type != CheermoteType.DISPLAY_ONLY) {
            return createChatBitsItem(cheermote = bitsData, bits = bits)
        }
        return null
    }

    /**
     * Returns one static image per tier the amount reaches, in tier list order; with tiers 1, 100
     * and 1000 and an amount of 150, images for 1 and 100 are returned, and an unknown prefix or
     * missing tiers gives an empty list.
     */
    fun getCheerImageUrlsForAmount(prefix: String, bitsAmount: Int, context: Context): List<String> {
        val scale = displayHelper.getBestScaleForPrefix(cheermotes, prefix, context.resources.displayMetrics.density)
        val cheermote = cheermotes.firstOrNull { it.prefix.equals(prefix, true) } ?: return emptyList()
        val tiers = cheermote.tiers ?: return emptyList()
        return tiers
            .asSequence()
            .map { it.minBitsAmount }
            .filter { it <= bitsAmount }
            .mapNotNull {
                cheermote.getImageUrl(
                    tier = it,
                    animationType = CheermoteAnimationType.Static,
                    backgroundTheme = displayHelper.getCheermoteBackgroundTheme(context),
                    scaleKey = scale
                )
            }
            .toList()
    }

    fun getBitsThumbnailUrlAndColor(
        prefix: String,
        context: Context
    ): Pair<String?, Int?> {
        // The thumbnail is the static image and color of whichever tier 100 bits reaches for this
        // prefix.
        return getBitsImageUrlAndTierColor(
            prefix = prefix,
            bitsAmount = 100,
            animationType = CheermoteAnimationType.Static,
            context = context
        )
    }

    fun getBitsImageUrlAndTierColor(
        prefix: String,
        bitsAmount: Int,
        animationType: CheermoteAnimationType,
        context: Context
    ): Pair<String?, Int?> {
        return getBitsImageUrl(
            prefix = prefix,
            bitsAmount = bitsAmount,
            animationType = animationType,
            context = context,
        ) to getBitsTierColor(prefix = prefix, bitsAmount = bitsAmount)
    }

    fun getBitsImageUrl(
        prefix: String,
        bitsAmount: Int,
        animationType: CheermoteAnimationType,
        context: Context,
        scale: Float? = null
    ): String? {
        val cheermote = cheermotes.firstOrNull {
            it.prefix.equals(prefix, true)
        }
        // Takes the last tier in list order whose minimum is at or below the amount; with tiers 1,
        // 100 and 1000 and an amount of 500, this is the 100 tier.
        val tier = cheermote?.tiers?.lastOrNull { it.minBitsAmount <= bitsAmount }

        return if (cheermote != null && tier != null) {
            val scaleKey = displayHelper.getBestScaleForPrefix(
                cheermotes,
                prefix,
                scale ?: context.resources.displayMetrics.density
            )
            cheermote.getImageUrl(
                tier = tier.minBitsAmount,
                animationType = animationType,
                backgroundTheme = displayHelper.getCheermoteBackgroundTheme(context),
                scaleKey = scaleKey
            )
        } else {
            null
        }
    }

    private fun getBitsTierColor(prefix: String, bitsAmount: Int): Int? {
        val cheermote = cheermotes.firstOrNull {
            it.prefix.equals(prefix, true)
        }
        val tier = cheermote?.tiers?.lastOrNull { it.minBitsAmount <= bitsAmount }
        val colorConfigs = cheermote?.displayConfig?.colorConfigs
        // The color config must match the chosen tier's minimum exactly; with no tier or no exact
        // match the result is null.
        val colorInfo = colorConfigs?.firstOrNull { tier != null && it.bitsAmount == tier.minBitsAmount }
        // Color.parseColor throws IllegalArgumentException on a malformed hex string instead of
        // returning null.
        return colorInfo?.colorHex?.let { Color.parseColor(it) }
    }

    /**
     * Unlike getBitsTierColor, this reads only the first cheermote and takes the last color config
     * at or below the amount, so configs 1, 100 and 1000 with 250 give the 100 color.
     */
    fun getTierColorForBitsAmount(bitsAmount: Int): Int? {
        val cheermote = cheermotes.firstOrNull() ?: return null
        val colorConfigs = cheermote.displayConfig?.colorConfigs ?: return null
        val colorInfo = colorConfigs.lastOrNull { it.bitsAmount <= bitsAmount }
        return colorInfo?.colorHex?.let { Color.parseColor(it) }
    }

    fun getBonusChatBitsItem(bitsAmount: Int): PendingCheermoteModel? {
        // The prefix match is case-insensitive; a null result means no cheermote has this prefix.
        return findCheermoteForPrefix(
            prefix = "bonus"
        )?.let {
            createChatBitsItem(it, bitsAmount)
        }
    }

    private fun parseTokenToPrefixAmount(token: String): Pair<String, Int>? {
        if (StringUtils.isEmpty(token)) {
            return null
        }

        val result = CHEER_TOKEN_REGEX.matchEntire(token) ?: return null

        if (result.groupValues.size < 3) {
            return null
        }
        val prefix = result.groupValues[1]
        // toIntOrNull rejects digit runs beyond Int range, so "Cheer99999999999" yields null.
        val bitsAmount = result.groupValues[2].toIntOrNull() ?: return null
        return Pair(prefix, bitsAmount)
    }

    fun findCheermoteForPrefix(prefix: String): Cheermote? {
        return cheermotes.firstOrNull {
            // Cheermotes with an empty prefix never match any token.
            it.prefix.isNotEmpty() && prefix.equals(it.prefix, true)
        }
    }

    private fun createChatBitsItem(cheermote: Cheermote, bits: Int): PendingCheermoteModel {
        return PendingCheermoteModel(cheermote, bits)
    }
}
