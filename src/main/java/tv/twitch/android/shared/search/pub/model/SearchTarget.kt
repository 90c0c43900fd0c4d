/*
 * Lists the result types a search can be aimed at.
 */
package tv.twitch.android.shared.search.pub.model

enum class SearchTarget {
    Top,
    Channel,
    Category,
    Video,
    ChannelWithTag
}
