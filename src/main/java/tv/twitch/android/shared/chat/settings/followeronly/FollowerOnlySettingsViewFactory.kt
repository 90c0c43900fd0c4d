/*
 * Builds the followers-only settings view from a fixed list of follow durations (zero minutes up
 * to 30 days) plus an off option, each wrapped as a checkable item and passed to a
 * MultiOptionSettingsViewDelegate. The presets live in the companion so other code can read
 * presetFollowerOnlySettings, whose last entry is the off option. Titles are resolved against the
 * injected activity when the delegate is created.
 */
package tv.twitch.android.shared.chat.settings.followeronly

import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.chat.settings.viewutil.MultiOptionSetting
import tv.twitch.android.shared.chat.settings.viewutil.MultiOptionSettingsViewDelegate
import tv.twitch.android.shared.ui.menus.checkable.CheckableItemViewModel

class FollowerOnlySettingsViewFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<MultiOptionSettingsViewDelegate>() {
    companion object {
        /**
         * Minute counts are derived in place: 60 * 24 = 1440 for a day, 1440 * 7 = 10080 for a
         * week, and 1440 * 30 = 43200 for the one-month option.
         */
        private val followersOnlyOnSettings = listOf(
            FollowerOnlySetting(true, StringResource.fromStringId(R.string.channel_mode_followers_only_zero_minutes), 0),
            FollowerOnlySetting(true, StringResource.fromStringId(R.string.channel_mode_followers_only_ten_minutes), 10),
            FollowerOnlySetting(true, StringResource.fromPluralId(R.plurals.x_minutes, 30, 30), 30),
            FollowerOnlySetting(true, StringResource.fromPluralId(R.plurals.x_hours, 1, 1), 60),
            FollowerOnlySetting(true, StringResource.fromPluralId(R.plurals.x_days, 1, 1), 60 * 24),
            FollowerOnlySetting(true, StringResource.fromPluralId(R.plurals.x_weeks, 1, 1), 60 * 24 * 7),
            FollowerOnlySetting(true, StringResource.fromPluralId(R.plurals.x_months, 1, 1), 60 * 24 * 30)
        )

        /**
         * A null minute count marks the off state.
         */
        private val followersOnlyOffSetting =
            FollowerOnlySetting(true, StringResource.fromStringId(R.string.channel_mode_followers_only_off), null)

        val presetFollowerOnlySettings = followersOnlyOnSettings + followersOnlyOffSetting
    }

    override fun createViewDelegate(): MultiOptionSettingsViewDelegate {
        // Only the off option gets a fixed view id, off_option_container. The on options and the
        // invisible placeholder from createInvalidSetting get generated ids.
        return MultiOptionSettingsViewDelegate(
            activity,
            R.string.chat_settings_channel_mode_followers_only,
            R.string.channel_mode_followers_only_description,
            followersOnlyOnSettings.map { toCheckableItemViewModel(it, null) },
            toCheckableItemViewModel(FollowerOnlySetting.createInvalidSetting(), null),
            toCheckableItemViewModel(
                followersOnlyOffSetting,
                tv.twitch.android.shared.chat.settings.R.id.off_option_container
            )
        )
    }

    /**
     * Wraps a setting for the checkable menu. It uses viewId when one is given and otherwise a
     * fresh id from View.generateViewId, and computes the title once from the activity.
     */
    private fun toCheckableItemViewModel(
        setting: FollowerOnlySetting,
        viewId: Int?
    ): CheckableItemViewModel<MultiOptionSetting> {
        return CheckableItemViewModel(
            viewId ?: View.generateViewId(),
            setting,
            setting.getTitle(activity),
            null
        )
    }
}
