/*
 * Extension that lets a presenter mirror a view factory's attach states into an
 * ExtraViewContainer. An inflated delegate's content view is added, a detached delegate's content
 * view is removed, and any other state is ignored.
 */
package tv.twitch.android.core.activities

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

fun <VD : BaseViewDelegate> BasePresenter.addToExtraViewContainerOnAttach(
    viewFactory: ViewDelegateFactory<VD>,
    container: ExtraViewContainer
) {
    directSubscribe(viewFactory.viewAttachObserver()) {
        when (it) {
            is ViewDelegateFactory.ViewAttachState.Inflated -> container.addExtraView(it.viewDelegate.contentView)
            is ViewDelegateFactory.ViewAttachState.Detached -> container.removeExtraView(it.viewDelegate.contentView)
            else -> Unit
        }
    }
}
