/*
 * Builds the chat settings sheet's rows once, at construction, into three containers, then updates
 * them from ChatSettingsPresenter.State on each render. The channel modes section shows only when
 * the state carries mod settings; the identity and preference rows always render. eventObserver
 * merges the row streams with the sheet's own close event and maps them to ChatSettingsEvents, so
 * the presenter subscribes to a single stream.
 */
package tv.twitch.android.shared.chat.settings.entry

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.Flowable
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.chat.settings.R
import tv.twitch.android.shared.chat.settings.followeronly.FollowerOnlySetting
import tv.twitch.android.shared.chat.settings.viewutil.IdentityPreviewUtil
import tv.twitch.android.shared.chat.settings.viewutil.getIconRowItem
import tv.twitch.android.shared.chat.settings.viewutil.getIconRowItemState
import tv.twitch.android.shared.chat.settings.viewutil.getInfoMenuState
import tv.twitch.android.shared.chat.settings.viewutil.getToggleRowItem
import tv.twitch.android.shared.chat.settings.viewutil.getValueRowItem
import tv.twitch.android.shared.ui.menus.togglemenu.SimpleToggleRowViewDelegate

/**
 * The chat settings sheet: channel modes (moderators only), the user's chat identity and the
 * viewer's chat preferences.
 */
