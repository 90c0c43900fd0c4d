package tv.twitch.android.broadcast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

/**
 * A bottom sheet with one confirm button; the text says what a tap confirms, and the listener
 * set last is told about the tap.
 */
class ConfirmActionViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {

    fun interface ConfirmActionListener {
        fun onActionConfirmed()
    }

    private val confirmButton: TextView = findView(R.id.confirm_btn)
    private var listener: ConfirmActionListener? = null

    init {
        confirmButton.setOnClickListener { listener?.onActionConfirmed() }
    }

    fun setConfirmText(@StringRes textRes: Int) {
        confirmButton.setText(textRes)
    }

    fun setConfirmActionListener(listener: ConfirmActionListener) {
        this.listener = listener
    }

    companion object {
        fun create(context: Context): ConfirmActionViewDelegate =
            ConfirmActionViewDelegate(context, LayoutInflater.from(context).inflate(R.layout.confirm_action_bottom_sheet_view, null))
    }
}
