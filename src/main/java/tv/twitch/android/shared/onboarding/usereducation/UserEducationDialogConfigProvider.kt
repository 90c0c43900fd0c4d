package tv.twitch.android.shared.onboarding.usereducation

import tv.twitch.android.models.onboarding.UserEducationDialogConfig

/**
 * Interface for any class that can provide a [UserEducationDialogConfig].
 */
interface UserEducationDialogConfigProvider {
    /**
     * Read on every lookup of a type that has no built-in config.
     */
    val config: UserEducationDialogConfig
}
