/*
 * Renders the presenter's countdown states onto one TextView. The view model supplies the
 * visibility rules, an optional wrapping string resource and the function that formats seconds.
 */
package tv.twitch.android.shared.ui.menus.message

import android.content.Context
import android.view.View
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.DateUtil

class CountdownTextViewDelegate(
    context: Context,
    private val view: TextView,
    private val viewModel: CountdownTextViewModel
) : RxViewDelegate<CountdownTextPresenter.State, ViewDelegateEvent>(context, view) {

    override fun render(state: CountdownTextPresenter.State) {
        when (state) {
            is CountdownTextPresenter.State.Init -> {
                // Init ignores the state's isVisible flag and uses the view model's initial
                // visibility, which is GONE by default.
                view.visibility = viewModel.visibilityOnInit
            }
            is CountdownTextPresenter.State.CountdownInProgress -> {
                val formatter = viewModel.formatter
                // INVISIBLE rather than GONE keeps the text's space in the layout while it is
                // hidden.
                view.visibility = if(state.isVisible) View.VISIBLE else View.INVISIBLE
                val formattedString = formatter(state.remainingSecs)
                val displayStringResourceId = viewModel.displayStringResId
                // When a resource id is set, the formatted time is inserted as the single format
                // argument of that string; otherwise the formatted time is shown on its own.
                view.text = if (displayStringResourceId != null) {
                    context.resources.getString(displayStringResourceId, formattedString) ?: formattedString
                } else {
                    formattedString
                }
            }
            is CountdownTextPresenter.State.CountdownFinish -> {
                view.visibility = viewModel.visibilityOnComplete
            }
        }
    }

    /**
     * With the defaults, the view is hidden before and after the countdown, and seconds are
     * formatted with DateUtil.convertSecondsToHMS.
     */
    data class CountdownTextViewModel(
        val displayStringResId: Int? = null,
        val visibilityOnInit: Int = View.GONE,
        val visibilityOnComplete: Int = View.GONE,
        val formatter: (Long) -> String = { DateUtil.convertSecondsToHMS(it) }
    )

}
