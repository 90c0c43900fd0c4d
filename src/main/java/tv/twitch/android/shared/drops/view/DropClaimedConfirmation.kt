/*
 * Builds a snackbar content view confirming a claimed drop, with a fixed title, a caller-set
 * description and an optional view button. Inflation, child lookup and setting the title run in
 * declaration order during construction. The button only gets its label once a click listener is
 * supplied.
 */
package tv.twitch.android.shared.drops.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import tv.twitch.android.shared.drops.R
import tv.twitch.android.shared.ui.elements.snackbar.SimpleContentViewCallback
import tv.twitch.android.core.strings.R as StringsR

class DropClaimedConfirmation constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), SimpleContentViewCallback {

    init {
        inflate(context, R.layout.drop_claimed_confirmation, this)
    }

    /**
     * These lookups depend on the layout inflated in the first init block above them.
     */
    private val title: TextView = findViewById(R.id.title)
    private val description: TextView = findViewById(R.id.description)
    private val viewButton: TextView = findViewById(R.id.view_button)

    /**
     * The title is set after the fields are initialized, because an earlier block would touch an
     * unassigned property.
     */
    init {
        title.setText(StringsR.string.claimed_confirmation_title)
    }

    fun setDescription(description: Int) {
        this.description.setText(description)
    }

    /**
     * Attaching the listener also sets the button's label. Without this call, the button text is
     * whatever the layout provides.
     */
    fun setOnViewClickedListener(onClickListener: View.OnClickListener) {
        viewButton.setOnClickListener(onClickListener)
        viewButton.setText(StringsR.string.view)
    }

    /**
     * The title, description and view button are handed to the snackbar callback in that order.
     */
    override fun getViews(): List<View> {
        return listOf(title, description, viewButton)
    }
}
