/*
 * Renders chat settings with and without moderator settings and checks that the channel modes
 * section appears only with them, then drives its first two rows. Changing the first row's switch
 * and clicking the second must emit, in this order, an emote-only toggle carrying the new value
 * and a follower-only click. The event stream is subscribed before the first render, so every
 * event the delegate emits is captured.
 */
package tv.twitch.android.shared.chat.settings.entry

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.R as AppCompatR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.chat.settings.R
import tv.twitch.android.shared.chat.settings.models.ChatAppearanceViewModel

@RunWith(RobolectricTestRunner::class)
class ChatSettingsViewDelegateTest {

    /**
     * Builds a state in which only the mod settings vary; the identity, the preferences and the
     * portrait orientation stay fixed.
     */
    private fun state(modSettings: ChatSettingsPresenter.State.ModSettings?) = ChatSettingsPresenter.State(
        modSettings = modSettings,
        identitySettings = ChatSettingsPresenter.State.IdentitySettings(null, ChatAppearanceViewModel("viewer", null, emptyList())),
        preferencesSettings = ChatSettingsPresenter.State.PreferencesSettings(
            StringsR.string.chat_settings_preferences_offensive_language, false, false, false
        ),
        isLandscape = false
    )

    @Test
    fun channelModesShowOnlyForModeratorsAndTheirTogglesReportChanges() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppCompatR.style.Theme_AppCompat)
        val viewDelegate = ChatSettingsViewDelegate(context)
        // Subscribing before rendering means no event is lost between render and assertion.
        val events = viewDelegate.eventObserver().test()
        val modes = viewDelegate.contentView.findViewById<android.view.ViewGroup>(R.id.channel_modes_container)

        // Null mod settings must hide the whole channel modes section.
        viewDelegate.render(state(null))
        assertEquals(View.GONE, modes.visibility)

        // Non-null mod settings are what make the section visible again on the same delegate.
        viewDelegate.render(state(ChatSettingsPresenter.State.ModSettings(true, false, null, StringResource.fromEmpty())))
        assertEquals(View.VISIBLE, modes.visibility)
        // Changing a switch's checked state in code fires its change listener as a tap would, and
        // the first row reports this as EmoteOnlyToggled(false).
        modes.getChildAt(0).findViewById<android.widget.Switch>(tv.twitch.android.shared.ui.menus.R.id.simple_toggle_switch).isChecked = false
        // Clicking the second row emits FollowerOnlyChatClicked, which carries no value.
        modes.getChildAt(1).performClick()
        events.assertValues(
            ChatSettingsViewDelegate.ChatSettingsEvents.EmoteOnlyToggled(false),
            ChatSettingsViewDelegate.ChatSettingsEvents.FollowerOnlyChatClicked
        )
    }
}
