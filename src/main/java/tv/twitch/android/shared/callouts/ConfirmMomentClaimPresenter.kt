/*
 * Drives a bottom sheet that asks the user to confirm a moment claim. The injected factory is
 * registered both as the presenter's view source and as the bottom sheet's content, so show()
 * inflates the view and hide() detaches it. When the presenter attaches to the inflated delegate,
 * it subscribes to that delegate's events, and a confirm click only hides the sheet.
 */
package tv.twitch.android.shared.callouts

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory

class ConfirmMomentClaimPresenter @Inject constructor(
    private val viewDelegateFactory: ConfirmMomentClaimViewDelegateFactory,
    private val bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate
) : RxPresenter<ConfirmMomentClaimPresenter.State, ConfirmMomentClaimViewDelegate>() {
    sealed class State : PresenterState, ViewDelegateState {}

    init {
        registerViewFactory(viewDelegateFactory)
        registerBottomSheetWithViewDelegateFactory(viewDelegateFactory, bottomSheetBehaviorViewDelegate)
    }

    override fun attach(viewDelegate: ConfirmMomentClaimViewDelegate) {
        super.attach(viewDelegate)
        observeViewEvents(viewDelegate)
    }

    fun show() {
        viewDelegateFactory.inflate()
    }

    fun hide() {
        viewDelegateFactory.detach()
    }

    private fun observeViewEvents(delegate: ConfirmMomentClaimViewDelegate) {
        // The subscription is disposed when the view detaches, so events are handled only while
        // this delegate is attached; a confirm click routes through hide(), which detaches the
        // view and ends the subscription.
        directSubscribe(delegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is ConfirmMomentClaimViewDelegate.Event.ConfirmClicked -> {
                    hide()
                }
            }
        }
    }
}
