/*
 * Shows a quality summary. The render method fills one text view with the parameters' summary
 * string and another with an approximate upload volume per hour. The constructApproxTrafficText
 * method chooses whether that volume is shown in megabytes or gigabytes. States other than
 * QualityParamsUpdated leave both views as they were.
 */
package tv.twitch.android.broadcast.onboarding.quality

import android.content.Context
import android.view.View
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent

class BroadcastQualitySummaryViewDelegate(context: Context, view: View) :
    RxViewDelegate<BroadcastQualitySummaryPresenter.State, ViewDelegateEvent>(context, view) {

    private val summaryTextView: TextView =
        contentView.findViewById(R.id.menu_item_broadcast_quality_summary)
    private val approximateDataTextView: TextView =
        contentView.findViewById(R.id.menu_item_broadcast_quality_aproximate)
    override fun render(state: BroadcastQualitySummaryPresenter.State) {
        if (state is BroadcastQualitySummaryPresenter.State.QualityParamsUpdated) {
            summaryTextView.text =  state.qualityParams.toSummaryString(context)
            approximateDataTextView.setTextAndVisible(constructApproxTrafficText(state.mbPerHour))
        }
    }

    private fun constructApproxTrafficText(mbPerHour: Int): CharSequence {
        val approxTrafficString =
            if (mbPerHour < 1024) {
                context.getString(tv.twitch.android.core.strings.R.string.approximate_upload_mb_per_hour, mbPerHour)
            } else {
                context.getString(tv.twitch.android.core.strings.R.string.approximate_upload_gb_per_hour, mbPerHour.toFloat()/1024)
            }
        return approxTrafficString
    }
}
