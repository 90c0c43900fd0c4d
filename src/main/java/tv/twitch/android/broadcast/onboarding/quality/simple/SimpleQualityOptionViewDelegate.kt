/*
 * Draws one preset button. The title, icon and description are bound once at construction from the
 * option and its stream parameters, and each render then restyles the button for one of four
 * states. Selected uses the primary button look, while not selected and disabled share the
 * secondary look. A warning uses a warning background with black text and shows the warning label,
 * and disabled also halves the opacity and makes the button unclickable.
 */
package tv.twitch.android.broadcast.onboarding.quality.simple

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR

/**
 * The layout is inflated without a parent; the caller adds contentView to its own container.
 */
class SimpleQualityOptionViewDelegate(
    context: Context,
    viewModel: SimpleQualityButtonViewModel
) : RxViewDelegate<SimpleQualityOptionViewDelegate.State, ViewDelegateEvent>(
    context,
    View.inflate(context, R.layout.view_simple_quality_config_option, null)
) {

    /**
     * Public so the parent can attach the click listener that reports this option.
     */
    val buttonBackground = findView<View>(R.id.simple_quality_option_button_content)
    private val title = findView<TextView>(R.id.simple_quality_option_title)
    private val icon = findView<ImageView>(R.id.simple_quality_option_icon)
    private val description = findView<TextView>(R.id.simple_quality_option_description)
    private val suggestedLabel = findView<TextView>(R.id.simple_quality_option_suggested_pill)
    private val warningLabel = findView<TextView>(R.id.simple_quality_option_warning)

    init {
        // Custom gets the detailed parameter summary, and every other preset gets the short one.
        val qualityParamsDescription = when (viewModel.simpleOption) {
            SimpleQualityOption.CUSTOM -> viewModel.streamQualityParams.toDetailedSummaryString(context)
            else -> viewModel.streamQualityParams.toSummaryString(context)
        }
        bindForOption(viewModel.simpleOption, qualityParamsDescription)
    }

    override fun render(state: State) {
        // The when covers every case of the sealed State, so any new state needs a branch here.
        when (state) {
            State.Disabled -> renderDisabledState()
            is State.Selected -> renderSelectedState(state.isSuggested)
            is State.NotSelected -> renderNonSelectedState(state.isSuggested)
            is State.SelectedWithWarning -> renderWarningState(state.warning)
        }

        // These are set after the state branch, so every state sets both opacity and clickability.
        contentView.alpha = alphaForState(state)
        buttonBackground.isClickable = state != State.Disabled
    }

    private fun renderDisabledState() {
        // Disabled looks like not selected with the suggested pill hidden; the dimming and
        // unclickability come from render.
        renderNonSelectedState(false)
    }

    private fun renderSelectedState(isSuggested: Boolean) {
        // Each style method sets every styled view, including the pill and the warning label, so
        // switching states leaves no styling behind from the previous state.
        suggestedLabel.visibilityForBoolean(isSuggested)

        val textColor = ContextCompat.getColor(context, ResourcesR.color.primary_button_text_colors)
        buttonBackground.setBackgroundResource(ResourcesR.drawable.primary_button_bg)
        title.setTextColor(textColor)
        description.setTextColor(textColor)
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(textColor))
        warningLabel.visibilityForBoolean(false)
    }

    private fun renderNonSelectedState(isSuggested: Boolean) {
        suggestedLabel.visibilityForBoolean(isSuggested)

        val textColor = ContextCompat.getColor(context, ResourcesR.color.text_base)
        buttonBackground.setBackgroundResource(ResourcesR.drawable.secondary_button_bg)
        title.setTextColor(textColor)
        description.setTextColor(textColor)
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(textColor))
        warningLabel.visibilityForBoolean(false)
    }

    private fun renderWarningState(warning: CharSequence) {
        // The suggested pill is hidden whenever a warning is shown.
        suggestedLabel.visibilityForBoolean(false)

        val textColor = ContextCompat.getColor(context, ResourcesR.color.black)
        buttonBackground.setBackgroundResource(R.drawable.bg_warning_button)
        title.setTextColor(textColor)
        description.setTextColor(textColor)
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(textColor))
        // The warning label is the only view whose text changes after construction.
        warningLabel.setTextAndVisibilityIfValid(warning)
    }

    private fun bindForOption(simpleOption: SimpleQualityOption, description: String) {
        when (simpleOption) {
            SimpleQualityOption.CUSTOM -> {
                title.setText(StringsR.string.simple_option_custom)
                // The parameter summary is inserted as the format argument of each preset's long
                // description string.
                this.description.text = context.getString(StringsR.string.simple_option_custom_desc, description)
                icon.setImageResource(R.drawable.ic_quality_custom)
            }
            SimpleQualityOption.MAX_QUALITY -> {
                title.setText(StringsR.string.simple_option_max)
                this.description.text = context.getString(StringsR.string.simple_option_max_desc, description)
                icon.setImageResource(R.drawable.ic_quality_max)
            }
            SimpleQualityOption.BALANCED -> {
                title.setText(StringsR.string.simple_option_balanced)
                this.description.text = context.getString(StringsR.string.simple_option_balanced_desc, description)
                icon.setImageResource(R.drawable.ic_quality_balanced)
            }
            SimpleQualityOption.MAX_PERFORMANCE -> {
                title.setText(StringsR.string.simple_option_performance)
                this.description.text = context.getString(StringsR.string.simple_option_performance_desc, description)
                icon.setImageResource(R.drawable.ic_quality_performance)
            }
        }
    }

    /**
     * Only Disabled is drawn at half opacity; all other states are fully opaque.
     */
    private fun alphaForState(state: State) = if (state == State.Disabled) 0.5f else 1f

    /**
     * Selected and NotSelected carry whether the option is the suggested one, and
     * SelectedWithWarning carries the text for the warning label.
     */
    sealed class State : ViewDelegateState {
        data class Selected(val isSuggested: Boolean) : State()
        data class NotSelected(val isSuggested: Boolean) : State()
        object Disabled : State()
        data class SelectedWithWarning(val warning: CharSequence) : State()
    }
}
