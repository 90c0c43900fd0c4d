/*
 * Shows a display ad in a web view placed inside a ConstraintLayout container that the presenter
 * supplies. render either attaches the web view, sized by the ad's aspect ratio, and loads the
 * HTML, or, once the ad is marked loaded, shows it; Inactive hides it. Load and click events from
 * the web view are merged into the delegate's event stream. setContainer must be called before
 * render for the web view to be attached.
 */
package tv.twitch.android.shared.display.ads

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class DisplayAdViewDelegate(
    private val webView: DisplayAdWebView
) : RxViewDelegate<DisplayAdPresenter.State, DisplayAdViewDelegate.ViewEvent>(
    contentView = webView
) {

    /**
     * Stays null until setContainer; while null, render still loads HTML but the web view is never
     * added to a container.
     */
    private var container: ConstraintLayout? = null

    sealed class ViewEvent : ViewDelegateEvent {
        object AdFinishedLoading : ViewEvent()
        data class WebViewClickEvent(val url: String) : ViewEvent()
    }

    fun setContainer(container: ConstraintLayout?) {
        this.container = container
    }

    override fun eventObserver(): Flowable<ViewEvent> {
        return super.eventObserver().mergeWith(webView.observeViewEvents())
    }

    override fun render(state: DisplayAdPresenter.State) {
        when (state) {
            is DisplayAdPresenter.State.Active -> {
                // Before loading, the view is attached and the HTML loaded; after
                // AdFinishedLoading sets isHtmlLoaded, the next render only shows it.
                if (!state.isHtmlLoaded) {
                    maybeAddViewToContainer(
                        webView,
                        state.displayAdInfo.widthPx,
                        state.displayAdInfo.heightPx
                    )
                    webView.loadHtmlContent(
                        state.displayAdInfo.htmlContent,
                        state.displayAdInfo.heightPx
                    )
                } else {
                    show()
                }
            }
            DisplayAdPresenter.State.Inactive -> {
                hide()
            }
        }
    }

    /**
     * Keeps at most one child: it returns early if the web view is already the first child,
     * otherwise it clears the container before adding, so repeated renders do not stack views.
     */
    private fun maybeAddViewToContainer(view: View, width: Int, height: Int) {
        val container = container ?: return
        if (container.childCount > 0) {
            if (container.getChildAt(0) == view) {
                return
            } else {
                container.removeAllViews()
            }
        }

        // ConstraintSet addresses views by id, so the web view needs one before constraints are
        // applied.
        view.id = tv.twitch.android.core.activities.R.id.web_view

        container.addView(
            view,
            ConstraintLayout.LayoutParams(
                0, // -> MATCH_CONSTRAINT
                0 // -> MATCH_CONSTRAINT
            )
        )

        // For a 300 by 250 ad the ratio is "300:250"; with both sizes set to match constraint, top
        // and bottom fill the parent's height, the width follows from the ratio, and the view is
        // anchored to the end edge.
        ConstraintSet().apply {
            setDimensionRatio(view.id, "$width:$height")
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(
                view.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            connect(
                view.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
        }.applyTo(container)
    }

    class Factory @Inject constructor(
        private val activity: FragmentActivity
    ) : ViewDelegateFactory<DisplayAdViewDelegate>() {
        /**
         * Each call builds a new web view bound to the activity.
         */
        override fun createViewDelegate(): DisplayAdViewDelegate {
            return DisplayAdViewDelegate(DisplayAdWebView(activity))
        }
    }
}
