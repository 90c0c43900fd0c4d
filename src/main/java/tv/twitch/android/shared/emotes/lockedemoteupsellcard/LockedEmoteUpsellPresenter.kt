/*
 * Drives a card that upsells a locked emote by showing the other emotes in the same owner's set
 * and a follow or subscribe button. A caller passes the tapped emote to startWithLockedEmote,
 * which feeds a pipeline set up in attach. That pipeline fetches the follower set or the
 * subscription set, builds a Loaded state, or falls back to Error, and the state is rendered to
 * the view. The view's subscribe, follow and close events are handled in attach too. Subscribe
 * pushes SUBSCRIPTION_FLOW_STARTED to eventObservable, and follow or close end by detaching the
 * card.
 */
package tv.twitch.android.shared.emotes.lockedemoteupsellcard

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.DisplayNameFormatter
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.emotes.EmoteModelType
import tv.twitch.android.models.emotes.EmoteSet
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.shared.emotes.emotepicker.models.EmoteImageDescriptor
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesPresenterUtils
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.follow.button.FollowProperties
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionTracker
import tv.twitch.android.util.Optional

class LockedEmoteUpsellPresenter @Inject constructor(
    private val fragmentActivity: FragmentActivity,
    private val emoteFetcher: EmoteFetcher,
    private val subscriptionRouter: SubscriptionRouter,
    private val subscriptionTracker: ISubscriptionTracker,
    private val animatedEmotesPresenterUtils: AnimatedEmotesPresenterUtils,
    private val animatedEmotesUrlUtil: AnimatedEmotesUrlUtil,
    private val followsManager: FollowsManager,
    @Named private val screenName: String,
    private val chatPropertiesProvider: IChatPropertiesProvider
) : RxPresenter<LockedEmoteUpsellPresenter.State, LockedEmoteUpsellViewDelegate>() {

    /**
     * Holds each locked-emote request from startWithLockedEmote; attach turns every value it emits
     * into one fetch.
     */
    private val lockedEmoteClicked = StateObserver<LockedEmoteData>()

    /**
     * Emits events to listeners outside the presenter through eventObservable; the card's own view
     * does not receive them.
     */
    private val lockedEmoteUpsellEventsDispatcher = EventDispatcher<LockedEmoteUpsellEvents>()
    val eventObservable: Flowable<LockedEmoteUpsellEvents> =
        lockedEmoteUpsellEventsDispatcher.eventObserver()

    /**
     * The single event listeners get, pushed just before the subscription dialog opens.
     */
    enum class LockedEmoteUpsellEvents {
        SUBSCRIPTION_FLOW_STARTED
    }

    init {
        // Links state to view so that every State passed to pushState is rendered by the attached
        // view delegate.
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: LockedEmoteUpsellViewDelegate) {
        super.attach(viewDelegate)

        // Scoped to VIEW_DETACHED, so detachView ends this handler along with the fetch pipeline
        // below.
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is LockedEmoteUpsellViewDelegate.Event.SubscribeClicked -> {
                    // The event goes out before tracking and routing, so listeners hear of the
                    // flow before the dialog is shown.
                    lockedEmoteUpsellEventsDispatcher.pushEvent(
                        LockedEmoteUpsellEvents.SUBSCRIPTION_FLOW_STARTED
                    )
                    subscriptionTracker.trackTapSubscribe(
                        SubscriptionScreen.EMOTE_PICKER,
                        event.subscriptionChannelModel.id,
                        false
                    )
                    subscriptionRouter.showSubscriptionDialog(
                        fragmentActivity,
                        event.subscriptionChannelModel,
                        SubscriptionScreen.EMOTE_PICKER,
                        false,
                        event.subscribeButtonTrackingMetadata
                    )
                }

                is LockedEmoteUpsellViewDelegate.Event.FollowClicked -> {
                    // Takes only the first broadcaster the chat properties provider emits, builds
                    // follow properties from its channel info and this screen name, and detaches
                    // the card when the follow call emits a value; the error callback is empty.
                    viewDelegate.let { delegate ->
                        chatPropertiesProvider.chatBroadcaster().firstOrError().flatMapMaybe { chatBroadcaster ->
                            val properties = FollowProperties(
                                chatBroadcaster.channelInfo.name,
                                chatBroadcaster.channelInfo.id,
                                chatBroadcaster.channelInfo.displayName,
                                screenName,
                                FollowLocation.EmotePicker
                            )

                            followsManager.followChannelOrShowErrorToast(properties, true)
                        }.asyncSubscribe(
                            { detachView(delegate) }, {}
                        )
                    }
                }

                is LockedEmoteUpsellViewDelegate.Event.Closed -> {
                    // Closing only removes the card; no state is pushed.
                    detachView(viewDelegate)
                }
            }
        }

        // Each request runs one fetch. An error from the fetch becomes an empty Optional, so one
        // failed request does not end the stream, and later calls to startWithLockedEmote still
        // load.
        lockedEmoteClicked.stateObserver().flatMapSingle { (emoteId, channelId, type) ->
            getRelatedEmotes(channelId, type).map {
                it.map { emoteSet ->
                    createLoadedState(type, emoteSet, emoteId, channelId)
                }
            }.onErrorReturnItem(Optional.empty())
        }.asyncSubscribe(
            {
                // No emote set for the channel shows the error state
                it.ifPresent { state ->
                    pushState(state)
                } ?: pushState(State.Error)
            },
            {
                // Reached only if the upstream itself errors, because fetch errors were already
                // turned into an empty Optional.
                pushState(State.Error)
            },
            DisposeOn.VIEW_DETACHED
        )
    }

    /**
     * onViewDetached comes first, so the VIEW_DETACHED subscriptions are disposed before the view
     * delegate removes its view.
     */
    fun detachView(viewDelegate: LockedEmoteUpsellViewDelegate) {
        onViewDetached()
        viewDelegate.removeView()
    }

    /**
     * Has an effect only through the pipeline built in attach, which consumes these requests.
     */
    fun startWithLockedEmote(emoteId: String, channelId: Int, type: EmoteModelType) {
        lockedEmoteClicked.pushState(LockedEmoteData(emoteId, channelId, type))
    }

    private fun getRelatedEmotes(
        channelId: Int,
        type: EmoteModelType
    ): Single<Optional<EmoteSet.OwnerEmoteSet>> {
        // Only FOLLOWER emotes use the follower set; every other type, subscriber or not, asks for
        // the subscription emote set.
        return when (type) {
            EmoteModelType.FOLLOWER -> emoteFetcher.getFollowerEmoteSet(channelId)
            else -> emoteFetcher.getChannelEmotesForSubscription(channelId)
        }
    }

    data class LockedEmoteData(
        val emoteId: String,
        val channelId: Int,
        val emoteType: EmoteModelType
    )

    /**
     * Turns a fetched set into the full screen state: ordered emote models, the starting emote and
     * type-dependent strings for the title, description and button.
     */
    private fun createLoadedState(
        type: EmoteModelType,
        emoteSet: EmoteSet.OwnerEmoteSet,
        emoteId: String,
        channelId: Int
    ): State.Loaded {
        /**
         * Combines the owner's display name with their login, and the result fills the title,
         * simple title and description.
         */
        val internationalizedOwnerName =
            DisplayNameFormatter.internationalizedDisplayName(
                emoteSet.emoteOwner.displayName,
                emoteSet.emoteOwner.login
            )

        val emotes = mapToChannelEmoteUiModel(emoteSet.emotes)

        /**
         * FOLLOWER gets follower title, description plural and a Follow button; any other type
         * gets the subscriber versions and a Subscribe button.
         */
        val (titleStringResource, descriptionPluralId, upsellText) = when (type) {
            EmoteModelType.FOLLOWER ->
                Triple(
                    StringResource.fromStringId(
                        R.string.locked_emote_upsell_title_for_follower_emotes,
                        internationalizedOwnerName
                    ),
                    R.plurals.locked_emote_upsell_description_for_follower_emotes,
                    StringResource.fromStringId(R.string.follow)
                )
            else ->
                Triple(
                    StringResource.fromStringId(
                        R.string.locked_emote_upsell_title_for_subscriber_emotes,
                        internationalizedOwnerName
                    ),
                    R.plurals.locked_emote_upsell_description_for_subscriber_emotes,
                    StringResource.fromStringId(R.string.subscribe)
                )
        }

        /**
         * The simple title is the owner name alone, without the title template.
         */
        val simpleTitleStringResource = internationalizedOwnerName

        /**
         * The count is passed twice, once to choose the plural form and once as a format argument.
         * With 3 emotes, the "3" form is chosen and "3" appears in the text, followed by the owner
         * name.
         */
        val descriptionStringResource =
            StringResource.fromPluralId(
                descriptionPluralId,
                emotes.count(),
                emotes.count(),
                internationalizedOwnerName
            )

        /**
         * name is the owner's raw login, unlike the formatted strings above.
         */
        return State.Loaded(
            channelId = channelId,
            startingEmote = createStartingEmoteUiModel(emoteId, emotes),
            startingEmoteType = type,
            emotes = emotes,
            titleString = titleStringResource,
            simpleTitleString = simpleTitleStringResource,
            descriptionString = descriptionStringResource,
            upsellButtonString = upsellText,
            name = emoteSet.emoteOwner.login
        )
    }

    private fun mapToChannelEmoteUiModel(
        emotes: List<EmoteModel.WithOwner>
    ): List<ChannelEmoteUiModel> {
        // Animated emotes are moved to the front first, so the card lists them ahead of static
        // ones while keeping the mapping one to one.
        return animatedEmotesPresenterUtils.moveAnimatedEmotesToFront(emotes).map {
            ChannelEmoteUiModel(
                id = it.id,
                emoteImageDescriptor =
                if (animatedEmotesPresenterUtils.shouldDisplayAnimationIcon(it.assetType)) {
                    EmoteImageDescriptor.ANIMATED
                } else {
                    EmoteImageDescriptor.NONE
                },
                url = animatedEmotesUrlUtil.getEmoteUrl(fragmentActivity, it.id)
            )
        }
    }

    private fun createStartingEmoteUiModel(
        emoteId: String,
        emotes: List<ChannelEmoteUiModel>
    ): ChannelEmoteUiModel {
        // Reuses the set's model when the tapped emote is in the set. Otherwise it builds one from
        // the id with no animation icon. For example, if id "x" is absent from the set, the card
        // still shows "x" from its own URL.
        return emotes.firstOrNull { it.id == emoteId } ?: ChannelEmoteUiModel(
            id = emoteId,
            emoteImageDescriptor = EmoteImageDescriptor.NONE,
            url = animatedEmotesUrlUtil.getEmoteUrl(fragmentActivity, emoteId)
        )
    }

    /**
     * The state doubles as view-delegate state, so the view renders these objects directly.
     */
    sealed class State : PresenterState, ViewDelegateState {
        /**
         * Built only by createLoadedState, from a set the fetch returned.
         */
        data class Loaded(
            val channelId: Int,
            val startingEmote: ChannelEmoteUiModel,
            val startingEmoteType: EmoteModelType,
            val emotes: List<ChannelEmoteUiModel>,
            val titleString: StringResource,
            val simpleTitleString: StringResource,
            val descriptionString: StringResource,
            val upsellButtonString: StringResource,
            val name: String?
        ) : State()

        /**
         * Pushed when the fetch fails, when no set is returned, or when the pipeline itself
         * errors.
         */
        object Error : State()
    }
}
