/*
 * Inflates the reasons layout and adds the submit action to its toolbar in code. The presenter
 * then sets the list's adapter, turns submit on and off, and supplies the close and submit
 * actions.
 */
package tv.twitch.android.shared.recommendations.reasons

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.recommendations.R

/**
 * The reasons screen: a toolbar with close and submit, over the list of reasons.
 */
class RecommendationsFeedbackReasonsViewDelegate(context: Context) : BaseViewDelegate(
    context,
    LayoutInflater.from(context).inflate(R.layout.recommendations_not_interested_reasons_view, null, false)
) {
    private val toolbar: Toolbar = findView(R.id.toolbar)
    private val reasonsList: RecyclerView = findView(R.id.feedback_reasons_container)
    /**
     * SHOW_AS_ACTION_ALWAYS keeps the done action on the toolbar instead of in an overflow menu.
     */
    private val submitItem: MenuItem = toolbar.menu.add(StringsR.string.done)
        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)

    init {
        toolbar.setNavigationIcon(ResourcesR.drawable.ic_close)
        // A RecyclerView lays out no rows without a layout manager, so the list is set up here,
        // before any adapter arrives.
        reasonsList.layoutManager = LinearLayoutManager(context)
    }

    fun setAdapter(adapter: TwitchAdapter) {
        reasonsList.adapter = adapter
    }

    fun setSubmitEnabled(enabled: Boolean) {
        submitItem.isEnabled = enabled
    }

    fun setOnCloseClickedListener(onClick: () -> Unit) {
        toolbar.setNavigationOnClickListener { onClick() }
    }

    fun setOnSubmitClickedListener(onClick: () -> Unit) {
        // Returning true marks the menu click as handled.
        submitItem.setOnMenuItemClickListener {
            onClick()
            true
        }
    }
}
