/*
 * Ties a bottom sheet's visibility to a view factory's attach lifecycle for a presenter. Each
 * public overload subscribes to the factory's attach states: an inflated delegate is shown, either
 * full screen or normally, and a detach hides the sheet. Both overloads also subscribe to the
 * sheet's state changes so that a collapse detaches the factory. Together the two subscriptions
 * run both ways: factory detach hides the sheet, and sheet collapse detaches the factory.
 */
package tv.twitch.android.shared.ui.elements.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

fun <VD : BaseViewDelegate> BasePresenter.registerBottomSheetWithViewDelegateFactory(
    viewFactory: ViewDelegateFactory<VD>,
    bottomSheet: BottomSheetBehaviorViewDelegate,
    showFullScreen: Boolean = false,
    onHide: (() -> Unit)? = null
) {
    // The full-screen choice is fixed here, so every Inflated emission uses the same mode.
    directSubscribe(viewFactory.viewAttachObserver()) { state ->
        handleViewAttachState(bottomSheet, state, showFullScreen)
    }
    detachViewFactoryOnCollapsedBottomSheet(bottomSheet, viewFactory, onHide)
}

fun <VD : BaseViewDelegate> BasePresenter.registerBottomSheetWithViewDelegateFactory(
    viewFactory: ViewDelegateFactory<VD>,
    bottomSheet: BottomSheetBehaviorViewDelegate,
    showFullScreenObservable: Flowable<Boolean>,
    onHide: (() -> Unit)? = null
) {
    // switchMap pairs each Inflated state with the latest full-screen flag, so each new flag
    // re-shows the same delegate. For example, Inflated followed by true and then false calls
    // showFullScreen and then show. Any other state cancels the inner flow and pairs itself with
    // false, which is never read for non-Inflated states.
    val attachAndFullScreenObservable =
        viewFactory.viewAttachObserver().switchMap { viewAttachState ->
            if (viewAttachState is ViewDelegateFactory.ViewAttachState.Inflated) {
                showFullScreenObservable.map { Pair(viewAttachState, it) }
            } else {
                Flowable.just(Pair(viewAttachState, false))
            }
        }
    directSubscribe(attachAndFullScreenObservable) { (viewAttachState, showFullScreen) ->
        handleViewAttachState(bottomSheet, viewAttachState, showFullScreen)
    }
    detachViewFactoryOnCollapsedBottomSheet(bottomSheet, viewFactory, onHide)
}

private fun <VD : BaseViewDelegate> BasePresenter.detachViewFactoryOnCollapsedBottomSheet(
    bottomSheet: BottomSheetBehaviorViewDelegate,
    viewFactory: ViewDelegateFactory<VD>,
    onBottomSheetHidden: (() -> Unit)?
) {
    val observable = bottomSheet.eventObserver()
        .ofType(BottomSheetBehaviorViewDelegate.BottomSheetEvent.StateChanged::class.java)
    directSubscribe(observable) { event ->
        if (event.newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // The callback runs before detach, so it fires while the factory is still attached.
            onBottomSheetHidden?.invoke()
            viewFactory.detach()
        }
    }
}

private fun <VD : BaseViewDelegate> handleViewAttachState(
    bottomSheet: BottomSheetBehaviorViewDelegate,
    state: ViewDelegateFactory.ViewAttachState<VD>,
    showFullScreen: Boolean
) {
    when (state) {
        is ViewDelegateFactory.ViewAttachState.UnInflated -> { /* NO-OP */ }
        is ViewDelegateFactory.ViewAttachState.Inflated -> {
            if (showFullScreen) {
                bottomSheet.showFullScreen(state.viewDelegate)
            } else {
                bottomSheet.show(state.viewDelegate)
            }
        }
        is ViewDelegateFactory.ViewAttachState.Detached -> {
            bottomSheet.hide()
        }
    }
}
