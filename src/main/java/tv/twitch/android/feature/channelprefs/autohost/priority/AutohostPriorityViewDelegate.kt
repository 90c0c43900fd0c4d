/*
 * Shows a progress bar while loading, then a checkable list with one option per AutohostPriority
 * constant, and reports the option the user picks. The options are built once at construction, in
 * enum order, each with a view id, title and description. Render switches visibility between the
 * progress bar and the options group and passes the selected priority to the checkable group.
 * eventObserver turns the group's item selections into this delegate's own events.
 */
package tv.twitch.android.feature.channelprefs.autohost.priority

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import io.reactivex.Flowable
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.channelprefs.R
import tv.twitch.android.shared.api.pub.channelprefs.AutohostPriority
import tv.twitch.android.shared.ui.menus.checkable.CheckableGroupViewDelegate
import tv.twitch.android.shared.ui.menus.checkable.CheckableItemViewModel

class AutohostPriorityViewDelegate(view: View) :
    RxViewDelegate<AutohostPriorityPresenter.State, AutohostPriorityViewDelegate.Event>(view) {

    private val container = findView<ViewGroup>(R.id.autohost_priority_list)
    private val loadingIndicator = findView<ProgressBar>(R.id.autohost_priority_loading)
    private val priorityOptions = findView<Group>(R.id.autohost_priority_options)
    /**
     * The when expressions below must cover every enum constant, so adding one fails compilation
     * until it has an id, title and description.
     */
    private val checkableGroupViewDelegate: CheckableGroupViewDelegate<AutohostPriority> = CheckableGroupViewDelegate(container,
                AutohostPriority.values().map { toCheckableItemViewModel(it, context) })

    override fun render(state: AutohostPriorityPresenter.State) {
        // State has only these two subclasses, so exactly one of isLoading and isLoadingComplete
        // is true; Loading shows the progress bar and hides the options.
        val isLoading = state is AutohostPriorityPresenter.State.Loading
        loadingIndicator.visibilityForBoolean(isLoading)
        val isLoadingComplete = state is AutohostPriorityPresenter.State.CurrentSettings
        priorityOptions.visibilityForBoolean(isLoadingComplete)

        // Only CurrentSettings reaches this branch, so the cast holds and the group marks the
        // loaded or updated priority as selected.
        if(!isLoading && isLoadingComplete) {
            checkableGroupViewDelegate.render(CheckableGroupViewDelegate.State.GroupWithUpdatedSelection((state as AutohostPriorityPresenter.State.CurrentSettings).selectedPriority))
        }
    }

    override fun eventObserver(): Flowable<Event> =
        checkableGroupViewDelegate.eventObserver().map {
            when (it) {
                is CheckableGroupViewDelegate.Event.ItemSelected -> Event.AutohostPrioritySelected(it.selectedItem as AutohostPriority)
            }
        }

    /**
     * Arguments go in the order view id, item value, title, description.
     */
    private fun toCheckableItemViewModel(priority: AutohostPriority, context: Context): CheckableItemViewModel<AutohostPriority> =
        CheckableItemViewModel(
            getViewId(priority),
            priority,
            getTitle(priority, context),
            getDescription(priority, context)
        )

    private fun getViewId(priority: AutohostPriority) =
        when (priority) {
            AutohostPriority.Ordered -> R.id.autohost_ordered
            AutohostPriority.Random -> R.id.autohost_random
        }

    private fun getTitle(priority: AutohostPriority, context: Context) =
        when (priority) {
            // Strings come from the core strings module, not the feature R imported above, so they
            // are fully qualified.
            AutohostPriority.Ordered -> context.getString(tv.twitch.android.core.strings.R.string.hosting_priority_ordered_option_title)
            AutohostPriority.Random -> context.getString(tv.twitch.android.core.strings.R.string.hosting_priority_random_option_title)
        }

    private fun getDescription(priority: AutohostPriority, context: Context) =
        when (priority) {
            AutohostPriority.Ordered -> context.getString(tv.twitch.android.core.strings.R.string.hosting_priority_ordered_option_description)
            AutohostPriority.Random -> context.getString(tv.twitch.android.core.strings.R.string.hosting_priority_random_option_description)
        }

    sealed class Event : ViewDelegateEvent {
        data class AutohostPrioritySelected(val item: AutohostPriority) : Event()
    }
}
