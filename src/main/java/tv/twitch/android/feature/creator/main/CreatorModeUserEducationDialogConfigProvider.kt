/*
 * Supplies the setup for the creator mode onboarding dialog: its title, description, a custom
 * preview layout, and swap and skip buttons.
 */
package tv.twitch.android.feature.creator.main

import javax.inject.Inject

import tv.twitch.android.core.strings.R
import tv.twitch.android.models.onboarding.UserEducationDialogConfig
import tv.twitch.android.models.onboarding.UserEducationImageType
import tv.twitch.android.models.onboarding.UserEducationType
import tv.twitch.android.shared.onboarding.usereducation.UserEducationDialogConfigProvider

class CreatorModeUserEducationDialogConfigProvider @Inject constructor() : UserEducationDialogConfigProvider {

    /**
     * This is a getter, so each read builds a new config object.
     */
    override val config: UserEducationDialogConfig get() {
        return UserEducationDialogConfig(
            type = UserEducationType.CREATOR_MODE,
            titleResId = R.string.creator_mode_onboarding_dialog_title,
            textResId = R.string.creator_mode_onboarding_dialog_description,
            imageType = UserEducationImageType.CustomLayout(
                tv.twitch.android.feature.creator.main.R.layout.creator_mode_preview_labeled_button
            ),
            ctaTextResId = R.string.creator_mode_onboarding_dialog_swap_cta,
            skipTextResId = R.string.creator_mode_onboarding_dialog_skip_cta
        )
    }

}
