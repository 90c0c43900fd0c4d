/*
 * Lists the destinations a bottom navigation bar item can open.
 */
package tv.twitch.android.shared.ui.elements.navigation

enum class BottomNavigationDestination {
    FOLLOWING,
    DISCOVER,
    BROWSE,
    SEARCH,
    CREATOR_CONTENT,
    CREATOR_MODE
}
