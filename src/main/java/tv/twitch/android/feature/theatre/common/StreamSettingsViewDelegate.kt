/*
 * Renders the player settings sheet from a State and turns user input into Event values sent
 * through pushEvent. render rebuilds every section on each call in a fixed order, and later steps
 * can override visibility set by earlier ones, so the order inside render matters. The quality
 * rows, the chat-only toggle and the audio-only toggle share one click listener that makes the
 * clicked view the only selected one and refreshes their accessibility descriptions. Tapping
 * report issue slides a report scroll view over the options scroll view. While the report view is
 * visible, the confirm button and the back key act on the report instead of on the settings.
 */
package tv.twitch.android.feature.theatre.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.activities.permissions.PermissionHelper
import tv.twitch.android.core.adapters.TwitchArrayAdapter
import tv.twitch.android.core.adapters.TwitchArrayAdapterModel
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R.anim
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.feature.theatre.clip.ConfigurableClipPlayerProvider
import tv.twitch.android.feature.theatre.multi.ConfigurableMultiStreamPlayerProvider
import tv.twitch.android.feature.theatre.watchparty.ConfigurableWatchPartyPlayerProvider
import tv.twitch.android.models.StreamSettingsUpdate
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.preferences.BackgroundAudioSetting
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.ui.elements.bottomsheet.LabeledCheckBox

/**
 * Also a BackPressListener, so the back key first closes the report view before the sheet itself
 * handles it.
 */
