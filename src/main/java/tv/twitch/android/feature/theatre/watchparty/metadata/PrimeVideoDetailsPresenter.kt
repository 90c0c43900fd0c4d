/*
 * Holds a Prime Video metadata model as presenter state and shows it in a bottom-sheet view.
 * setWatchPartyMetadata pushes a new state; the subscription set up in init receives view and
 * state together, maps the model into the view delegate's state and renders it. The title and
 * metadata line come from helper functions, the latter using the activity. registerBottomSheet
 * connects the view factory to a bottom sheet, and showPrimeVideoDetails inflates the view.
 */
package tv.twitch.android.feature.theatre.watchparty.metadata

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.watchparties.PrimeVideoContentMetadataModel
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory

/**
 * Presenter for Prime Video details
 */
class PrimeVideoDetailsPresenter @Inject constructor(
  private val activity: FragmentActivity,
  private val viewFactory: PrimeVideoDetailsViewDelegateFactory
) : RxPresenter<PrimeVideoDetailsPresenter.State, PrimeVideoDetailsViewDelegate>() {

  data class State(val primeVideoMetadataModel: PrimeVideoContentMetadataModel) : PresenterState, ViewDelegateState

  init {
    // The factory is registered before subscribing, so views it creates are attached to this
    // presenter.
    registerViewFactory(viewFactory)
    viewAndStateObserver().directSubscribe { (view, state) ->
      val delegateState = with(state.primeVideoMetadataModel) {
        PrimeVideoDetailsViewDelegate.State(
          thumbnailUrl = thumbnailUrl,
          title = getMetadataTitle(state.primeVideoMetadataModel),
          metadata = getMetadataDetails(state.primeVideoMetadataModel, activity),
          starRating = starRating,
          yearPublished = yearPublished,
          contentAgeRating = contentAgeRating,
          synopsis = description,
          genreList = genres,
          cast = cast
        )
      }
      view.render(delegateState)
    }
  }

  fun registerBottomSheet(bottomSheet: BottomSheetBehaviorViewDelegate) {
    registerBottomSheetWithViewDelegateFactory(viewFactory, bottomSheet, true)
  }

  fun setWatchPartyMetadata(watchPartyMetadata: PrimeVideoContentMetadataModel) {
    // Each call replaces the whole state, so the next render reflects only the latest model.
    pushState(State(watchPartyMetadata))
  }

  fun showPrimeVideoDetails() {
    viewFactory.inflate()
  }
}
