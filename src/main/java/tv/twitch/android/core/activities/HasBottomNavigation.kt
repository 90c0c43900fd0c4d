package tv.twitch.android.core.activities

/**
 * A screen with a bottom navigation bar that its content may hide.
 */
interface HasBottomNavigation {
    fun showBottomNavigation()

    fun hideBottomNavigation()
}