class StreamSettingsViewDelegate(val activity: FragmentActivity, root: View) :
    RxViewDelegate<StreamSettingsViewDelegate.State, StreamSettingsViewDelegate.Event>(
        activity,
        root
    ), BackPressListener {

    companion object {
        /**
         * Inflates the layout without attaching it, so the caller must add the returned delegate's
         * root to the container itself.
         */
        fun create(activity: FragmentActivity, container: ViewGroup): StreamSettingsViewDelegate {
            val inflater = LayoutInflater.from(activity)
            val root =
                inflater.inflate(R.layout.stream_settings_fragment, container, false)
            return StreamSettingsViewDelegate(activity, root)
        }
    }

    /**
     * Every view is looked up once at construction, and each cast assumes the widget type in the
     * layout, so changing a view's type in the layout makes construction throw ClassCastException.
     */
    private val confirmTextView =
        root.findViewById(R.id.confirm_changes_button) as TextView
    private val qualityOptionsHeader = root.findViewById(R.id.quality_options_header) as TextView
    private val viewingOptionsHeader = root.findViewById(R.id.viewing_options_header) as TextView
    private val externalPlaybackOptionsHeader =
        root.findViewById(R.id.external_playback_options_header) as TextView
    private val externalPlaybackOptions =
        root.findViewById(R.id.external_playback_options) as ViewGroup
    private val broadcasterOptionsHeader =
        root.findViewById(R.id.broadcaster_options_header) as TextView
    private val qualityOptions = root.findViewById(R.id.quality_options) as LinearLayout
    private val chatOnlyToggle = root.findViewById(R.id.chat_only_toggle) as LabeledCheckBox
    private val audioOnlyToggle = root.findViewById(R.id.audio_only_toggle) as LabeledCheckBox
    private val chatOptionsHeader = root.findViewById(R.id.chat_options_header) as TextView
    private val chatFiltersButton = root.findViewById(R.id.chat_filters_wrapper) as ViewGroup
    private val readableChatColorsSetting =
        root.findViewById(R.id.readable_colors_preference) as ViewGroup
    private val readableChatColorsButton =
        root.findViewById(R.id.readable_colors_toggle) as SwitchCompat
    private val animatedEmotesSetting =
        root.findViewById(R.id.animated_emotes_preference) as FrameLayout
    private val animatedEmotesButton = root.findViewById(R.id.animated_emotes_toggle) as SwitchCompat
    private val backgroundAudioWrapper = root.findViewById(R.id.background_audio_wrapper) as View
    private val backgroundAudioSetting = root.findViewById(R.id.background_audio_setting) as Spinner
    private val pipWrapper = root.findViewById(R.id.pip_wrapper) as ViewGroup
    private val pipSwitch = root.findViewById(R.id.pip_switch) as SwitchCompat
    private val optionsScrollView = root.findViewById(R.id.options_scrollview) as NestedScrollView
    private val reportScrollView = root.findViewById(R.id.report_scrollview) as NestedScrollView
    private val reportIssueButton = root.findViewById(R.id.report_issue_button) as FrameLayout
    private val reportUserButton = root.findViewById(R.id.report_user_button) as FrameLayout
    private val reportUserText = root.findViewById(R.id.report_user_button_text) as TextView
    /**
     * Each radio button's tag is read as a String when a playback issue is submitted from the
     * confirm button.
     */
    private val reportOptions = root.findViewById(R.id.report_options) as RadioGroup
    private val ccWrapper = root.findViewById(R.id.cc_wrapper) as FrameLayout
    private val ccSwitch = root.findViewById(R.id.cc_switch) as SwitchCompat
    private val soundtrackWrapper = root.findViewById(R.id.twitch_radio_wrapper) as FrameLayout
    private val soundtrackSwitch = root.findViewById(R.id.twitch_radio_switch) as SwitchCompat
    private val doNotDisturbSwitch = root.findViewById(R.id.do_not_disturb_switch) as SwitchCompat
    private val doNotDisturbWrapper = root.findViewById(R.id.do_not_disturb_wrapper) as ViewGroup
    /**
     * Maps a lowercased quality name to a string resource id. Qualities missing from the map fall
     * back to the raw name in setupQualityOptions.
     */
    private val qualityStringMap = StreamSettings.createQualityMap()

    /**
     * originalSettings supplies only the selected quality used to highlight a row. Everything else
     * that render shows comes from settingsModel.
     */
    data class State(
        val originalSettings: StreamSettingsUpdate,
        val settingsModel: StreamSettingsPresenter.StreamSettingsModel
    ) : ViewDelegateState

    /**
     * Everything the sheet reports outward. Selection events fire as soon as the user taps.
     * ApplySettingsClicked fires only from the confirm button and carries the soundtrack and
     * captions switch states read at that moment.
     */
    sealed class Event : ViewDelegateEvent {
        data class DoNotDisturbToggled(val isEnabled: Boolean) : Event()
        object ReportPlaybackIssueClicked : Event()
        object ViewerChatFiltersOptionClicked : Event()
        data class SubmitPlaybackIssueClicked(val issue: String) : Event()
        data class ReportBroadcasterClicked(val reportUserModel: UserReportModel) : Event()
        data class SelectedQualityUpdated(val selectedQuality: String?) : Event()
        data class ApplySettingsClicked(
            val isSoundtrackUpdatesEnabled: Boolean,
            val isCcEnabled: Boolean
        ) : Event()

        object ChatOnlyModeSelected : Event()
        data class AudioOnlyModeSelected(val audioOnlyName: String?) : Event()
        data class BackgroundAudioSettingSelected(val backgroundAudioSetting: BackgroundAudioSetting) :
            Event()

        data class AutoPopoutSwitchToggled(val isEnabled: Boolean) : Event()
        data class ReadableColorsSwitchToggled(val isEnabled: Boolean) : Event()
        data class AnimatedEmotesSwitchToggled(val isEnabled: Boolean) : Event()
        data class SoundtrackNotificationsToggled(val isEnabled: Boolean) : Event()
    }

    /**
     * Header texts are fixed, so they are set once here rather than on every render.
     */
    init {
        qualityOptionsHeader.text = context.getText(string.quality_options_label)
        viewingOptionsHeader.text = context.getText(string.viewing_options_label)
        externalPlaybackOptionsHeader.text = context.getText(string.external_playback_options_label)
        broadcasterOptionsHeader.text = context.getText(string.broadcaster_options_label)
        chatOptionsHeader.text = context.getText(string.chat_options_header)
    }

    /**
     * Steps run in order and some overwrite visibility set by earlier ones. setupCC runs after
     * setupViewingOptions, so the captions row ends up following hasCC.
     * setupExternalPlaybackOptions then sets the background audio rows again.
     */
    override fun render(viewState: State) {
        val settingsModel = viewState.settingsModel

        setupQualityOptions(
            settingsModel.configurablePlayer.qualityOptions,
            viewState.originalSettings
        )

        setupViewingOptions(
            settingsModel.configurablePlayer,
            settingsModel.isChromecastConnected,
            settingsModel.disableAudioOnly
        )

        setupChatFilterOptions()

        setupReadableChatPreference(settingsModel.configurablePlayer.readableChatColorsEnabled)

        setupAnimatedEmotesPreference(
            settingsModel.isAnimatedEmotesSettingVisible,
            settingsModel.isAnimatedEmotesEnabled
        )

        // Must run after the three chat setup calls above, because they set their rows VISIBLE
        // unconditionally and this is what hides them for the experiment.
        hideChatSettingsForExperiment(settingsModel.isChatSettingsExperimentEnabled)

        setupExternalPlaybackOptions(
            settingsModel.backgroundAudioSetting,
            settingsModel.isAutoPopoutEnabled,
            settingsModel.usesCustomPip,
            settingsModel.disableAudioOnly
        )

        updateContentDescriptions()

        // Click listeners are attached again on every render, replacing the previous ones, so each
        // listener captures the latest player and model.
        setupReportIssueButton(settingsModel.configurablePlayer)

        setupReportUserButton(settingsModel.configurablePlayer, settingsModel.userReportModel)

        setupConfirmButton(settingsModel.configurablePlayer)

        setupCC(settingsModel.configurablePlayer)

        setupSoundtrack(
            settingsModel.configurablePlayer,
            settingsModel.isSoundtrackUpdatesEnabled
        )

        setupDoNotDisturb(settingsModel.doNotDisturbEnabled, settingsModel.configurablePlayer)

        // Runs last, after every built-in section is configured, and is handed this delegate.
        bttv.api.StreamSettings.setupBTTVStreamSettings(this)
    }

    private fun setupCC(player: StreamSettings.ConfigurablePlayer) {
        ccSwitch.isChecked = player.areCaptionsEnabled
        ccWrapper.visibilityForBoolean(player.hasCC)
    }

    /**
     * Rebuilds the quality list from scratch on each render. Each row is an inflated
     * selectable_item sharing the common selection listener.
     */
    private fun setupQualityOptions(qualities: List<String>, update: StreamSettingsUpdate) {
        // Clearing first keeps repeated renders from appending duplicate rows.
        qualityOptions.removeAllViews()
        qualities.forEach { quality ->
            val inflater = LayoutInflater.from(context)

            val qualityOption =
                inflater.inflate(
                    R.layout.selectable_item,
                    qualityOptions,
                    false
                ) as LabeledCheckBox

            // Looks up the lowercased name in the map first. For example, a quality "1080p
            // (Source)" that is absent from the map is shown as "1080p (" plus the localized
            // source text plus ")".
            val humanReadableString =
                qualityStringMap[quality.lowercase()]?.let { context.getString(it) }
                    ?: quality.lowercase().replace("source", context.getString(string.quality_source))

            qualityOption.text = humanReadableString
            // Compares the original, not lowercased, quality string, so a row is highlighted only
            // on an exact match with the stored selection.
            qualityOption.isSelected = quality == update.selectedQuality
            setQualityClickListener(qualityOption, quality)
            qualityOptions.addView(qualityOption)
        }
    }

    private fun setupViewingOptions(
        player: StreamSettings.ConfigurablePlayer,
        isChromecastConnected: Boolean,
        disableAudioOnly: Boolean
    ) {
        // The clip, watch party and multi-stream players drop the viewing-mode controls entirely.
        // Only the fallback branch wires chat-only, audio-only and picture-in-picture.
        when (player) {
            is ConfigurableClipPlayerProvider -> {
                viewingOptionsHeader.visibility = View.GONE
                chatOnlyToggle.visibility = View.GONE
                audioOnlyToggle.visibility = View.GONE
                pipWrapper.visibility = View.GONE
                chatOnlyToggle.isEnabled = false
                audioOnlyToggle.isEnabled = false
                pipSwitch.isEnabled = false
            }
            is ConfigurableWatchPartyPlayerProvider -> {
                viewingOptionsHeader.visibility = View.GONE
                chatOnlyToggle.visibility = View.GONE
                audioOnlyToggle.visibility = View.GONE
                pipWrapper.visibility = View.GONE
                ccWrapper.visibility = View.GONE
                chatOnlyToggle.isEnabled = false
                audioOnlyToggle.isEnabled = false
                pipSwitch.isEnabled = false
                externalPlaybackOptionsHeader.visibility = View.GONE
                externalPlaybackOptions.visibility = View.GONE
            }
            is ConfigurableMultiStreamPlayerProvider -> {
                viewingOptionsHeader.visibility = View.GONE
                chatOnlyToggle.visibility = View.GONE
                audioOnlyToggle.visibility = View.GONE
                pipWrapper.visibility = View.GONE
                chatOnlyToggle.isEnabled = false
                audioOnlyToggle.isEnabled = false
                pipSwitch.isEnabled = false
                externalPlaybackOptionsHeader.visibility = View.GONE
                externalPlaybackOptions.visibility = View.GONE
            }
            else -> {
                // Audio-only is shown and enabled only when the model allows it. It may still be
                // hidden below if the player offers no audio-only name.
                audioOnlyToggle.visibilityForBoolean(!disableAudioOnly)
                audioOnlyToggle.isEnabled = !disableAudioOnly
                chatOnlyToggle.isEnabled = true
                pipSwitch.isEnabled = true
                // Resets full opacity so a render after an ad ends undoes the 0.3 dimming applied
                // below.
                chatOnlyToggle.alpha = 1f
                audioOnlyToggle.alpha = 1f
                pipSwitch.alpha = 1f
                val selectedPlayerMode = player.selectedPlayerMode

                // For VOD playback chat-only is hidden and its selected state is left as it was.
                if (player.vod != null) {
                    chatOnlyToggle.visibility = View.GONE
                } else {
                    chatOnlyToggle.isSelected = selectedPlayerMode == PlayerMode.CHAT_ONLY
                }

                audioOnlyToggle.isSelected = false
                // Audio-only shows as selected only when the mode is AUDIO_AND_CHAT and an
                // audio-only name exists. Otherwise the reset above leaves it unselected.
                if (selectedPlayerMode == PlayerMode.AUDIO_AND_CHAT && player.audioOnlyName != null) {
                    audioOnlyToggle.isSelected = player.selectedPlayerMode == PlayerMode.AUDIO_AND_CHAT
                }
                val audioOnlyName = player.audioOnlyName
                if (audioOnlyName != null) {
                    // The audio-only name travels as the quality argument and ends up in
                    // AudioOnlyModeSelected when this toggle is tapped.
                    setQualityClickListener(audioOnlyToggle, audioOnlyName)
                } else {
                    audioOnlyToggle.visibility = View.GONE
                }

                // Chat-only passes no quality, because its click produces ChatOnlyModeSelected,
                // which carries no value.
                setQualityClickListener(chatOnlyToggle, null)
            }
        }
        // Checked after the player branch so a Chromecast session hides the viewing controls
        // whatever the player type. Otherwise, during an ad they stay visible but are disabled and
        // dimmed to 0.3 opacity.
        if (isChromecastConnected) {
            viewingOptionsHeader.visibility = View.GONE
            chatOnlyToggle.visibility = View.GONE
            audioOnlyToggle.visibility = View.GONE
            pipWrapper.visibility = View.GONE
        } else if (player.isAdPlaying) {
            chatOnlyToggle.isEnabled = false
            audioOnlyToggle.isEnabled = false
            pipSwitch.isEnabled = false

            chatOnlyToggle.alpha = 0.3f
            audioOnlyToggle.alpha = 0.3f
            pipSwitch.alpha = 0.3f
        }
    }

    /**
     * Always shown here. Only hideChatSettingsForExperiment can hide it later in render.
     */
    private fun setupChatFilterOptions() {
        chatFiltersButton.visibility = View.VISIBLE
        chatFiltersButton.setOnClickListener {
            pushEvent(Event.ViewerChatFiltersOptionClicked)
        }
    }

    private fun setupReadableChatPreference(readableChatColorsEnabled: Boolean) {
        readableChatColorsSetting.visibility = View.VISIBLE
        readableChatColorsButton.isChecked = readableChatColorsEnabled
        readableChatColorsButton.setOnClickListener {
            // The click listener fires after the switch has toggled, so isChecked is already the
            // new value sent in the event. The same pattern is used for the emotes, soundtrack and
            // do-not-disturb switches.
            pushEvent(Event.ReadableColorsSwitchToggled(readableChatColorsButton.isChecked))
        }
    }

    private fun setupAnimatedEmotesPreference(
        isAnimatedEmotesSettingVisible: Boolean,
        isAnimatedEmotesSettingEnabled: Boolean
    ) {
        animatedEmotesSetting.visibilityForBoolean(isAnimatedEmotesSettingVisible)
        animatedEmotesButton.isChecked = isAnimatedEmotesSettingEnabled
        animatedEmotesButton.setOnClickListener {
            pushEvent(Event.AnimatedEmotesSwitchToggled(animatedEmotesButton.isChecked))
        }
    }

    /**
     * Hides the chat header when the experiment is on, and shows it again when it is off. The
     * three chat rows are only ever hidden here, never shown.
     */
    private fun hideChatSettingsForExperiment(isChatSettingsExperimentEnabled: Boolean) {
        chatOptionsHeader.visibilityForBoolean(!isChatSettingsExperimentEnabled)

        if (isChatSettingsExperimentEnabled) {
            readableChatColorsSetting.visibility = View.GONE
            chatFiltersButton.visibility = View.GONE
            animatedEmotesSetting.visibility = View.GONE
        }
    }

    private fun setupExternalPlaybackOptions(
        backgroundAudioSettingDefault: BackgroundAudioSetting,
        autopopoutEnabled: Boolean,
        usesCustomPip: Boolean,
        disableAudioOnly: Boolean
    ) {
        // The background audio picker disappears along with audio-only, since both depend on the
        // same disableAudioOnly flag.
        backgroundAudioWrapper.visibilityForBoolean(!disableAudioOnly)
        backgroundAudioSetting.visibilityForBoolean(!disableAudioOnly)

        // The order of values() defines spinner positions, so the same array is used to set the
        // initial selection and to map a picked position back to a setting.
        val backgroundAudioSettings = BackgroundAudioSetting.values()

        val adapter =
            TwitchArrayAdapter(
                context,
                backgroundAudioSettings.map(::toViewModel)
            )

        backgroundAudioSetting.adapter = adapter
        // Selects the model's current setting. indexOf returns -1 if the setting is not in
        // values().
        backgroundAudioSetting.setSelection(
            backgroundAudioSettings.indexOf(
                backgroundAudioSettingDefault
            )
        )
        backgroundAudioSetting.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Converts the adapter position back to the enum entry at that index of the same
                // array.
                pushEvent(
                    Event.BackgroundAudioSettingSelected(
                        backgroundAudioSettings[position]
                    )
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
        // The checked state is applied before the new listener is attached.
        pipSwitch.isChecked = autopopoutEnabled
        // With custom picture-in-picture, turning the switch changes nothing until the overlay
        // permission is granted. The permission request is started from the activity and the
        // switch is turned back off. Without custom picture-in-picture, every change is sent
        // directly.
        pipSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (usesCustomPip) {
                if (PermissionHelper.shouldRequestOverlayPermission(context)) {
                    PermissionHelper.requestDrawOverlayPermissionForAutoPopout(activity)
                    button.isChecked = false
                } else {
                    pushEvent(Event.AutoPopoutSwitchToggled(isChecked))
                }
            } else {
                pushEvent(Event.AutoPopoutSwitchToggled(isChecked))
            }
        }
    }

    /**
     * Hidden in chat-only mode, where there is no video playback to report on.
     */
    private fun setupReportIssueButton(player: StreamSettings.ConfigurablePlayer) {
        if (player.selectedPlayerMode == PlayerMode.CHAT_ONLY) {
            reportIssueButton.visibility = View.GONE
        } else {
            reportIssueButton.visibility = View.VISIBLE
        }
        // Besides sending the event, this changes the confirm button to a send action and slides
        // the report view in from the right while the options slide out to the left.
        // hideReportView reverses this.
        reportIssueButton.setOnClickListener {
            pushEvent(Event.ReportPlaybackIssueClicked)
            confirmTextView.setText(string.send)
            reportScrollView.visibility = View.VISIBLE
            val in_animation =
                AnimationUtils.loadAnimation(context, anim.slide_in_from_right)
            reportScrollView.startAnimation(in_animation)
            val out_animation =
                AnimationUtils.loadAnimation(context, anim.slide_out_to_left_slow)
            optionsScrollView.startAnimation(out_animation)
        }
    }

    private fun setupReportUserButton(
        player: StreamSettings.ConfigurablePlayer,
        reportUserModel: UserReportModel
    ) {
        // Visibility follows hasReportUser, but the label and listener are set only when a channel
        // exists.
        reportUserButton.visibilityForBoolean(player.hasReportUser)
        val channel = player.channel
        // With no channel, the label text and click listener from any earlier render stay in
        // place.
        if (channel != null) {
            reportUserText.text = context.getString(
                string.report_username,
                channel.internationalDisplayName(context)
            )
            reportUserButton.setOnClickListener {
                pushEvent(Event.ReportBroadcasterClicked(reportUserModel))
            }

        }
    }

    private fun setupSoundtrack(
        player: StreamSettings.ConfigurablePlayer,
        isSoundtrackUpdatesEnabled: Boolean
    ) {
        // The row shows only when the player supports soundtrack, while the switch state comes
        // from the model.
        soundtrackWrapper.visibilityForBoolean(player.soundTrackEnabled)
        soundtrackSwitch.isChecked = isSoundtrackUpdatesEnabled
        soundtrackSwitch.setOnClickListener {
            pushEvent(Event.SoundtrackNotificationsToggled(soundtrackSwitch.isChecked))
        }
    }

    private fun setupConfirmButton(player: StreamSettings.ConfigurablePlayer) {
        // The confirm button has two roles, chosen by whether the report view is showing.
        confirmTextView.setOnClickListener {
            if (reportScrollView.visibility == View.VISIBLE) {
                val id = reportOptions.checkedRadioButtonId
                // -1 is RadioGroup's value for no checked button. In that case nothing is reported
                // and the report view stays open.
                if (id != -1) {
                    reportOptions.findViewById<View>(id)?.let { selected ->
                        player.trackVideoIssue(selected.tag as String)
                        pushEvent(Event.SubmitPlaybackIssueClicked(selected.tag as String))
                        hideReportView()
                    }
                }
            } else {
                // Captions are applied to the player only on the settings path, not when
                // submitting a report.
                player.showCC(ccSwitch.isChecked)
            }

            // Runs on both paths, so even a report submission sends the current soundtrack and
            // captions states and then tells the player the sheet was dismissed.
            pushEvent(Event.ApplySettingsClicked(soundtrackSwitch.isChecked, ccSwitch.isChecked))
            player.onSettingsDismissed()
        }
    }

    /**
     * The click listener shared by every quality row and both viewing-mode toggles, so together
     * they behave as one single-choice group.
     */
    private fun setQualityClickListener(option: LabeledCheckBox, quality: String?) {
        option.setOnClickListener { clicked ->
            val children = (0 until qualityOptions.childCount).map(qualityOptions::getChildAt)
            children.forEach { child ->
                child.isSelected = (child === clicked)
            }

            // Identity checks against the clicked view. Tapping a quality row deselects both
            // toggles, and tapping a toggle deselects every row.
            chatOnlyToggle.isSelected = (clicked === chatOnlyToggle)
            audioOnlyToggle.isSelected = (clicked === audioOnlyToggle)

            // The event follows from what ended up selected. A chat-only tap gives
            // ChatOnlyModeSelected, an audio-only tap sends the audio-only name, and a row sends
            // its raw quality string.
            pushEvent(
                when {
                    chatOnlyToggle.isSelected -> Event.ChatOnlyModeSelected
                    audioOnlyToggle.isSelected -> Event.AudioOnlyModeSelected(quality)
                    else -> Event.SelectedQualityUpdated(quality)
                }
            )

            updateContentDescriptions()
        }
    }

    /**
     * Builds each TalkBack description from the visible label plus a selected or unselected
     * template. It runs after every selection change and at render, once the selection states are
     * final.
     */
    private fun updateContentDescriptions() {
        val qualityChildren = (0 until qualityOptions.childCount).map {
            // The cast holds because setupQualityOptions adds only LabeledCheckBox rows to this
            // container.
            qualityOptions.getChildAt(it) as LabeledCheckBox
        }
        qualityChildren.forEach { child ->
            if (child.isSelected) {
                child.contentDescription =
                    context.getString(string.quality_talkback_selected, child.text)
            } else {
                child.contentDescription =
                    context.getString(string.quality_talkback_unselected, child.text)
            }
        }
        chatOnlyToggle.contentDescription = if (chatOnlyToggle.isSelected) {
            context.getString(string.viewingmode_talkback_selected, chatOnlyToggle.text)
        } else {
            context.getString(string.viewingmode_talkback_unselected, chatOnlyToggle.text)
        }
        audioOnlyToggle.contentDescription = if (audioOnlyToggle.isSelected) {
            context.getString(string.viewingmode_talkback_selected, audioOnlyToggle.text)
        } else {
            context.getString(string.viewingmode_talkback_unselected, audioOnlyToggle.text)
        }
    }

    private fun setupDoNotDisturb(isDoNotDisturbEnabled: Boolean, player: StreamSettings.ConfigurablePlayer) {
        // Visibility depends on the player, and the checked state comes from the passed setting.
        doNotDisturbWrapper.visibilityForBoolean(player.showDoNotDisturbToggle)
        doNotDisturbSwitch.isChecked = isDoNotDisturbEnabled
        doNotDisturbSwitch.setOnClickListener {
            pushEvent(Event.DoNotDisturbToggled(doNotDisturbSwitch.isChecked))
        }
    }

    /**
     * Consumes the back press only to close an open report view. Returning false lets the caller
     * handle back normally.
     */
    override fun onBackPressed(): Boolean {
        if (reportScrollView.visibility == View.VISIBLE) {
            hideReportView()
            return true
        }
        return false
    }

    /**
     * Restores the confirm label to apply and slides the report view out to the right while the
     * options slide back in from the left.
     */
    private fun hideReportView() {
        confirmTextView.setText(string.apply_settings)
        reportScrollView.visibility = View.GONE
        val in_animation = AnimationUtils.loadAnimation(context, anim.slide_out_to_right)
        reportScrollView.startAnimation(in_animation)

        optionsScrollView.visibility = View.VISIBLE
        val out_animation = AnimationUtils.loadAnimation(context, anim.slide_in_from_left_slow)
        optionsScrollView.startAnimation(out_animation)
    }

    /**
     * Wraps each background audio setting for the spinner adapter, keeping the adapter items in
     * the same order as values().
     */
    private fun toViewModel(setting: BackgroundAudioSetting): TwitchArrayAdapterModel {
        return BackgroundAudioSettingViewModel(setting)
    }
}
