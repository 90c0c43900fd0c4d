/*
 * Drives the extended theatre metadata panel. Video and channel models go through a small state
 * machine, from Init to ModelsLoaded to ModelsAndUserStatusLoaded, and the view is rendered from
 * that state. attachViewDelegate connects the view, the follow/subscribe button presenter and the
 * tags list. bind then pushes new models and restarts the follow-status and tag-click
 * subscriptions, which rely on the models already being in state. User actions become commerce
 * requests, coordinator requests, router navigation or events on metadataViewEventObserver. show
 * and hide report visibility to the button presenter and to the shared metadata-state updater.
 */
package tv.twitch.android.feature.theatre.metadata

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.mvp.presenter.InvalidStateException
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.theatre.refactor.datasource.PlayerModeRepository
import tv.twitch.android.models.FilterableContentTrackingInfo
import tv.twitch.android.models.MetadataLayoutState
import tv.twitch.android.models.Playable
import tv.twitch.android.models.Theatre
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.analytics.toBundle
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.shared.filterable.content.tracking.FilterableImpressionClickTracker
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.subscriptions.UserFollowSubState
import tv.twitch.android.shared.subscriptions.button.TheatreFollowSubscribeButtonPresenter
import tv.twitch.android.shared.subscriptions.pub.button.SubscriptionPageType
import tv.twitch.android.shared.tags.TagStyle
import tv.twitch.android.shared.tags.TagsListPresenter
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest
import tv.twitch.android.util.addTo
import tv.twitch.android.util.flow
import tv.twitch.android.util.safeSubscribe

