/*
 * Hosts one child view inside sub_content_container, with optional slide animations. create
 * inflates sub_info_container, init fills the container with a progress loader, and create then
 * swaps in the given child view. resetContent brings the loader back, and showViewInContainer
 * replaces whatever is currently shown.
 */
package tv.twitch.android.shared.subscriptions.web

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.ui.elements.AnimationUtil

class SubInfoContainerViewDelegate(
    context: Context, inflated: View, private val animated: Boolean
) : BaseViewDelegate(context, inflated) {

    private val mContainer: ViewGroup = inflated.findViewById(R.id.sub_content_container)

    init {
        resetContent()
    }

    /**
     * When animated, the callback runs after the slide-in. Otherwise it runs at once, so a
     * caller's follow-up happens either way.
     */
    fun animateUp(function: (() -> Unit)? = null) {
        if(animated)
            AnimationUtil.slideInFromBottom(mContainer, postExecuteFunction = function)
        else
            function?.invoke()
    }

    /**
     * Same pattern as animateUp, but sliding the container out downwards before the callback.
     */
    fun animateDown(function: (() -> Unit)?) {
        if(animated)
            AnimationUtil.slideOutDownwards(mContainer, function)
        else
            function?.invoke()
    }

    fun resetContent() {
        mContainer.removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.progress_loader_default, mContainer, true)
    }

    /**
     * Clearing the container first removes the loader or the previous child, so only the new view
     * remains.
     */
    fun showViewInContainer(viewDelegate: BaseViewDelegate) {
        mContainer.removeAllViews()
        viewDelegate.removeFromParentAndAddTo(mContainer)
    }

    companion object {
        fun create(context: Context, animated: Boolean, childViewDelegate: BaseViewDelegate): SubInfoContainerViewDelegate {
            // Inflated with no parent and not attached, so the caller decides where the root view
            // goes.
            val inflated = LayoutInflater.from(context).inflate(R.layout.sub_info_container, null, false)
            val viewDelegate = SubInfoContainerViewDelegate(context, inflated, animated)
            viewDelegate.showViewInContainer(childViewDelegate)
            return viewDelegate
        }
    }
}
