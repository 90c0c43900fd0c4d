/*
 * Builds a snackbar content view that shows a message with a tappable action icon, inflated from
 * its own layout. Callers set the text and the click listener, and getViews exposes both children
 * to the snackbar callback.
 */
package tv.twitch.android.shared.drops.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import tv.twitch.android.shared.drops.R
import tv.twitch.android.shared.ui.elements.snackbar.SimpleContentViewCallback

class DropClaimFailedReminder constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), SimpleContentViewCallback {

    /**
     * This init block must stay above the field initializers, since they run in textual order and
     * findViewById needs the inflated layout.
     */
    init {
        inflate(context, R.layout.drop_claim_failed_reminder, this)
    }

    private val text: TextView = findViewById(R.id.text)
    private val action: ImageView = findViewById(R.id.action)

    fun setText(textResId: Int) {
        text.setText(textResId)
    }

    fun setActionClickListener(clickListener: OnClickListener) {
        action.setOnClickListener(clickListener)
    }

    /**
     * Returns the text and the action icon as the views handed to the snackbar callback.
     */
    override fun getViews(): List<View> = listOf(text, action)
}
