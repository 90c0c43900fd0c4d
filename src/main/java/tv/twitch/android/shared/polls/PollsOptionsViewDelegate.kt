/*
 * Inflates the polls options bottom sheet layout and turns clicks on its report and learn-more
 * rows into ViewEvent values pushed through an EventDispatcher. Callers observe these events as a
 * Flowable from onActionTaken.
 */
package tv.twitch.android.shared.polls

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import io.reactivex.Flowable

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher

class PollsOptionsViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {
    /**
     * Inflates with attachToRoot false, so the view is returned unattached and the caller adds it
     * to the parent.
     */
    constructor(context: Context, container: ViewGroup?) : this(
        context,
        LayoutInflater.from(context)
            .inflate(R.layout.polls_options_bottom_sheet, container, false)
    )

    private val eventDispatcher = EventDispatcher<ViewEvent>()
    private val reportContainer: LinearLayout = findView(R.id.report_layout)
    private val learnMoreContainer: LinearLayout = findView(R.id.learn_more_layout)

    fun onActionTaken(): Flowable<ViewEvent> = eventDispatcher.eventObserver()

    sealed class ViewEvent {
        object ReportClicked : ViewEvent()
        object LearnMoreClicked : ViewEvent()
    }

    /**
     * Property initializers and init blocks run in declaration order, so the dispatcher and both
     * rows are already set here; moving this block above them would make these calls fail.
     */
    init {
        reportContainer.setOnClickListener { eventDispatcher.pushEvent(ViewEvent.ReportClicked) }
        learnMoreContainer.setOnClickListener { eventDispatcher.pushEvent(ViewEvent.LearnMoreClicked) }
    }
}
