/*
 * Builds the advanced quality config screen from a summary section, four drop-down pickers and two
 * buttons, and turns button taps into events for the presenter. The pickers and the summary
 * delegate are public fields, while render only sets visibility, button state and the next
 * button's label from QualitySettingsState. The next button's listener is replaced on every
 * render, so its event always carries the most recently rendered selection and save mode.
 */
package tv.twitch.android.broadcast.onboarding.quality.advanced

import android.content.Context
import android.view.View
import android.widget.TextView
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.onboarding.quality.BroadcastQualitySummaryViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.ui.menus.dropdown.DropDownSelectionViewDelegate

class BroadcastQualityConfigViewDelegate constructor(
    context: Context,
    view: View
) : RxViewDelegate<BroadcastQualityConfigPresenter.QualitySettingsState, BroadcastQualityConfigViewDelegate.Event>(
    context,
    view
) {
    /**
     * Reuses the standalone summary delegate on the summary layout nested inside this screen.
     */
    val summaryDelegate = BroadcastQualitySummaryViewDelegate(
        context,
        contentView.findViewById(R.id.quality_config_summary)
    )
    val presetQualityPickerDelegate = DropDownSelectionViewDelegate(context, findView(R.id.preset_quality_config_dropdown), StringsR.string.preset)
    val resolutionPickerDelegate = DropDownSelectionViewDelegate(context, findView(R.id.quality_config_resolution_dropdown), StringsR.string.resolution)
    val frameRatePickerDelegate = DropDownSelectionViewDelegate(context, findView(R.id.quality_config_frame_rate_dropdown), StringsR.string.fps)
    val bitratePickerDelegate = DropDownSelectionViewDelegate(context, findView(R.id.quality_config_bitrate_dropdown), StringsR.string.bitrate)
    private val useOptimizedButton = findView<TextView>(R.id.quality_config_use_optimized_button)
    private val nextButton = findView<TextView>(R.id.advanced_quality_next_button)
    init {
        useOptimizedButton.setOnClickListener {
            pushEvent(Event.OptimizedSettingsClicked)
        }
    }
    override fun render(state: BroadcastQualityConfigPresenter.QualitySettingsState) {
        presetQualityPickerDelegate.setVisibility(if (state.presetOptionsVisible) View.VISIBLE else View.GONE)
        // The use-optimized button can be tapped only while the state says the suggested
        // parameters are not in use.
        useOptimizedButton.isEnabled = !state.usingSuggestedParams
        // The label changes only for new users. When newUserExperience is false, the text already
        // on the button stays, whether from the layout or from an earlier render.
        if (state.newUserExperience) {
            nextButton.setText(StringsR.string.apply_settings)
        }
        // The listener captures this state object, so a tap reports the selectedParams of the
        // latest render. The saveCustomSettings flag is true only when saveMode is SAVE_ON_NEXT.
        nextButton.setOnClickListener {
            pushEvent(
                Event.NextButtonClicked(
                    state.selectedParams,
                    state.saveMode == BroadcastQualityConfigPresenter.SaveMode.SAVE_ON_NEXT
                )
            )
        }
        // These are made visible on every render whatever the state holds. Among the pickers, only
        // the preset picker's visibility follows the state.
        frameRatePickerDelegate.setVisible(true)
        bitratePickerDelegate.setVisible(true)
        nextButton.visibility = View.VISIBLE
    }


    /**
     * NextButtonClicked carries the chosen parameters and whether to save them as custom settings.
     * OptimizedSettingsClicked carries nothing.
     */
    sealed class Event : ViewDelegateEvent {
        data class NextButtonClicked(
            val selectedStreamParams: StreamQualityParams,
            val saveCustomSettings: Boolean
        ) : Event()
        object OptimizedSettingsClicked : Event()
    }
}
