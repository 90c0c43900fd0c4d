/*
 * Runs the settings screen that lists the signed-in user's social media links: it loads them from
 * the social links API and opens a detail screen to add or edit one. A state machine holds one of
 * three load states. List taps from the adapter binder and retry taps on the error view become
 * events. The reducer turns each event into a new state plus an optional action, and handleAction
 * then navigates or refetches. The view-and-state observer renders each state as loading, loaded
 * or empty.
 */
package tv.twitch.android.settings.editprofile

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.profile.SocialMediaLink
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.shared.socialmedia.pub.SocialLinkResponse
import tv.twitch.android.shared.socialmedia.pub.SocialLinksApi
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class EditSocialLinksPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val editProfileTracker: EditProfileTracker,
    private val fragmentRouter: IFragmentRouter,
    private val socialLinksListAdapterBinder: SocialLinksListAdapterBinder,
    private val socialLinksApi: SocialLinksApi
) : RxPresenter<EditSocialLinksPresenter.State, ContentListViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        object LinksUninitialized : State()
        object LinksInitialized : State()
        object LinksFetchedError : State()
    }

    sealed class Event : StateUpdateEvent {
        sealed class View : Event(), ViewDelegateEvent {
            object AddLinkRequested : View()
            data class SocialLinkClicked(val socialLink: SocialMediaLink) : View()
            object RetryClicked : View()
        }

        object DataFetched : Event()
        object FetchedError : Event()
    }

    sealed class Action : PresenterAction {
        data class EditLink(val socialLink: SocialMediaLink) : Action()
        object AddLink : Action()
        object FetchData : Action()
    }

    /**
     * Starts in LinksUninitialized, so the list shows Loading until the first fetch reports back.
     */
    private val stateMachine =
        StateMachine<State, Event, Action>(
            initialState = State.LinksUninitialized,
            reduceState = ::processStateUpdate,
            handleAction = ::handleAction
        )

    init {
        registerStateMachine(stateMachine)
        socialLinksListAdapterBinder.listEventObserver().directSubscribe { event -> handleListEvent(event) }
        viewAndStateObserver().directSubscribe { (viewDelegate, state) -> onViewAndStateChanged(viewDelegate, state) }
    }

    /**
     * Fetches on every activation, not only the first, so the list is reloaded each time the
     * presenter becomes active.
     */
    override fun onActive() {
        super.onActive()
        fetchSocialLinks()
    }

    override fun attach(viewDelegate: ContentListViewDelegate) {
        super.attach(viewDelegate)
        // The binder owns this adapter, and fetchSocialLinks fills it through setItems.
        viewDelegate.setAdapter(socialLinksListAdapterBinder.adapter)
        // Starts from the default error config with a custom title. Its listener pushes
        // RetryClicked, which the reducer turns into LinksUninitialized plus FetchData.
        viewDelegate.updateNoContentConfig(
            NoContentConfig.createDefaultErrorConfig(viewDelegate.context, true).copy(
                title = viewDelegate.context.getString(R.string.edit_profile_list_view_error_title),
                listener = { stateMachine.pushEvent(Event.View.RetryClicked) }
            )
        )
    }

    /**
     * Fetch results replace the state outright, retry returns to loading and requests a fetch, and
     * link taps keep the current state while only emitting a navigation action. For example, in
     * LinksFetchedError, RetryClicked yields LinksUninitialized plus FetchData: the view renders
     * Loading while handleAction calls fetchSocialLinks.
     */
    private fun processStateUpdate(state: State, event: Event): StateAndAction<State, Action> = when (event) {
        is Event.DataFetched -> State.LinksInitialized.noAction()
        is Event.FetchedError -> State.LinksFetchedError.noAction()
        is Event.View.RetryClicked -> State.LinksUninitialized + Action.FetchData
        is Event.View.AddLinkRequested -> {
            // Tracking runs inside the reducer, once per pushed event, before the returned AddLink
            // action is handled.
            editProfileTracker.trackEditEvent(EditProfileTracker.SaveTarget.SocialLinks)
            state + Action.AddLink
        }
        is Event.View.SocialLinkClicked -> {
            // Passes the link's media name so the tracked event records which platform's link was
            // opened.
            editProfileTracker.trackEditEvent(EditProfileTracker.SaveTarget.SocialLinks, event.socialLink.type.mediaName)
            state + Action.EditLink(event.socialLink)
        }
    }

    private fun handleAction(action: Action) {
        when (action) {
            is Action.AddLink -> navigateToAddLink()
            is Action.EditLink -> navigateToEditLink(action.socialLink)
            is Action.FetchData -> fetchSocialLinks()
        }
    }

    /**
     * Adapter taps are turned into view events rather than handled directly, so tracking and
     * navigation both go through the reducer.
     */
    private fun handleListEvent(listEvent: SocialLinksListAdapterBinder.SocialLinksListEvent) {
        when (listEvent) {
            is SocialLinksListAdapterBinder.SocialLinksListEvent.AddLink -> stateMachine.pushEvent(Event.View.AddLinkRequested)
            is SocialLinksListAdapterBinder.SocialLinksListEvent.EditLink -> stateMachine.pushEvent(Event.View.SocialLinkClicked(listEvent.socialLink))
        }
    }

    /**
     * A fetch error is shown as ListViewState.Empty, not as a separate list state.
     */
    private fun onViewAndStateChanged(viewDelegate: ContentListViewDelegate, state: State) {
        viewDelegate.render(
            when (state) {
                is State.LinksUninitialized -> ListViewState.Loading
                is State.LinksInitialized -> ListViewState.Loaded
                is State.LinksFetchedError -> ListViewState.Empty
            }
        )
    }

    /**
     * The numeric user id is sent as a string. On Success the links fill the adapter and
     * DataFetched is pushed. On Failure, or if the stream errors, FetchedError is pushed. Any
     * other response type pushes nothing, so the state stays where it was.
     */
    private fun fetchSocialLinks() {
        socialLinksApi.getSocialLinks(accountManager.getUserId().toString())
            .asyncSubscribe(
                { response ->
                    if (response is SocialLinkResponse.Success) {
                        // Items are set before DataFetched, so the list already holds them when
                        // Loaded is rendered.
                        socialLinksListAdapterBinder.setItems(response.socialMediaLinks)
                        stateMachine.pushEvent(Event.DataFetched)
                    } else if (response is SocialLinkResponse.Failure) {
                        stateMachine.pushEvent(Event.FetchedError)
                    }
                },
                { stateMachine.pushEvent(Event.FetchedError) }
            )
    }

    /**
     * Both navigation paths share the fragment tag and argument key. Only the parcelable request
     * differs, which marks adding versus editing a given link.
     */
    private fun navigateToAddLink() {
        fragmentRouter.addOrRecreateFragment(
            activity = activity,
            fragment = EditSocialLinkDetailsFragment(),
            tag = "EditSocialLinkDetails",
            args = Bundle().apply {
                putParcelable("EditLinkRequest", EditLinkRequest.AddNewLinkRequest)
            }
        )
    }

    private fun navigateToEditLink(link: SocialMediaLink) {
        fragmentRouter.addOrRecreateFragment(
            activity = activity,
            fragment = EditSocialLinkDetailsFragment(),
            tag = "EditSocialLinkDetails",
            args = Bundle().apply {
                putParcelable(
                    "EditLinkRequest",
                    EditLinkRequest.EditExistingLinkRequest(link)
                )
            }
        )
    }
}
