package tv.twitch.android.shared.ui.elements.view

import android.view.View
import android.view.ViewStub

/**
 * ViewStubHolder can only be used once the ViewStub is in the view hierarchy.  The safest place to
 * do this is in View.onFinishInflate().
 */
class ViewStubHolder(private val viewStub: ViewStub) {
    var inflatedView: View? = null
        private set

    var layoutChangeListener: ((view: View) -> Unit)? = null

    fun inflate() {
        inflatedView = viewStub.inflate()

        // The listener field is read on every layout, so it can be set or replaced after
        // inflation.
        inflatedView?.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            layoutChangeListener?.invoke(view)
        }
    }

    fun show() {
        if (isInflated()) {
            inflatedView?.visibility = View.VISIBLE
        } else {
            // A ViewStub can be inflated only once, so only the first show inflates. Later calls
            // just change visibility.
            inflate()
        }
    }

    fun hide() {
        // Does nothing before the first show.
        inflatedView?.visibility = View.GONE
    }

    private fun isInflated(): Boolean {
        return inflatedView != null
    }
}
