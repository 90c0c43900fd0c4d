/*
 * Hosts one prompt view at a time in an attached container. show moves the view into the
 * container's content view, shows the container and passes the expanded flag to the listener. hide
 * detaches the prompt, hides the container and reports false.
 */
package tv.twitch.android.shared.chat.messageinput

import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.app.consumer.dagger.FragmentScope

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

@FragmentScope
class MessageInputPromptPresenter @Inject constructor(): BasePresenter() {

    private var containerViewDelegate: MessageInputPromptContainerViewDelegate? = null
    private var viewDelegate: BaseViewDelegate? = null
    private var expandedListener: ((Boolean) -> Unit)? = null

    fun setExpandedListener(expandedListener: ((Boolean) -> Unit)?) {
        this.expandedListener = expandedListener
    }

    /**
     * Hiding first detaches the current prompt from the old container before the new container
     * replaces it.
     */
    fun attachContainerViewDelegate(containerViewDelegate: MessageInputPromptContainerViewDelegate) {
        hide()
        this.containerViewDelegate = containerViewDelegate
    }

    /**
     * Does nothing, and does not call the listener, when no container is attached or its content
     * view is not a ViewGroup.
     */
    fun show(viewDelegate: BaseViewDelegate, isExpanded: Boolean) {
        (containerViewDelegate?.contentView as? ViewGroup)?.let { parent ->
            viewDelegate.removeFromParentAndAddTo(parent)
            this.viewDelegate = viewDelegate
            containerViewDelegate?.show()
            expandedListener?.invoke(isExpanded)
        }
    }

    fun hide() {
        viewDelegate?.removeFromParent()
        viewDelegate = null
        containerViewDelegate?.hide()
        expandedListener?.invoke(false)
    }
}
