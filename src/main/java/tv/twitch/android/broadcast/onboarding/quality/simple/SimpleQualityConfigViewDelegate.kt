/*
 * Renders the presenter's State as a list of option buttons plus a section title and a Next
 * button, and pushes OptionSelected and NextClicked events back to the presenter. Each render
 * first inflates delegates for options it has not seen before, then restyles every known option,
 * and then updates the shared controls. Option views are kept in a map keyed by option, so each
 * option is inflated only once.
 */
package tv.twitch.android.broadcast.onboarding.quality.simple

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import okhttp3.internal.toImmutableMap
import tv.twitch.android.broadcast.R
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigPresenter.Event
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigPresenter.Event.NextClicked
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigPresenter.Event.OptionSelected
import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigPresenter.State
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.toContainer
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState

class SimpleQualityConfigViewDelegate(contentView: View) : RxViewDelegate<State, Event>(contentView.context, contentView) {

    /**
     * Public so code outside this class can host a child view delegate inside this group.
     */
    val networkTestOptionContainer: ViewDelegateContainer = findView<ViewGroup>(
        R.id.network_test_option_container
    ).toContainer()

    private val optionsSectionTitle = findView<TextView>(R.id.options_section_title)
    private val buttonsLayout = findView<LinearLayout>(R.id.simple_quality_button_container)
    private val nextButton: TextView = findView(R.id.simple_quality_next_button)

    /**
     * Entries are only ever added, never removed, so an option missing from a later state keeps
     * its button and is still rendered.
     */
    private var optionToViewMap: Map<SimpleQualityOption, SimpleQualityOptionViewDelegate> = mapOf()

    override fun render(state: State) {
        addNewOptionsToView(state)
        renderOptionStates(state)
        renderGlobalItems(state)
    }

    private fun addNewOptionsToView(state: State) {
        // A null options list yields null and adds nothing; otherwise only options that have no
        // delegate yet are kept.
        val newOptions = state.options?.filter {
            !optionToViewMap.containsKey(it.simpleOption)
        }
        newOptions?.let {
            if (it.isEmpty()) {
                return
            }
            // The map is copied so the new delegates are collected first, and then the field is
            // swapped for an immutable snapshot.
            val newMap = optionToViewMap.toMutableMap()
            it.forEach { buttonViewModel ->
                val optionDelegate = SimpleQualityOptionViewDelegate(
                    context,
                    buttonViewModel
                )

                optionDelegate.buttonBackground.setOnClickListener {
                    pushEvent(OptionSelected(buttonViewModel.simpleOption))
                }
                buttonsLayout.addView(optionDelegate.contentView)
                newMap[buttonViewModel.simpleOption] = optionDelegate
            }
            optionToViewMap = newMap.toImmutableMap()
        }
    }

    private fun renderOptionStates(state: State) {
        optionToViewMap.forEach { (simpleOption, viewDelegate) ->
            val isSelected = simpleOption == state.selection
            // Only the selected option can show the warning; every other option gets null.
            val warning = if (isSelected) state.warningMessage else null
            val optionsDisabled = simpleOptionsDisabled(state)
            val recommended = simpleOption == state.suggestedOption
            viewDelegate.render(
                createStateForOptionDelegate(
                    isSelected,
                    warning,
                    optionsDisabled,
                    recommended
                )
            )
        }
    }

    private fun renderGlobalItems(state: State) {
        optionsSectionTitle.alpha = alphaForState(state)
        nextButton.isEnabled = !simpleOptionsDisabled(state)
        // The Next click listener is attached only once some option is selected.
        state.selection?.let {
            nextButton.setOnClickListener {
                pushEvent(NextClicked)
            }
        }
    }

    /**
     * Disabled takes precedence over selection. For example, a selected option with a warning
     * renders as Disabled while the network test is in progress. A selected option with a warning
     * also drops the suggested flag.
     */
    private fun createStateForOptionDelegate(
        isSelected: Boolean,
        warning: String?,
        disabled: Boolean,
        recommended: Boolean
    ) = when {
        disabled -> SimpleQualityOptionViewDelegate.State.Disabled
        isSelected -> warning?.let {
            SimpleQualityOptionViewDelegate.State.SelectedWithWarning(it)
        } ?: SimpleQualityOptionViewDelegate.State.Selected(isSuggested = recommended)
        else -> SimpleQualityOptionViewDelegate.State.NotSelected(isSuggested = recommended)
    }

    // Options stay disabled until the network test has finished
    private fun simpleOptionsDisabled(state: State) =
        state.networkTestState == IngestTestState.IngestTestNotStarted ||
            state.networkTestState == IngestTestState.IngestTestInProgress

    /**
     * Dims the section title to half opacity while the options are disabled.
     */
    private fun alphaForState(state: State) =
        if (simpleOptionsDisabled(state)) 0.5f else 1f

    companion object
}
