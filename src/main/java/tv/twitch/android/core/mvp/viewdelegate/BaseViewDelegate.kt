package tv.twitch.android.core.mvp.viewdelegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

/**
 * Wraps the root view of a piece of UI. Presenters drive it; it knows nothing about data sources.
 */
open class BaseViewDelegate(
    val context: Context,
    val contentView: View
) {
    constructor(contentView: View) : this(contentView.context, contentView)

    open val isVisible: Boolean
        get() = contentView.visibility == View.VISIBLE

    fun <T : View> findView(@IdRes id: Int): T = contentView.findViewById(id)

    open fun setVisibility(visibility: Int) {
        contentView.visibility = visibility
    }

    open fun show() {
        setVisibility(View.VISIBLE)
    }

    open fun hide() {
        setVisibility(View.GONE)
    }

    open fun onConfigurationChanged() {
    }

    /**
     * Moves the content view out of its current parent, if any, into [container]. Nothing happens
     * when it is already there.
     */
    fun removeFromParentAndAddTo(container: ViewGroup) {
        if (contentView.parent === container) {
            return
        }
        removeFromParent()
        container.addView(contentView)
    }

    fun removeFromParent() {
        (contentView.parent as? ViewGroup)?.removeView(contentView)
    }
}
