/*
 * Builds the localized text for a drop campaign: a short HTML description naming the benefit or
 * the campaign's game, and a longer body sentence. The body gives the required watch time when
 * there is one drop and adds the watch progress when a drop is partly watched.
 */
package tv.twitch.android.shared.drops.view

import android.content.Context
import android.text.Spanned
import java.util.concurrent.TimeUnit
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.api.pub.drops.TimeBasedDropModel
import tv.twitch.android.shared.api.pub.drops.UserDropCampaignModel
import tv.twitch.android.util.toHtmlSpanned

object DropsUtil {
    fun getDescriptionText(context: Context, campaign: UserDropCampaignModel, channelName: String): Spanned {
        val descriptionString = when {
            // The benefit is named only when there is exactly one drop with exactly one benefit.
            // One drop with two benefits, or an empty drop list, uses the generic string.
            campaign.timeBasedDrops.size == 1 && campaign.timeBasedDrops.first().benefits.size == 1 -> {
                context.getString(
                    R.string.time_drop_description,
                    campaign.timeBasedDrops.first().benefits.first().name,
                    channelName,
                    campaign.gameName
                )
            }
            else -> {
                context.getString(
                    R.string.multi_time_drop_description,
                    channelName,
                    campaign.gameName
                )
            }
        }
        // The resource string is parsed as HTML, so any markup it contains is shown as styled
        // text.
        return descriptionString.toHtmlSpanned()
    }

    fun getExpandedBodyText(context: Context, campaign: UserDropCampaignModel, channelName: String): String {
        // Only a campaign with exactly one drop states the required watch time. Zero or several
        // drops use the generic sentence.
        val descriptionString = when (campaign.timeBasedDrops.size) {
            1 -> {
                // For example, a drop needing 90 minutes has its required time formatted as a
                // localized timespan from that minute count.
                val time = DateUtil.formatTimespanFromTimeUnit(campaign.timeBasedDrops.first().minutesRequired.toLong(), TimeUnit.MINUTES, context)
                context.getString(R.string.community_drops_enabled, channelName, time)
            }
            else -> {
                context.getString(R.string.multi_community_drops_enabled, channelName)
            }
        }

        val progress = getProgressPercent(campaign.timeBasedDrops)
        // A result of 0 means no drop is in progress (or under 1 percent is watched), so the
        // progress sentence is omitted.
        return if (progress != 0) {
            "$descriptionString ${context.getString(R.string.channel_drops_progress_made, progress)}"
        } else {
            descriptionString
        }
    }

    // Watched percentage of the shortest drop that is started but not yet complete, or 0 if none
    private fun getProgressPercent(timeBasedDrops: List<TimeBasedDropModel>): Int {
        val pickedDrop = timeBasedDrops.sortedBy {
            it.minutesRequired
        }.firstOrNull {
            // Drops with nothing watched or with at least the required minutes are skipped. For
            // example, 60 of 60 and 30 of 120 picks the second one, which gives 25. Drops with the
            // same required time keep their list order.
            it.minutesWatched != 0 && it.minutesWatched < it.minutesRequired
        }

        return if (pickedDrop != null) {
            // Integer division truncates. For example, 30 of 120 minutes gives 25, and 1 of 3
            // minutes gives 33.
            pickedDrop.minutesWatched * 100 / pickedDrop.minutesRequired
        } else {
            0
        }
    }
}
