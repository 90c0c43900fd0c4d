/*
 * Turns theatre coordinator requests into bottom sheet show and hide calls and publishes each
 * resulting view model through a state observer. It also reports drag-lock changes back to the
 * coordinator as the sheet changes state. Requests are observed from construction. Until
 * attachBottomSheetViewDelegate is called, they only update the published state, because every
 * view call goes through a nullable delegate. Back presses are passed to the attached sheet.
 */
package tv.twitch.android.feature.theatre.refactor

import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Flowable
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.theatre.data.pub.model.BottomSheetViewModel
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate.BottomSheetEvent
import javax.inject.Inject

@JvmSuppressWildcards
class TheatreCoordinatorBottomSheetPresenter @Inject constructor(
    private val theatreCoordinatorRequestProvider: DataProvider<TheatreCoordinatorRequest>,
    private val theatreCoordinatorEventUpdater: DataUpdater<TheatreCoordinatorEvent>
) : BasePresenter(), BackPressListener {
    /**
     * Stays null until attachBottomSheetViewDelegate runs, so show, hide, back-press and destroy
     * calls do nothing before then.
     */
    private var bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate? = null
    private val bottomSheetViewModelObserver = StateObserver<BottomSheetViewModel>()

    init {
        observeTheatreCoordinatorBottomSheetRequests()
    }

    override fun onDestroy() {
        super.onDestroy()
        bottomSheetViewDelegate?.clearViews()
    }

    /**
     * With no delegate attached this returns false, so the back press is not consumed.
     */
    override fun onBackPressed(): Boolean = bottomSheetViewDelegate?.handleBackPress() ?: false

    fun attachBottomSheetViewDelegate(viewDelegate: BottomSheetBehaviorViewDelegate) {
        bottomSheetViewDelegate = viewDelegate
        updateTheatreGestureLocks(viewDelegate)

        // A collapse done from the view, such as a user drag, pushes Hidden so the published state
        // matches the sheet. It does not call hide again.
        directSubscribe(viewDelegate.eventObserver()) { event ->
            if (event is BottomSheetEvent.StateChanged && event.newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetViewModelObserver.pushState(BottomSheetViewModel.Hidden)
            }
        }
    }

    fun bottomSheetViewModelObserver(): Flowable<BottomSheetViewModel> {
        return bottomSheetViewModelObserver.stateObserver()
    }

    private fun observeTheatreCoordinatorBottomSheetRequests() {
        // Request types other than show and hide fall into the empty else branch and are ignored.
        directSubscribe(theatreCoordinatorRequestProvider.dataObserver()) { request ->
            when (request) {
                TheatreCoordinatorRequest.HideBottomSheetRequested -> {
                    renderViewModel(BottomSheetViewModel.Hidden)
                }
                is TheatreCoordinatorRequest.ShowBottomSheetRequested -> {
                    renderViewModel(BottomSheetViewModel.Visible(request.fullScreen, request.viewDelegate))
                }
                else -> {}
            }
        }
    }

    private fun renderViewModel(model: BottomSheetViewModel) {
        // State is pushed before the view is touched and even when no delegate is attached, so
        // observers see every request.
        bottomSheetViewModelObserver.pushState(model)

        if (model == BottomSheetViewModel.Hidden) {
            bottomSheetViewDelegate?.hide()
        } else if (model is BottomSheetViewModel.Visible) {
            if (model.isFullscreen) {
                // isFullscreen picks showFullScreen, otherwise show. Either way the request's own
                // view delegate is placed in the sheet.
                bottomSheetViewDelegate?.showFullScreen(model.viewDelegate)
            } else {
                bottomSheetViewDelegate?.show(model.viewDelegate)
            }
        }
    }

    /**
     * Any state other than collapsed (for example expanded or dragging) sends true. Collapsed
     * sends false. This subscription is disposed when the view detaches.
     */
    private fun updateTheatreGestureLocks(delegate: BottomSheetBehaviorViewDelegate) {
        directSubscribe(
            delegate.eventObserver().ofType(BottomSheetEvent.StateChanged::class.java),
            DisposeOn.VIEW_DETACHED
        ) { event ->
            // Lock drag if opening and unlock to open if it is closed
            theatreCoordinatorEventUpdater.pushUpdate(
                TheatreCoordinatorEvent.DragLockChangeRequested(
                    event.newState != BottomSheetBehavior.STATE_COLLAPSED
                )
            )
        }
    }
}
