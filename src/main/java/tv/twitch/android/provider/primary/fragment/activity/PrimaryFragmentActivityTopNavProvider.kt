package tv.twitch.android.provider.primary.fragment.activity

/**
 * The toolbar of the primary activity.
 */
interface PrimaryFragmentActivityTopNavProvider {
    fun setShowDashboardLiveIndicator(show: Boolean)

    /**
     * Shows the profile actions: [onEditProfileClicked] for the user's own profile and
     * [onMoreOptionsClicked] otherwise.
     */
    fun setUpForProfile(isSelfProfile: Boolean, onEditProfileClicked: () -> Unit, onMoreOptionsClicked: () -> Unit)

    fun tearDownForProfile()
}
