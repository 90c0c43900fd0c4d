/*
 * Inflates the recommendation feedback bottom sheet and exposes its not-interested row as a click
 * callback.
 */
package tv.twitch.android.shared.recommendations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.InteractiveRowView

class RecommendationFeedbackBottomSheetViewDelegate private constructor(
    context: Context,
    view: View
) : BaseViewDelegate(context, view) {

    private val notInterestedAction: InteractiveRowView = view.findViewById(R.id.not_interested_action)

    /**
     * Inflates with attachToRoot false, so the container only supplies layout params and the view
     * is not added to it.
     */
    constructor(context: Context, container: ViewGroup? = null) : this(context,
        LayoutInflater.from(context).inflate(R.layout.recommendations_feedback_bottom_sheet, container, false))

    /**
     * Replaces any listener set earlier on the row.
     */
    fun setNotInterestedActionListener(onItemClicked: () -> Unit) {
        notInterestedAction.setOnClickListener { onItemClicked() }
    }

}
