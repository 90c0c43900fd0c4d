/*
 * Declares checks for two creator-mode flags, plus a matching pair of logout listener registration
 * calls.
 */
package tv.twitch.android.feature.creator.main.pub

interface CreatorModeExperiment {
    fun isCreatorModeEnabled(): Boolean
    fun isDropdownEntryPointEnabled(): Boolean
    fun registerLogoutListener()
    fun deregisterLogoutListener()
}
