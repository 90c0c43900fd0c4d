/*
 * Shows the prediction help menu sheet with four rows: instructions, terms, feedback and report.
 * Tapping a row pushes its fixed PredictionsMenuViewEvents value. The view holds no state, so
 * render does nothing.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.community.points.ui.PredictionsMenuViewEvents

/**
 * The prediction's menu sheet: each row pushes its event.
 */
class PredictionBottomSheetMenuViewDelegate(context: Context, contentView: View) :
    RxViewDelegate<ViewDelegateState, PredictionsMenuViewEvents>(context, contentView) {

    /**
     * Inflates the sheet layout against container without attaching it, so the caller still adds
     * the returned view itself.
     */
    constructor(context: Context, container: ViewGroup?) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.prediction_bottom_sheet_menu, container, false)
    )

    /**
     * Each listener pushes a constant event, so repeated taps push the same event again.
     */
    init {
        findView<View>(R.id.prediction_help_instructions).setOnClickListener { pushEvent(PredictionsMenuViewEvents.HowToPlayLink) }
        findView<View>(R.id.prediction_help_terms).setOnClickListener { pushEvent(PredictionsMenuViewEvents.TermsLink) }
        findView<View>(R.id.prediction_help_feedback).setOnClickListener { pushEvent(PredictionsMenuViewEvents.FeedbackLink) }
        findView<View>(R.id.prediction_help_report).setOnClickListener { pushEvent(PredictionsMenuViewEvents.ReportPrediction) }
    }

    /**
     * The menu is static; no state changes it.
     */
    override fun render(state: ViewDelegateState) = Unit
}
