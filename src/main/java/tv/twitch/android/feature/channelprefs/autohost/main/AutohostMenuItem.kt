/*
 * Two rows, which the presenter maps to same-named destinations.
 */
package tv.twitch.android.feature.channelprefs.autohost.main

enum class AutohostMenuItem {
    HostingList,
    HostingPriority
}
