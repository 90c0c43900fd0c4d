package tv.twitch.android.broadcast.irl.warning

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import tv.twitch.android.broadcast.R
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

/**
 * A warning banner over the broadcast showing one fixed message.
 */
class BroadcastWarningViewDelegate(view: View, @StringRes warningText: Int) : BaseViewDelegate(view) {
    init {
        findView<TextView>(R.id.broadcast_warning_text).setText(warningText)
    }
}
