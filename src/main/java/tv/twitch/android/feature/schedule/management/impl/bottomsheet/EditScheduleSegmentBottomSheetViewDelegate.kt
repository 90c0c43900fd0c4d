/*
 * Shows the bottom sheet for editing a schedule segment from presenter state and turns taps on its
 * three rows into presenter events. When bound to a segment item, render sets the cancel row's
 * title to match the item's cancelled flag and adds click listeners that push EditDetailsClicked,
 * ShareLinkClicked or CancelStreamClicked. The Hidden state removes all three listeners, so taps
 * made while the sheet is hidden send nothing.
 */
package tv.twitch.android.feature.schedule.management.impl.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.feature.schedule.management.impl.R
import tv.twitch.android.shared.ui.elements.bottomsheet.InteractiveRowView
import tv.twitch.android.core.strings.R as StringsR

class EditScheduleSegmentBottomSheetViewDelegate(context: Context, root: View) :
    RxViewDelegate<EditScheduleSegmentBottomSheetPresenter.State, EditScheduleSegmentBottomSheetPresenter.Event>(
        context,
        root
    ) {

    private val editDetailsButton: View = findView(R.id.edit_details_button)
    private val shareLinkButton: View = findView(R.id.share_link_button)
    private val cancelStreamButton: InteractiveRowView = findView(R.id.cancel_stream_button)

    /**
     * The view is inflated with a null parent and attachToRoot false, so whoever shows the
     * delegate must attach its root.
     */
    constructor(context: Context) : this(context, LayoutInflater.from(context).inflate(R.layout.edit_schedule_segment_bottom_sheet_view, null, false))

    override fun render(state: EditScheduleSegmentBottomSheetPresenter.State) {
        when (state) {
            is EditScheduleSegmentBottomSheetPresenter.State.BoundForScheduleSegmentItem -> {
                // The title flips with the item, for example isCancelled true gives the
                // uncancel_stream string and false gives cancel_stream. The listener still pushes
                // CancelStreamClicked in both cases.
                cancelStreamButton.setTitle(
                    context.getString(
                        if (state.scheduleSegmentItem.isCancelled) StringsR.string.uncancel_stream else StringsR.string.cancel_stream
                    )
                )
                // Each render that binds an item replaces the earlier listeners instead of adding
                // more, so one tap sends one event.
                editDetailsButton.setOnClickListener {
                    pushEvent(EditScheduleSegmentBottomSheetPresenter.Event.EditDetailsClicked)
                }
                shareLinkButton.setOnClickListener {
                    pushEvent(EditScheduleSegmentBottomSheetPresenter.Event.ShareLinkClicked)
                }
                cancelStreamButton.setOnClickListener {
                    pushEvent(EditScheduleSegmentBottomSheetPresenter.Event.CancelStreamClicked)
                }
            }

            EditScheduleSegmentBottomSheetPresenter.State.Hidden -> {
                editDetailsButton.setOnClickListener(null)
                shareLinkButton.setOnClickListener(null)
                cancelStreamButton.setOnClickListener(null)
            }
        }
    }

}
