/*
 * Shows the uptime text for the presenter's state. Offline shows zero, and Live formats the
 * elapsed seconds as a clock string.
 */
package tv.twitch.android.broadcast.uptime

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.DateUtil

/**
 * View delegate to display elapsed time while the user is streaming
 */
class BroadcastUptimeViewDelegate(context: Context)
    : RxViewDelegate<BroadcastUptimePresenter.State, ViewDelegateEvent>(
    LayoutInflater.from(context).inflate(R.layout.broadcast_uptime_view, null, false)) {
    private val uptimeText = findView<TextView>(R.id.broadcast_uptime_text)

    override fun render(state: BroadcastUptimePresenter.State) {
        // Offline is matched by equality with the singleton, and its zero is formatted by
        // convertSecondsToHMS rather than the pattern below.
        if (state == BroadcastUptimePresenter.State.Offline) {
            uptimeText.setTextAndVisible(DateUtil.convertSecondsToHMS(0))
        } else if (state is BroadcastUptimePresenter.State.Live) {
            val uptimeTimePieces = DateUtil.convertSecondsToHMSArray(state.uptime)
            // The first piece is unpadded and the other two are zero-padded to two digits, so
            // pieces 1, 2 and 5 render as 1:02:05.
            val uptimeString = String.format("%d:%02d:%02d", uptimeTimePieces[0], uptimeTimePieces[1], uptimeTimePieces[2])

            uptimeText.setTextAndVisible(uptimeString)
        }
    }
}
