/*
 * Renders the schedule-management presenter's state into an inflated layout. A default content
 * list is hosted inside a container view, and a bottom sheet is built over the same content view.
 * Both loading states only show or hide the list's progress indicator, and the error state shows
 * the list's error view. The list's adapter is supplied from outside through setAdapter.
 */
package tv.twitch.android.feature.schedule.management.impl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate

class ScheduleManagementViewDelegate private constructor(
    context: Context,
    contentView: View
) : RxViewDelegate<ScheduleManagementPresenter.State, ScheduleManagementPresenter.Event.ViewEvent>(context, contentView) {
    private val container = findView(R.id.schedule_fragment_container) as ViewGroup
    private val contentListViewDelegate = ContentListViewDelegate.createDefaultList(context)

    /**
     * Inflates without attaching to the parent and hands the result to the private constructor.
     */
    constructor(layoutInflater: LayoutInflater, container: ViewGroup?) : this(
        layoutInflater.context,
        layoutInflater.inflate(
            R.layout.schedule_management_view,
            container, false
        )
    )

    val bottomSheet: BottomSheetBehaviorViewDelegate = BottomSheetBehaviorViewDelegate.create(contentView)

    /**
     * This block must stay below the container and list properties, because Kotlin runs property
     * initialisers and init blocks in declaration order. Placed above them, it would see them
     * uninitialised.
     */
    init {
        container.addView(contentListViewDelegate.contentView)
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // Forwards the change so the bottom sheet can adjust along with the view.
        bottomSheet.onConfigurationChanged()
    }

    override fun render(state: ScheduleManagementPresenter.State) {
        when (state) {
            is ScheduleManagementPresenter.State.Uninitialized -> {
                setLoadingSpinner(state.loadingSpinnerVisible)
            }
            is ScheduleManagementPresenter.State.Initialized -> {
                setLoadingSpinner(state.loadingSpinnerVisible)
            }
            is ScheduleManagementPresenter.State.Error -> {
                contentListViewDelegate.showError()
            }
        }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        contentListViewDelegate.setAdapter(adapter)
    }

    private fun setLoadingSpinner(show: Boolean) {
        if (show) {
            contentListViewDelegate.showProgress()
        } else {
            contentListViewDelegate.hideProgress()
        }
    }
}
