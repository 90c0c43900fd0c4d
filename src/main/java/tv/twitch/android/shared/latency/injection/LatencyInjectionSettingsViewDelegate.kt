/*
 * Draws the latency injection settings: an on/off switch, a duration field or a disabled label,
 * and a save button. It turns user input into events for the presenter. It redraws itself from
 * SettingsState pushed through render. Switch changes push EnableSwitchToggled. The save button
 * pushes SaveSettings and then closes the sheet through the dismiss delegate.
 */
package tv.twitch.android.shared.latency.injection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

class LatencyInjectionSettingsViewDelegate(
    inflater: LayoutInflater,
    container: ViewGroup?,
    private val dismissListener: DialogDismissDelegate
) : RxViewDelegate<LatencyInjectionSettingsPresenter.State, LatencyInjectionSettingsViewDelegate.Event>(
    contentView = inflater.inflate(
        R.layout.latency_injection_settings_fragment,
        container,
        false
    )
) {
    /**
     * Both events carry the switch state and the duration as raw text; nothing here parses or
     * validates the number.
     */
    sealed class Event : ViewDelegateEvent {
        data class EnableSwitchToggled(
            val isEnabled: Boolean,
            val duration: String
        ) : Event()
        data class SaveSettings(
            val isEnabled: Boolean,
            val duration: String
        ) : Event()
    }

    private val enableSwitch: SwitchCompat = findView(R.id.enable_latency_injection_settings_switch)
    private val durationEditText: EditText = findView(R.id.duration)
    private val disabledDuration: TextView = findView(R.id.disabled_duration)
    private val saveButton: Button = findView(R.id.save_button)

    init {
        // The listener runs when the checked value changes, including when updateSettingsState
        // sets it. So a render that flips the switch also pushes EnableSwitchToggled.
        enableSwitch.setOnCheckedChangeListener { _, isEnabled ->
            this.pushEvent(Event.EnableSwitchToggled(isEnabled, durationEditText.text.toString()))
        }
        saveButton.setOnClickListener {
            saveSettings()
        }
    }

    override fun render(state: LatencyInjectionSettingsPresenter.State) {
        // States other than SettingsState are ignored and leave the view as it was.
        if (state is LatencyInjectionSettingsPresenter.State.SettingsState) {
            updateSettingsState(state)
        }
    }

    private fun updateSettingsState(state: LatencyInjectionSettingsPresenter.State.SettingsState) {
        enableSwitch.isChecked = state.isEnabled
        // Overwrites whatever the user has typed with the duration held in the state.
        durationEditText.setText(state.duration, TextView.BufferType.EDITABLE)
        setEnabledState(state.isEnabled)
    }

    private fun setEnabledState(isEnabled: Boolean) {
        enableSwitch.isChecked = isEnabled
        // Exactly one of the duration field and the disabled label is shown at a time, depending
        // on the switch.
        durationEditText.visibilityForBoolean(isEnabled)
        disabledDuration.visibilityForBoolean(!isEnabled)
    }

    private fun saveSettings() {
        pushEvent(
            Event.SaveSettings(
                enableSwitch.isChecked,
                durationEditText.text.toString()
            )
        )
        // The event is pushed before the sheet is dismissed, so the presenter receives the values
        // while the view still exists.
        dismissListener.dismiss()
    }
}
