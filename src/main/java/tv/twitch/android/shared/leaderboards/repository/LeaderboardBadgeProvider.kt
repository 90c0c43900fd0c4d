/*
 * Builds the leaderboard badge set: podium images for the top three gift and cheer leaders, plus
 * amount-range maps that pick a badge image for a contributed amount. Global chat badges for four
 * fixed set IDs feed a default set, built lazily once. Each fetch then asks for global cheermotes.
 * If a "cheer" cheermote exists, its tier images replace the bits-badge cheer ranges. Both kinds
 * of range map go through the same threshold-to-range conversion, which needs its thresholds in
 * ascending order.
 */
package tv.twitch.android.shared.leaderboards.repository

import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import tv.twitch.android.models.bits.Cheermote
import tv.twitch.android.models.bits.CheermoteAnimationType
import tv.twitch.android.models.leaderboard.badge.LeaderboardBadgeSet
import tv.twitch.android.models.leaderboard.badge.LeaderboardPodiumBadges
import tv.twitch.android.shared.api.pub.BadgeKey
import tv.twitch.android.shared.badges.ChatBadgeProvider
import tv.twitch.android.shared.bits.cheermote.CheermotesDisplayHelper
import tv.twitch.android.shared.bits.cheermote.CheermotesProvider
import javax.inject.Inject
import kotlin.ranges.LongRange

class LeaderboardBadgeProvider @Inject constructor(
    private val chatBadgeProvider: ChatBadgeProvider,
    private val cheermotesProvider: CheermotesProvider,
    private val cheermotesDisplayHelper: CheermotesDisplayHelper,
    private val activity: FragmentActivity
) {

    /**
     * Built on first access and reused by every later fetch, so badges present at that moment are
     * the ones kept.
     */
    private val defaultLeaderboardBadgeSet by lazy { constructDefaultLeaderboardBadgeSet() }

    fun fetchDefaultLeaderboardBadgeSet(): Single<LeaderboardBadgeSet> {
        // Prefix matching ignores case. Without a match the bits-badge ranges from the default set
        // stay. With a match, only cheerRangeMap is replaced on a copy, leaving the cached default
        // untouched.
        return cheermotesProvider.getGlobalCheermotes().map { cheermotes ->
            val cheerCheermote = cheermotes.find { it.prefix.equals("cheer", ignoreCase = true) }

            return@map if (cheerCheermote == null) {
                defaultLeaderboardBadgeSet
            } else {
                defaultLeaderboardBadgeSet.copy(cheerRangeMap = convertCheermoteToRangedMap(cheerCheermote))
            }
        }
    }

    private fun constructDefaultLeaderboardBadgeSet(): LeaderboardBadgeSet {
        val subGifterBadges = chatBadgeProvider.getGlobalBadgesForSetId("sub-gifter")
        val bitsBadges = chatBadgeProvider.getGlobalBadgesForSetId("bits")
        val subLeaderBadges = chatBadgeProvider.getGlobalBadgesForSetId("sub-gift-leader")
        val bitsLeaderBadges = chatBadgeProvider.getGlobalBadgesForSetId("bits-leader")

        val bitsRangeMap = convertBadgesToRangedMap(bitsBadges)
        val subGifterRangeMap = convertBadgesToRangedMap(subGifterBadges)
        val bitsPodiumBadges = convertBadgesToPodiumBadges(bitsLeaderBadges)
        val subGiftPodiumBadges = convertBadgesToPodiumBadges(subLeaderBadges)

        return LeaderboardBadgeSet(
            giftBombBadgeSet = subGiftPodiumBadges,
            cheerBadgeSet = bitsPodiumBadges,
            giftBombRangeMap = subGifterRangeMap,
            cheerRangeMap = bitsRangeMap
        )
    }

    /**
     * Badge versions are parsed as Long thresholds, and a non-numeric version throws
     * NumberFormatException. Sorting ascending is required because each range's upper bound is
     * taken from the next entry.
     */
    private fun convertBadgesToRangedMap(globalBadgeMap: Map<BadgeKey, String>): Map<LongRange, String> {
        return globalBadgeMap
            .map { it.key.version.toLong() to it.value }
            .sortedBy { it.first }
            .let { convertAmountToAmountRangesMap(it) }
    }

    private fun convertCheermoteToRangedMap(cheerCheermote: Cheermote): Map<LongRange, String> {
        // Picks an image scale suited to the screen density, so tier URLs match the device.
        val scale = cheermotesDisplayHelper.getBestScaleForPrefix(listOf(cheerCheermote), "cheer", activity.resources.displayMetrics.density)
        // Tiers whose static image URL is null are dropped rather than given a range.
        return cheerCheermote.tiers.mapNotNull {
            val badgeUrl = cheerCheermote.getImageUrl(it.minBitsAmount, CheermoteAnimationType.Static, cheermotesDisplayHelper.getCheermoteBackgroundTheme(activity), scale)
            if (badgeUrl != null) {
                it.minBitsAmount.toLong() to badgeUrl
            } else {
                null
            }
        }.let { convertAmountToAmountRangesMap(it) }
    }

    /**
     * Expects pairs sorted by threshold. For thresholds 1, 100, 1000 this yields 1..99, 100..999
     * and 1000..Long.MAX_VALUE. An empty list gives an empty map.
     */
    private fun convertAmountToAmountRangesMap(globalBadgeMap: List<Pair<Long, String>>): Map<LongRange, String> {
        val result = mutableMapOf<LongRange, String>()
        globalBadgeMap.forEachIndexed { index, pair ->
            // Each range ends just below the next threshold; the last one is open-ended
            val upperBound = if (index < globalBadgeMap.lastIndex) {
                globalBadgeMap[index + 1].first - 1
            } else {
                Long.MAX_VALUE
            }
            result[pair.first..upperBound] = pair.second
        }
        return result
    }

    /**
     * Only versions 1, 2 and 3 are used, and any of them absent becomes null. A repeated version
     * keeps the last value seen. A non-numeric version throws on toInt.
     */
    private fun convertBadgesToPodiumBadges(globalBadgeMap: Map<BadgeKey, String>): LeaderboardPodiumBadges {
        val formattedBadgeMap = mutableMapOf<Int, String>()
        globalBadgeMap.forEach { (key, value) -> formattedBadgeMap[key.version.toInt()] = value }
        return LeaderboardPodiumBadges(
            first = formattedBadgeMap[1],
            second = formattedBadgeMap[2],
            third = formattedBadgeMap[3]
        )
    }

    companion object

}
