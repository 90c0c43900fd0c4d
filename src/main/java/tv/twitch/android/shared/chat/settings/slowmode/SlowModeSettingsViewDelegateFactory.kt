/*
 * Builds the slow-mode options screen as a MultiOptionSettingsViewDelegate. The delegate receives
 * a toolbar title, description text, one checkable item for each nonzero preset, a hidden invalid
 * item and an Off item. Each SlowModeSetting is wrapped in a CheckableItemViewModel whose label is
 * resolved against the activity at creation time. The public presetSlowModeSettings list joins the
 * on presets with the zero-second Off preset.
 */
package tv.twitch.android.shared.chat.settings.slowmode

import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.chat.settings.viewutil.MultiOptionSetting
import tv.twitch.android.shared.chat.settings.viewutil.MultiOptionSettingsViewDelegate
import tv.twitch.android.shared.ui.menus.checkable.CheckableItemViewModel

class SlowModeSettingsViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<MultiOptionSettingsViewDelegate>() {

    override fun createViewDelegate(): MultiOptionSettingsViewDelegate {
        val toolbarTitle = R.string.chat_settings_channel_mode_slow_mode
        val topTextStringRes = R.string.channel_mode_slow_mode_description
        // The items keep the order of slowModeOnSettings (3, 5, 10, 20, 30, 60 and 120 seconds),
        // and each one gets a freshly generated view id.
        val checkableItems = slowModeOnSettings.map { toCheckableItemViewModel(it, null) }
        // Built from createInvalidSetting, so this item is not visible, has an empty title and
        // holds Int.MIN_VALUE seconds, a value that no preset uses.
        val invalidOption = toCheckableItemViewModel(SlowModeSetting.createInvalidSetting(), null)
        // Only Off gets a fixed container id. That id comes from the chat settings module's R, not
        // from the strings R imported above.
        val offSetting = toCheckableItemViewModel(
            slowModeOffSetting,
            tv.twitch.android.shared.chat.settings.R.id.off_option_container
        )
        return MultiOptionSettingsViewDelegate(
            activity,
            toolbarTitle,
            topTextStringRes,
            checkableItems,
            invalidOption,
            offSetting
        )
    }

    /**
     * The id is the given viewContainerId, or View.generateViewId() when it is null. Generated ids
     * differ on every call, so each new delegate gives its on options new ids. The title string is
     * resolved only once, here.
     */
    private fun toCheckableItemViewModel(
        slowModeSetting: SlowModeSetting,
        viewContainerId: Int?
    ): CheckableItemViewModel<MultiOptionSetting> {
        return CheckableItemViewModel(
            viewContainerId ?: View.generateViewId(),
            slowModeSetting,
            slowModeSetting.getTitle(activity),
            null
        )
    }

    companion object {
        /**
         * The values are seconds, in ascending order. Every entry except 30 builds its label from
         * the x_seconds plural with its own number; 30 uses the slow-mode default-setting string
         * instead.
         */
        private val slowModeOnSettings = listOf(
            SlowModeSetting(
                true,
                StringResource.fromPluralId(tv.twitch.android.core.strings.R.plurals.x_seconds, 3, 3),
                3
            ),
            SlowModeSetting(
                true,
                StringResource.fromPluralId(tv.twitch.android.core.strings.R.plurals.x_seconds, 5, 5),
                5
            ),
            SlowModeSetting(
                true,
                StringResource.fromPluralId(tv.twitch.android.core.strings.R.plurals.x_seconds, 10, 10),
                10
            ),
            SlowModeSetting(
                true,
                StringResource.fromPluralId(tv.twitch.android.core.strings.R.plurals.x_seconds, 20, 20),
                20
            ),
            SlowModeSetting(
                true,
                StringResource.fromStringId(R.string.channel_mode_slow_mode_default_setting),
                30
            ),
            SlowModeSetting(
                true,
                StringResource.fromPluralId(tv.twitch.android.core.strings.R.plurals.x_seconds, 60, 60),
                60
            ),
            SlowModeSetting(
                true,
                StringResource.fromPluralId(tv.twitch.android.core.strings.R.plurals.x_seconds, 120, 120),
                120
            )
        )

        /**
         * Off is the 0-second preset. It is kept out of slowModeOnSettings so the factory can pass
         * it to the delegate separately.
         */
        private val slowModeOffSetting = SlowModeSetting(
            true,
            StringResource.fromStringId(R.string.channel_mode_slow_mode_off),
            0
        )

        /**
         * This makes a new eight-entry list with Off last.
         */
        val presetSlowModeSettings = slowModeOnSettings + slowModeOffSetting
    }
}
