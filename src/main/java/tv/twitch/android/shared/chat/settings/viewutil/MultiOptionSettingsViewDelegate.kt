/*
 * Shows a bottom sheet with a title, a description and a radio group of options for one
 * multi-valued chat setting. The options are a set of preset on values, one custom on option and
 * one off option. The init block inflates a radio row for each on option into the on options
 * container, and the group delegate is built afterwards over the same container to handle checking
 * and selection. render either rebuilds the option list or only moves the selection, and
 * eventObserver joins back button clicks with selections from the group.
 */
package tv.twitch.android.shared.chat.settings.viewutil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import io.reactivex.Flowable
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.chat.settings.R
import tv.twitch.android.shared.ui.menus.checkable.CheckableGroupViewDelegate
import tv.twitch.android.shared.ui.menus.checkable.CheckableItemViewModel

class MultiOptionSettingsViewDelegate(
    context: Context,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    private val defaultOnOptions: List<CheckableItemViewModel<MultiOptionSetting>>,
    private val customOnOption: CheckableItemViewModel<MultiOptionSetting>,
    private val defaultOffOption: CheckableItemViewModel<MultiOptionSetting>
) : RxViewDelegate<MultiOptionSettingsViewDelegate.State, MultiOptionSettingsViewDelegate.Events>(
    context,
    LayoutInflater.from(context).inflate(R.layout.multi_option_settings_bottom_sheet, null),
) {
    /**
     * Default lists the presets and the off option with nothing checked. Selection only changes
     * which item is checked. CustomItemWithSelection puts a custom value between the presets and
     * the off option.
     */
    sealed class State : ViewDelegateState, PresenterState {
        object Default : State()
        data class Selection(val selectedItem: MultiOptionSetting) : State()
        data class CustomItemWithSelection(
            val customOption: MultiOptionSetting,
            val selectedItem: MultiOptionSetting
        ) : State()
    }

    sealed class Events : ViewDelegateEvent {
        object BackButtonClicked : Events()
        data class OptionSelected(val setting: MultiOptionSetting) : Events()
    }

    private val container: ViewGroup = findView(R.id.multi_option_settings)
    private val backButton: View = findView(R.id.back_button)
    private val title: TextView = findView(R.id.title)
    private val description: TextView = findView(R.id.description)

    private val onOptionsContainer: ViewGroup = findView(R.id.on_options_container)

    init {
        title.text = context.getString(titleRes)
        description.text = context.getText(descriptionRes)

        backButton.setOnClickListener { pushEvent(Events.BackButtonClicked) }

        // Only the on options get a row here. Each row takes the model's viewId as its id and is
        // shown or hidden according to the item's isVisible.
        for (model in defaultOnOptions + customOnOption) {
            val view = LayoutInflater.from(context).inflate(
                R.layout.checkable_radio_setting,
                findView<ViewGroup>(R.id.on_options_container),
                false
            )
            view.id = model.viewId
            onOptionsContainer.addView(view)
            view.visibilityForBoolean(model.item.isVisible)
        }
    }

    // Created after the option views have been added to the container
    private val checkableGroupViewDelegate = CheckableGroupViewDelegate(
        container,
        defaultOnOptions + customOnOption + defaultOffOption
    )

    override fun render(state: State) {
        when (state) {
            // The custom option is left out of this list, and unlike the custom case the list is
            // not filtered by visibility.
            State.Default -> {
                checkableGroupViewDelegate.render(
                    CheckableGroupViewDelegate.State.GroupWithSelectedItem(
                        items = defaultOnOptions + defaultOffOption,
                        selectedItem = null
                    )
                )
            }
            is State.CustomItemWithSelection -> {
                // copy keeps the custom row's other fields but swaps in the state's value and a
                // title that wraps that value's own title in the custom value string.
                val items = defaultOnOptions + customOnOption.copy(
                    item = state.customOption,
                    title = context.getString(
                        StringsR.string.chat_setting_custom_value,
                        state.customOption.getTitle(this.context)
                    )
                ) + defaultOffOption

                // Items whose isVisible is false are dropped before the group renders them.
                checkableGroupViewDelegate.render(
                    CheckableGroupViewDelegate.State.GroupWithSelectedItem(
                        items = items.filter { it.item.isVisible },
                        selectedItem = state.selectedItem
                    )
                )
            }
            is State.Selection -> {
                // Passes no item list, only the newly selected setting.
                checkableGroupViewDelegate.render(
                    CheckableGroupViewDelegate.State.GroupWithUpdatedSelection(
                        state.selectedItem
                    )
                )
            }
        }
    }

    override fun eventObserver(): Flowable<Events> {
        // Back button clicks come from pushEvent on this delegate's own stream, while the group's
        // ItemSelected events are mapped to OptionSelected carrying the same setting.
        return Flowable.merge(
            super.eventObserver(),
            checkableGroupViewDelegate.eventObserver().map { event ->
                when (event) {
                    is CheckableGroupViewDelegate.Event.ItemSelected -> {
                        Events.OptionSelected(event.selectedItem)
                    }
                }
            }
        )
    }
}
