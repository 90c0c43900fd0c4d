/*
 * Shows a collection's videos as a paged list, driven by a state machine. View taps and scrolls,
 * the show call and fetch results all become events. The reducer turns each event into a new state
 * plus an action. The action processor then runs that action: it starts a fetch, binds items to
 * the adapter, shows an error toast or opens the theatre. show() inflates the view and starts the
 * first load. attach() wires the adapter and scroll listener and rebinds the fetcher's cached
 * items.
 */
package tv.twitch.android.feature.collections

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.InvalidStateException
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.CollectionVodModel
import tv.twitch.android.models.Videos
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.util.ToastUtil

class CollectionItemsListPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val viewFactory: CollectionItemsListViewDelegateFactory,
    private val fetcher: CollectionItemsFetcher,
    private val adapterBinder: CollectionItemsAdapterBinder,
    private val resumeWatchingFetcher: IResumeWatchingFetcher,
    private val tracker: CollectionVideosListTracker,
    private val theatreRouter: TheatreRouter,
    private val toastUtil: ToastUtil
) : RxPresenter<CollectionItemsListPresenter.State, CollectionItemsListViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        object Init : State()
        object Loading : State()
        /**
         * Loaded keeps every item received so far across all pages, not just the latest page.
         */
        data class Loaded(val data: List<CollectionVodModel>) : State()
        data class Error(val exception: Throwable) : State()
    }

    sealed class Event : StateUpdateEvent {
        sealed class View : Event(), ViewDelegateEvent {
            data class CollectionItemClick(
                val model: VodModel,
                val adapterPosition: Int,
                val transitionView: android.view.View?
            ) : View()

            object ScrolledDown : View()

        }

        object Shown : Event()

        data class ApiSuccess(val data: List<CollectionVodModel>) : Event()

        data class ApiError(val error: Throwable) : Event()
    }

    sealed class Action : PresenterAction {
        object Refresh : Action()
        object Paginate : Action()
        object NotifyError : Action()
        /**
         * shouldClearFirst is true only when the batch replaces the adapter contents rather than
         * extending them.
         */
        data class BindAdapter(val data: List<CollectionVodModel>, val shouldClearFirst: Boolean) : Action()
        data class NavigateToVod(
            val model: VodModel,
            val adapterPosition: Int,
            val transitionView: android.view.View?
        ) : Action()
    }

    /**
     * Shared by every bind call, so adapter taps from any page are routed back into the state
     * machine as click events.
     */
    private val itemClickedListener = CollectionItemClickedListener { model, adapterPosition, transitionView ->
        pushEvent(Event.View.CollectionItemClick(model, adapterPosition, transitionView))
    }

    private val stateMachine: StateMachine<State, Event, Action> = StateMachine(
        initialState = State.Init,
        eventReducer = { state, event ->
            when (event) {
                // Shown resets to Loading whatever the current state, so showing again refetches
                // and the next success rebinds from scratch.
                Event.Shown -> State.Loading + Action.Refresh
                is Event.View.ScrolledDown -> state + Action.Paginate
                is Event.View.CollectionItemClick -> {
                    // A tap is only meaningful once items are loaded; in any other state the
                    // reducer throws.
                    if (state !is State.Loaded) throw InvalidStateException(state, event)
                    state + Action.NavigateToVod(event.model, event.adapterPosition, event.transitionView)
                }
                is Event.ApiSuccess -> {
                    // Example: Loaded with 10 items plus a page of 5 gives Loaded with 15, but
                    // only the 5 new items are bound and appended.
                    if (state is State.Loaded) {
                        State.Loaded(state.data + event.data) + Action.BindAdapter(event.data, shouldClearFirst = false)
                    } else {
                        // Coming from Init, Loading or Error, the batch becomes the whole list and
                        // the adapter is cleared before binding.
                        State.Loaded(event.data) + Action.BindAdapter(event.data, shouldClearFirst = true)
                    }
                }
                is Event.ApiError -> {
                    // A failure after data is shown keeps the list and only toasts; before that it
                    // moves to Error.
                    if (state is State.Loaded) {
                        state + Action.NotifyError
                    } else {
                        State.Error(event.error) + Action.NotifyError
                    }
                }
            }
        },
        actionProcessor = { action ->
            when (action) {
                Action.Refresh -> fetchInitial()
                Action.Paginate -> paginate()
                Action.NotifyError -> showErrorToast()
                is Action.BindAdapter -> bindAdapter(action)
                is Action.NavigateToVod -> navigateToVod(action)
            }
        }
    )

    /**
     * Event delivery needs the state machine registered first; view events are fed through the
     * same pushEvent path as internal events.
     */
    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewFactory)
        renderViewOnStateChange()
        directSubscribe(viewEventObserver()) { pushEvent(it) }
    }

    override fun attach(viewDelegate: CollectionItemsListViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.listViewDelegate.run {
            setAdapter(adapterBinder.adapter)
            setOnScrollListener {
                pushEvent(Event.View.ScrolledDown)
            }
        }
        // Clearing before binding the fetcher's cached content avoids duplicate rows when a view
        // is reattached to an adapter that already holds items.
        adapterBinder.clear()
        adapterBinder.bindCollectionItems(fetcher.cachedContent, itemClickedListener)
    }

    fun show() {
        viewFactory.inflate()
        pushEvent(Event.Shown)
    }

    private fun pushEvent(event: Event) {
        stateMachine.pushEvent(event)
    }

    private fun fetchInitial() {
        asyncSubscribe(fetcher.fetchInitial()
            .doFinally {
                tracker.trackViewEvents()
            },
            onSuccess = {
                pushEvent(Event.ApiSuccess(it))
            },
            onError = {
                pushEvent(Event.ApiError(it))
            })
    }

    private fun paginate() {
        // Page results take the same ApiSuccess path; from Loaded they are appended, and from any
        // other state they replace the list.
        asyncSubscribe(fetcher.fetchMore(),
            onSuccess = {
                pushEvent(Event.ApiSuccess(it))
            },
            onError = {
                pushEvent(Event.ApiError(it))
            })
    }


    private fun bindAdapter(adapter: Action.BindAdapter) {
        if (adapter.shouldClearFirst) {
            adapterBinder.clear()
        }
        adapterBinder.bindCollectionItems(adapter.data, itemClickedListener)
    }

    private fun navigateToVod(vod: Action.NavigateToVod) {
        // The resume-position check only feeds the tap tracking; navigation itself ignores it.
        val hasPosition = resumeWatchingFetcher.hasPositionForVod(vod.model.id)
        tracker.trackVideoTapped(vod.adapterPosition, vod.model.id, hasPosition)

        // The tapped thumbnail view, if any, is passed along as the transition view for the
        // theatre screen.
        theatreRouter.show(
            activity = activity,
            model = vod.model,
            videoThumbnailView = vod.transitionView,
            tag = Videos.MoreCollection
        )
    }

    private fun showErrorToast() {
        toastUtil.showShortToast(R.string.network_error)
    }
}
