/*
 * Binds the celebration config debug form: an intensity spinner and eleven text fields, one per
 * CelebrationConfig property. Rendering Initialized writes the config into the fields and selects
 * the intensity. Rendering Dismissed reads the fields back, parses them, and emits OnDismissed
 * with the rebuilt config. Picking from the spinner emits OnIntensityClicked with the position and
 * the total duration currently typed.
 */
package tv.twitch.android.shared.celebrations.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.celebrations.R
import tv.twitch.android.shared.celebrations.model.CelebrationConfig

class CelebrationConfigViewDelegate(
    context: Context,
    root: View
) : RxViewDelegate<CelebrationConfigPresenter.State, CelebrationConfigViewDelegate.Event>(context, root) {
    /**
     * Inflates the form layout against the given container without attaching it.
     */
    constructor(context: Context, container: ViewGroup) : this(context, LayoutInflater.from(context).inflate(R.layout.celebrations_config, container, false))

    /**
     * Inflates the same layout with no parent, for use straight from an activity.
     */
    constructor(activity: FragmentActivity) : this(activity, LayoutInflater.from(activity).inflate(R.layout.celebrations_config, null, false))

    private val intensitySpinner = findView<Spinner>(R.id.intensity)
    /**
     * Each text field holds one CelebrationConfig value; render fills them from Initialized and
     * parses them again on Dismissed.
     */
    private val speedXText = findView<TextInputEditText>(R.id.speed_x_text)
    private val speedYText = findView<TextInputEditText>(R.id.speed_y_text)
    private val minDirectionText = findView<TextInputEditText>(R.id.min_direction_text)
    private val maxDirectionText = findView<TextInputEditText>(R.id.max_direction_text)
    private val totalDurationText = findView<TextInputEditText>(R.id.total_duration_text)
    private val durationText = findView<TextInputEditText>(R.id.duration_text)
    private val delayText = findView<TextInputEditText>(R.id.delay_text)
    private val initialCountText = findView<TextInputEditText>(R.id.initial_count_text)
    private val sizeText = findView<TextInputEditText>(R.id.size_text)
    private val emissionDurationText = findView<TextInputEditText>(R.id.emission_duration_text)
    private val emissionRateText = findView<TextInputEditText>(R.id.emission_rate_text)

    private val intensitySpinnerListener = object : AdapterView.OnItemSelectedListener {
        // The total duration is read when the item is picked. Empty or non-numeric text becomes
        // null, and the presenter then uses 2000 ms.
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            pushEvent(
                Event.OnIntensityClicked(
                    position = position,
                    totalDurationMs = totalDurationText.text?.toString()?.toLongOrNull()
                )
            )
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    fun setIntensityAdapter(adapter: ArrayAdapter<String>) {
        intensitySpinner.adapter = adapter
    }

    override fun render(state: CelebrationConfigPresenter.State) {
        when (state) {
            is CelebrationConfigPresenter.State.Initialized -> {
                // The listener is cleared around setSelection so this programmatic selection is
                // not reported back as OnIntensityClicked. It is reattached afterwards for user
                // picks, which means no events arrive before the first Initialized render.
                intensitySpinner.onItemSelectedListener = null
                intensitySpinner.setSelection(state.intensityPosition, false)
                intensitySpinner.onItemSelectedListener = intensitySpinnerListener

                state.config.let { config ->
                    sizeText.setText(config.sizePx.toString())
                    speedXText.setText(config.xSpeedPxPerSec.toString())
                    speedYText.setText(config.ySpeedPxPerSec.toString())
                    minDirectionText.setText(config.minDirectionDeg.toString())
                    maxDirectionText.setText(config.maxDirectionDeg.toString())
                    totalDurationText.setText(config.totalDurationMs.toString())
                    durationText.setText(config.animationDurationMs.toString())
                    delayText.setText(config.animationDelayMs.toString())
                    initialCountText.setText(config.initialCount.toString())
                    emissionDurationText.setText(config.emissionDurationMs.toString())
                    emissionRateText.setText(config.emissionRatePerSec.toString())
                }
            }
            CelebrationConfigPresenter.State.Dismissed -> {
                // Each field is parsed to the type of its property. Any blank or unparseable field
                // hits ?: return, so render exits without emitting an event. For example, "12.5"
                // in the size field gives toIntOrNull() null and ends render.
                CelebrationConfig(
                    sizePx = sizeText.text?.toString()?.toIntOrNull() ?: return,
                    xSpeedPxPerSec = speedXText.text?.toString()?.toFloatOrNull() ?: return,
                    ySpeedPxPerSec = speedYText.text?.toString()?.toFloatOrNull() ?: return,
                    minDirectionDeg = minDirectionText.text?.toString()?.toIntOrNull() ?: return,
                    maxDirectionDeg = maxDirectionText.text?.toString()?.toIntOrNull() ?: return,
                    totalDurationMs = totalDurationText.text?.toString()?.toLongOrNull() ?: return,
                    animationDurationMs = durationText.text?.toString()?.toLongOrNull() ?: return,
                    animationDelayMs = delayText.text?.toString()?.toLongOrNull() ?: return,
                    initialCount = initialCountText.text?.toString()?.toIntOrNull() ?: return,
                    emissionDurationMs = emissionDurationText.text?.toString()?.toLongOrNull() ?: return,
                    emissionRatePerSec = emissionRateText.text?.toString()?.toFloatOrNull() ?: return,
                ).apply {
                    // Sent only after all eleven fields have parsed; the presenter stores this
                    // config as its debugConfig override.
                    pushEvent(Event.OnDismissed(this))
                }
            }
        }
    }

    sealed class Event: ViewDelegateEvent {
        data class OnDismissed(val config: CelebrationConfig): Event()
        /**
         * totalDurationMs is null when the total duration field does not parse as a Long.
         */
        data class OnIntensityClicked(val position: Int, val totalDurationMs: Long?): Event()
    }
}