@JvmSuppressWildcards
class ExtendedPlayerMetadataPresenter @Inject constructor(private val activity: FragmentActivity, private val theatreFollowSubscribeButtonPresenter: TheatreFollowSubscribeButtonPresenter, private val filterableImpressionClickTracker: FilterableImpressionClickTracker, private val browseRouter: BrowseRouter, private val profileRouter: ProfileRouter, private val playable: Playable, private val playerType: VideoRequestPlayerType, private val videoPlayArgBundle: VideoPlayArgBundle?, private val playerModeRepository: PlayerModeRepository, private val theatreCoordinatorRequestUpdater: DataUpdater<TheatreCoordinatorRequest>, private val theatreCommerceRequestUpdater: DataUpdater<TheatreCommerceRequest>, private val tagsListPresenter: TagsListPresenter, private val extendedMetadataEventUpdater: DataUpdater<ExtendedPlayerMetadataState>) : RxPresenter<ExtendedPlayerMetadataPresenter.State, ExtendedPlayerMetadataViewDelegate>(), IPlayerMetadataPresenter {
    /**
     * Stays null until attachViewDelegate runs, so show, hide and layoutPlayerMetadataForState do
     * nothing to the view before then.
     */
    private var playerMetadataViewDelegate : ExtendedPlayerMetadataViewDelegate? = null
    /**
     * Reducer for the state machine; an UpdateEvent can only move the state forward or replace
     * fields inside the current state.
     */
    private val stateUpdater: StateUpdater<State, UpdateEvent> = object : StateUpdater<State, UpdateEvent>(State.Init) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            var presenterState = currentState
            // Only the first ModelLoaded, taken from Init, stores the event's channelModel; later
            // ones replace metadataModel only and keep the channel already held in state.
            if (updateEvent is UpdateEvent.ModelLoaded) {
                if (presenterState === State.Init) {
                    presenterState = State.ModelsLoaded(updateEvent.metadataModel, updateEvent.channelModel)
                } else if (presenterState is State.ModelsLoaded) {
                    presenterState = presenterState.copy(metadataModel = updateEvent.metadataModel)
                } else if (presenterState is State.ModelsAndUserStatusLoaded) {
                    presenterState = presenterState.copy(metadataModel = updateEvent.metadataModel)
                } else {
                    // State has only the three subclasses checked above, so this is reached only
                    // if another subclass is added.
                    throw NoWhenBranchMatchedException()
                }
            } else if (updateEvent is UpdateEvent.UserStatusUpdated) {
                // The first status after models moves ModelsLoaded to ModelsAndUserStatusLoaded;
                // later statuses only overwrite userFollowSubState.
                if (presenterState is State.ModelsLoaded) {
                    presenterState = State.ModelsAndUserStatusLoaded(presenterState.metadataModel, presenterState.channelModel, updateEvent.userFollowSubState)
                } else if (presenterState is State.ModelsAndUserStatusLoaded) {
                    presenterState = presenterState.copy(userFollowSubState = updateEvent.userFollowSubState)
                } else {
                    // User status can only be applied once the models have been loaded
                    throw InvalidStateException(presenterState, updateEvent)
                }
            }
            return presenterState
        }
    }
    /**
     * Backs metadataViewEventObserver; in this class it only carries SubscribeButtonClicked
     * events.
     */
    private val viewEventDispatcher = EventDispatcher<MetadataViewEvent>()
    /**
     * A PublishSubject does not replay past values, so attachViewDelegate prepends true for
     * subscribers that arrive before the first show or hide.
     */
    private val visibilitySubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Holds only the subscriptions created per bind; bind clears it before subscribing again, so
     * earlier subscriptions are disposed first. The subscriptions made in attachViewDelegate are
     * not added here.
     */
    private val compositeDisposable = CompositeDisposable()

    sealed class State : PresenterState, ViewDelegateState {

        data class ModelsAndUserStatusLoaded(val metadataModel: VideoMetadataModel, val channelModel: ChannelModel, val userFollowSubState: UserFollowSubState) : State()
        data class ModelsLoaded(val metadataModel: VideoMetadataModel, val channelModel: ChannelModel) : State()
        object Init : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {

        data class ModelLoaded(val metadataModel: VideoMetadataModel, val channelModel: ChannelModel) : UpdateEvent()
        data class UserStatusUpdated(val userFollowSubState: UserFollowSubState) : UpdateEvent()
    }

    /**
     * The sub-presenters share this presenter's lifecycle events, and registering the state
     * updater before renderViewOnStateChange ties the rendering to the reducer above.
     */
    init {
        registerSubPresentersForLifecycleEvents(theatreFollowSubscribeButtonPresenter, tagsListPresenter)
        registerStateUpdater(this.stateUpdater)
        renderViewOnStateChange()
    }

    /**
     * Each status update from the button presenter becomes a UserStatusUpdated event. This is only
     * called from bind after ModelLoaded has been pushed, so the reducer is never in Init when a
     * status arrives.
     */
    private fun observeUserStatus() {
        this.theatreFollowSubscribeButtonPresenter.getUserStatusObservable().safeSubscribe {
            this.stateUpdater.pushStateUpdate(UpdateEvent.UserStatusUpdated(it))
        }.addTo(this.compositeDisposable)
    }

    /**
     * The lambda keeps the models from the bind call that set it up; clicking a tag after a rebind
     * uses the newer models because bind replaces this subscription. TagsUpdated is ignored.
     */
    private fun observeTagClicks(metadataModel: VideoMetadataModel, channelModel: ChannelModel) {
        this.tagsListPresenter.observeTagEvents().safeSubscribe { event ->
            when (event) {
                is TagsListPresenter.PresenterEvent.TagClicked -> onTagClicked(metadataModel, channelModel, event.tag)
                is TagsListPresenter.PresenterEvent.TagsUpdated -> Unit
            }
        }.addTo(this.compositeDisposable)
    }

    override fun attachViewDelegate(viewWrapper: IPlayerMetadataPresenter.PlayerMetadataViewDelegateWrapper) {
        // Precondition: the wrapper must be the Default variant, otherwise this cast throws
        // ClassCastException.
        val viewDelegate = (viewWrapper as IPlayerMetadataPresenter.PlayerMetadataViewDelegateWrapper.Default).extendedPlayerMetadataViewDelegate
        attach(viewDelegate)
        this.theatreFollowSubscribeButtonPresenter.setViewDelegateContainer(viewDelegate.followSubscribeButtonContainer)
        this.theatreFollowSubscribeButtonPresenter.show()
        // Subscribe clicks from the button presenter arrive as a pair and pass that presenter's
        // screen through, instead of the THEATRE_MODE default.
        this.theatreFollowSubscribeButtonPresenter.observeSubscribeClick().directSubscribe { (event, screen) ->
            onSubscribeOrGiftClicked(event.pageType, event.subscribeButtonTrackingMetadata, screen)
        }
        // startWith(true) gives the button presenter a visible starting value before any show or
        // hide has been emitted.
        this.theatreFollowSubscribeButtonPresenter.observeMetadataAndPlayerMode(this.visibilitySubject.flow().startWith(true), this.playerModeRepository.playerModeObserver())
        this.tagsListPresenter.attach(viewDelegate.tagsViewDelegate)
        this.playerMetadataViewDelegate = viewDelegate
        viewDelegate.eventObserver().directSubscribe { event ->
            when (event) {
                // A touch anywhere on the metadata asks the theatre coordinator to restart its
                // hide timer, so the panel stays up while the user interacts with it.
                ExtendedPlayerMetadataViewDelegate.Event.MetadataTouched -> this.theatreCoordinatorRequestUpdater.pushUpdate(TheatreCoordinatorRequest.RestartMetadataHideTimer)
                is ExtendedPlayerMetadataViewDelegate.Event.AvatarClicked -> onThumbnailClicked(event.channelModel)
                is ExtendedPlayerMetadataViewDelegate.Event.FollowClicked -> this.theatreFollowSubscribeButtonPresenter.onFollowButtonClicked()
                is ExtendedPlayerMetadataViewDelegate.Event.NotificationsClicked -> this.theatreFollowSubscribeButtonPresenter.onNotificationButtonClicked()
                is ExtendedPlayerMetadataViewDelegate.Event.SubscribeClicked -> onSubscribeOrGiftClicked(SubscriptionPageType.SubscribePageType, event.subscribeButtonTrackingMetadata)
            }
        }
        // Attaching reports the panel as visible, matching the startWith(true) given to the button
        // presenter.
        this.extendedMetadataEventUpdater.pushUpdate(ExtendedPlayerMetadataState.ExtendedPlayerMetadataVisibilityChanged(true))
    }

    /**
     * Pushes the state first so that status updates from observeUserStatus never reach the reducer
     * in Init. The button presenter is bound with FollowLocation.Player, and the tags are shown
     * with TagStyle.NONE.
     */
    override fun bind(model: VideoMetadataModel, channelModel: ChannelModel) {
        this.stateUpdater.pushStateUpdate(UpdateEvent.ModelLoaded(model, channelModel))
        this.theatreFollowSubscribeButtonPresenter.bind(channelModel, model.subscribeButtonTierState, FollowLocation.Player, this.playable, this.playerType)
        this.tagsListPresenter.bindFetchedTags(model.tags, TagStyle.NONE)
        // Disposes the previous bind's status and tag subscriptions before new ones are made, so a
        // second bind does not handle each event twice.
        this.compositeDisposable.clear()
        observeUserStatus()
        observeTagClicks(model, channelModel)
    }

    /**
     * The same visibility value goes to the button presenter through the subject, to the view if
     * one is attached, and to the shared metadata-state updater.
     */
    override fun show() {
        this.visibilitySubject.onNext(true)
        playerMetadataViewDelegate?.show()
        this.extendedMetadataEventUpdater.pushUpdate(ExtendedPlayerMetadataState.ExtendedPlayerMetadataVisibilityChanged(true))
    }

    override fun hide() {
        this.visibilitySubject.onNext(false)
        playerMetadataViewDelegate?.hide()
        this.extendedMetadataEventUpdater.pushUpdate(ExtendedPlayerMetadataState.ExtendedPlayerMetadataVisibilityChanged(false))
    }

    override fun metadataViewEventObserver(): Flowable<MetadataViewEvent> {
        return this.viewEventDispatcher.eventObserver()
    }

    /**
     * View-originated subscribe clicks use the THEATRE_MODE default screen. Each click both
     * notifies metadataViewEvent observers and requests the subscription options through the
     * commerce updater.
     */
    private fun onSubscribeOrGiftClicked(pageType: SubscriptionPageType, subscribeButtonTrackingMetadata: SubscribeButtonTrackingMetadata, trackingScreen: SubscriptionScreen = SubscriptionScreen.THEATRE_MODE) {
        this.viewEventDispatcher.pushEvent(MetadataViewEvent.SubscribeButtonClicked(pageType, subscribeButtonTrackingMetadata, trackingScreen))
        this.theatreCommerceRequestUpdater.pushUpdate(TheatreCommerceRequest.ShowSubscriptionOptionsRequested(pageType, subscribeButtonTrackingMetadata, trackingScreen))
    }

    private fun onTagClicked(metadataModel: VideoMetadataModel, channelModel: ChannelModel, tag: Tag) {
        val channelId = channelModel.id
        // A new random tracking id is made for every click, so two clicks on the same tag are
        // tracked as separate interactions.
        val trackingId = UUID.randomUUID().toString()
        // The tracking info records "theatre" as its source, together with the video's content
        // type, category and tags; the trailing false and 0 are passed to the tracker unchanged.
        this.filterableImpressionClickTracker.onTagClicked(FilterableContentTrackingInfo(null, null, channelId, trackingId, "theatre", metadataModel.contentType, metadataModel.category, metadataModel.tags, reasonTarget = null, modelTrackingId = null, streamCcu = null), tag, false, 0)
        // Opens the browse screen for streams filtered by the clicked tag, carrying the video play
        // arguments, which may be null.
        this.browseRouter.showBrowse(this.activity, FilterableContentType.Streams, tag, null, this.videoPlayArgBundle)
    }

    private fun onThumbnailClicked(channelModel: ChannelModel) {
        // Opens the channel's profile with Theatre.Profile as the source; the nullable play
        // arguments are converted with toBundle before being passed.
        this.profileRouter.showProfile(this.activity, channelModel, Theatre.Profile, this.videoPlayArgBundle.toBundle())
    }

    override fun layoutPlayerMetadataForState(metadataLayoutState: MetadataLayoutState) {
        // Forwarded only when a view delegate is attached; otherwise the layout state is dropped,
        // not stored.
        playerMetadataViewDelegate?.layoutPlayerMetadataForState(metadataLayoutState)
    }
}