class ChatSettingsViewDelegate(
    context: Context
) : RxViewDelegate<ChatSettingsPresenter.State, ChatSettingsViewDelegate.ChatSettingsEvents>(
    context,
    LayoutInflater.from(context).inflate(R.layout.chat_settings_bottom_sheet, null)
) {
    /**
     * Toggle events carry the switch's new position. Click events carry no data.
     */
    sealed class ChatSettingsEvents : ViewDelegateEvent {
        data class EmoteOnlyToggled(val isToggled: Boolean) : ChatSettingsEvents()
        data class SubOnlyToggled(val isToggled: Boolean) : ChatSettingsEvents()
        data class ReadableColorsToggled(val isToggled: Boolean) : ChatSettingsEvents()
        data class AnimatedEmotesToggled(val isToggled: Boolean) : ChatSettingsEvents()
        object FollowerOnlyChatClicked : ChatSettingsEvents()
        object SlowModeClicked : ChatSettingsEvents()
        object UserIdentityClicked : ChatSettingsEvents()
        object HideOffensiveLanguageClicked : ChatSettingsEvents()
        object CloseClicked : ChatSettingsEvents()
    }

    /**
     * Small holders for the row interfaces. Toggle and Value supply a title resource; Identity
     * supplies a fixed arrow icon with no description.
     */
    private data class Toggle(override val titleRes: Int) : ToggleSettings
    private data class Value(override val titleRes: Int) : ValueSettings
    private object Identity : IconSettings {
        override val iconId = drawable.ic_arrow_right
        override val iconImageDescription: Int? = null
    }

    private val channelModeTitle = findView<View>(R.id.channel_mode_title)
    private val channelModesContainer = findView<ViewGroup>(R.id.channel_modes_container)
    private val identityContainer = findView<ViewGroup>(R.id.identity_container)
    private val preferencesContainer = findView<ViewGroup>(R.id.preferences_container)

    /**
     * Each row is added to its container as its property is initialized, so declaration order is
     * display order. Channel modes show emote only, followers only, slow mode, then sub only.
     * Preferences show offensive language, readable colors, then animated emotes.
     */
    private val emoteOnlyRow = toggleRow(channelModesContainer, StringsR.string.chat_settings_channel_mode_emote_only)
    /**
     * Value rows are created without a title. Their title and value text are set on each render.
     */
    private val followerOnlyRow = getValueRowItem(context, channelModesContainer).also { channelModesContainer.addView(it.contentView) }
    private val slowModeRow = getValueRowItem(context, channelModesContainer).also { channelModesContainer.addView(it.contentView) }
    private val subOnlyRow = toggleRow(channelModesContainer, StringsR.string.chat_settings_channel_mode_sub_only)
    private val identityRow = getIconRowItem(context, identityContainer).also { identityContainer.addView(it.contentView) }
    private val offensiveLanguageRow = getValueRowItem(context, preferencesContainer).also { preferencesContainer.addView(it.contentView) }
    private val readableColorsRow = toggleRow(preferencesContainer, StringsR.string.chat_settings_preferences_readable_colors)
    private val animatedEmotesRow = toggleRow(preferencesContainer, StringsR.string.chat_settings_preferences_animated_emotes)

    init {
        findView<View>(R.id.close_button).setOnClickListener { pushEvent(ChatSettingsEvents.CloseClicked) }
    }

    /**
     * Creates a toggle row with a fixed title and adds it to the container right away. Successive
     * calls therefore stack rows in call order.
     */
    private fun toggleRow(container: ViewGroup, titleRes: Int): SimpleToggleRowViewDelegate =
        getToggleRowItem(context, container, Toggle(titleRes)).also { container.addView(it.contentView) }

    override fun render(state: ChatSettingsPresenter.State) {
        val modSettings = state.modSettings
        // Channel modes are shown only to moderators, whose settings have loaded.
        channelModeTitle.visibilityForBoolean(modSettings != null)
        channelModesContainer.visibilityForBoolean(modSettings != null)
        // The mod rows update only when settings exist. When settings are null the rows keep their
        // last values, hidden.
        if (modSettings != null) {
            emoteOnlyRow.render(SimpleToggleRowViewDelegate.ToggleState(modSettings.isEmoteOnlyChatOn))
            subOnlyRow.render(SimpleToggleRowViewDelegate.ToggleState(modSettings.isSubOnlyChatOn))
            // The followers-only value text comes from a FollowerOnlySetting built from the
            // minutes, the same type the followers-only page lists.
            followerOnlyRow.render(
                getInfoMenuState(
                    context,
                    Value(StringsR.string.chat_settings_channel_mode_followers_only),
                    FollowerOnlySetting(true, null, modSettings.followerOnlyAmountInMins).getTitle(context)
                )
            )
            slowModeRow.render(
                getInfoMenuState(
                    context,
                    Value(StringsR.string.chat_settings_channel_mode_slow_mode),
                    modSettings.slowModeValues.getString(context)
                )
            )
        }
        // The identity row shows a preview built from the user's chat appearance, next to the
        // fixed arrow icon.
        identityRow.render(
            getIconRowItemState(
                context,
                Identity,
                IdentityPreviewUtil.getIdentityPreview(state.identitySettings.chatAppearanceViewModel)
            )
        )
        val preferences = state.preferencesSettings
        // The offensive language row's title resource comes from the state, and it shows no value
        // text.
        offensiveLanguageRow.render(getInfoMenuState(context, Value(preferences.hideOffensiveLanguageStringRes), null))
        readableColorsRow.render(SimpleToggleRowViewDelegate.ToggleState(preferences.isReadableColorsOn))
        // When the setting isn't offered, the animated emotes row is hidden rather than removed.
        // It still receives its toggle state.
        animatedEmotesRow.contentView.visibilityForBoolean(preferences.isAnimatedEmotesSettingVisible)
        animatedEmotesRow.render(SimpleToggleRowViewDelegate.ToggleState(preferences.animatedEmotesEnabled))
    }

    /**
     * Each call builds a new merged stream. The row payloads are dropped, except the toggles'
     * isToggled.
     */
    override fun eventObserver(): Flowable<ChatSettingsEvents> {
        return Flowable.merge(
            listOf(
                super.eventObserver(),
                emoteOnlyRow.eventObserver().map { ChatSettingsEvents.EmoteOnlyToggled(it.isToggled) },
                subOnlyRow.eventObserver().map { ChatSettingsEvents.SubOnlyToggled(it.isToggled) },
                readableColorsRow.eventObserver().map { ChatSettingsEvents.ReadableColorsToggled(it.isToggled) },
                animatedEmotesRow.eventObserver().map { ChatSettingsEvents.AnimatedEmotesToggled(it.isToggled) },
                followerOnlyRow.eventObserver().map { ChatSettingsEvents.FollowerOnlyChatClicked },
                slowModeRow.eventObserver().map { ChatSettingsEvents.SlowModeClicked },
                identityRow.eventObserver().map { ChatSettingsEvents.UserIdentityClicked },
                offensiveLanguageRow.eventObserver().map { ChatSettingsEvents.HideOffensiveLanguageClicked }
            )
        )
    }
}
