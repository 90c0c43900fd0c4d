/*
 * Inflates the options sheet layout and turns taps on its two rows into Event pushes for an
 * observer. The sheet renders no state.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.community.points.R

/**
 * The rewards' options sheet: the FAQ row and the report row.
 */
class CommunityPointsBottomSheetViewDelegate(context: Context, contentView: View) :
    RxViewDelegate<ViewDelegateState, CommunityPointsBottomSheetViewDelegate.Event>(context, contentView) {

    sealed class Event : ViewDelegateEvent {
        object FaqClicked : Event()
        object ReportClicked : Event()
    }

    /**
     * Inflates with attachToRoot set to false, so the container only supplies layout parameters
     * and the caller adds the view.
     */
    constructor(context: Context, container: ViewGroup?) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.community_points_bottom_sheet, container, false)
    )

    /**
     * The listeners are set once, at construction; each tap pushes the matching singleton event.
     */
    init {
        findView<View>(R.id.faq_layout).setOnClickListener { pushEvent(Event.FaqClicked) }
        findView<View>(R.id.report_layout).setOnClickListener { pushEvent(Event.ReportClicked) }
    }

    /**
     * The sheet has no state to draw, so render does nothing.
     */
    override fun render(state: ViewDelegateState) = Unit
}
