/*
 * Keeps one mutable ChatRestrictionsState for the chat input up to date from many sources and
 * republishes it through a BehaviorSubject after each change. Each broadcaster-info event stores
 * the channel, starts fetches of restrictions, follow, subscription and eligibility state, and
 * switches the pubsub chat-room subscription to that channel. A second subscription on the same
 * stream looks up the stream record. Other subscriptions react to phone number, email
 * verification, viewer info, follow and subscription changes. The same state instance is emitted
 * every time, mutated in place, and every subscription goes into one CompositeDisposable that
 * onDestroy disposes.
 */
package tv.twitch.android.shared.chat.messageinput.chatrestrictions

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.LoggedInUserInfoProvider
import tv.twitch.android.core.user.PhoneNumberChangedProvider
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.chat.ChatRestrictionModel
import tv.twitch.android.models.chat.RestrictionModes
import tv.twitch.android.models.chat.StreamChatPubSubEvent
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.api.pub.follow.IFollowApi
import tv.twitch.android.shared.chat.events.ChannelSetEvent
import tv.twitch.android.shared.chat.events.ChatChannelUpdateEvents
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.util.ChatUtil
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.follow.button.FollowProperties
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityFetcher
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.async
import tv.twitch.android.util.flow
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.plusAssign
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.provider.chat.ChatInfoApi

/**
 * The injected screenName is used only as the source screen in the follow properties built by
 * followChannel.
 */
class ChatRestrictionsDataFetcher @Inject constructor(private val chatConnectionController: ChatConnectionController,
                                                      private val chatInfoApi: ChatInfoApi,
                                                      private val followsManager: FollowsManager,
                                                      private val userSubscriptionsManager: UserSubscriptionsManager,
                                                      private val twitchAccountManager: TwitchAccountManager,
                                                      private val loggedInUserInfoProvider: LoggedInUserInfoProvider,
                                                      private val subscriptionEligibilityFetcher: SubscriptionEligibilityFetcher,
                                                      private val coreDateUtil: CoreDateUtil,
                                                      private val followApi: IFollowApi,
                                                      private val streamApi: IStreamApi,
                                                      private val pubSubController: PubSubController,
                                                      private val chatUtil: ChatUtil,
                                                      private val phoneNumberChangedProvider: PhoneNumberChangedProvider,
                                                      @Named("screenName") private val screenName: String) {

    /**
     * Holds the constructor's subscriptions and also every later per-channel fetch and follow
     * request, so onDestroy ends all of them; anything added after disposal is disposed at once by
     * CompositeDisposable.
     */
    private val initCompositeDisposable = CompositeDisposable()
    /**
     * The single state object that every callback writes before emitting; observers receive this
     * same reference each time.
     */
    private val dataModel = ChatRestrictionsState()
    /**
     * As a BehaviorSubject it replays the latest state to new subscribers, but emits nothing until
     * the first update arrives.
     */
    private val modelSubject = BehaviorSubject.create<ChatRestrictionsState>()

    init {
        // Both methods below subscribe to this observable separately, so each channel set event
        // reaches each of them.
        val channelInfoObservable = chatConnectionController.observeBroadcasterInfo()
        initRestrictionsState(channelInfoObservable)
        fetchStreamRestrictions(channelInfoObservable)
        // Handlers registered here read dataModel.channelInfo and do nothing for channel-bound
        // events until the first channel set event has stored it.
        subscribeToUserStateChanges()
    }

    private fun initRestrictionsState(channelInfoObservable: Observable<ChannelSetEvent>) {
        // Fetch the channel's restrictions and user state, then follow the chat room pubsub topic
        initCompositeDisposable += channelInfoObservable
            .doOnNext { channelSetEvent ->
                dataModel.channelInfo = channelSetEvent.channelInfo
                // These fetches start as side effects of doOnNext and are not cancelled when the
                // channel changes, so a response for an earlier channel can still arrive later.
                fetchChatRestrictions(channelSetEvent.channelInfo)
                fetchUserChannelState(channelSetEvent.channelInfo)
                fetchSubscriptionEligibility(channelSetEvent.channelInfo)
            }
            .flow()
            .mainThread()
            .switchMap { pubSubController.subscribeToTopic(PubSubTopic.STREAM_CHAT_ROOM.forId(it.channelInfo.id), StreamChatPubSubEvent::class.java) }
            .safeSubscribe { pubSubEvent ->
                when (pubSubEvent) {
                    is StreamChatPubSubEvent.ChatRestrictionsType -> {
                        val channelInfo = dataModel.channelInfo
                        // A pubsub update applies only to the current channel; with channel 42
                        // stored, an event for room 17 is ignored, and a null channelInfo gives
                        // false.
                        if (channelInfo?.let { pubSubEvent.roomContainer.rooms.channelId == it.id } == true) {
                            // Pubsub carries only the mode flags, so reasons, verification options
                            // and first-time-chatter state keep their last fetched values.
                            updateLegacyRestrictionStatus(pubSubEvent.roomContainer.rooms.modes)
                            modelSubject.onNext(dataModel)
                        }
                    }
                    is StreamChatPubSubEvent.ExtensionMessageReceivedType,
                    is StreamChatPubSubEvent.UpdatedChatChannelPropertyType -> {
                        /* Not handled for chat restrictions. */
                    }
                }
            }
    }

    /**
     * switchMapMaybe abandons an in-flight lookup when the channel changes. Errors are swallowed
     * and a null stream leaves the state unchanged.
     */
    private fun fetchStreamRestrictions(channelInfoObservable: Observable<ChannelSetEvent>) {
        // Checks whether the stream can be watched and the channel's restriction
        initCompositeDisposable += channelInfoObservable
            .switchMapMaybe { streamApi.getStream(it.channelInfo.id).toMaybe().onErrorComplete() }
            .async()
            .subscribe({ stream ->
                stream?.let {
                    // A stream that cannot be found or fails to load completes empty, so these
                    // fields keep their previous values.
                    dataModel.canWatchStream = it.canWatch
                    dataModel.channelRestriction = it.channel.restriction
                    modelSubject.onNext(dataModel)
                }
            }, {})
    }

    /**
     * Returns whether the user is currently marked as following; when true it also starts a
     * followed-at lookup whose result sets followedAt and emits, with errors ignored.
     */
    private fun requiresFollowedAt(channelInfo: ChannelInfo): Boolean {
        val requiresFollowedAt = dataModel.userIsFollowing
        if (requiresFollowedAt) {
            initCompositeDisposable += followApi.getFollowedAt(channelInfo.name).async().subscribe({ followedAt ->
                dataModel.followedAt = coreDateUtil.getStandardizeDateString(followedAt).time
                modelSubject.onNext(dataModel)
            }, {})
        }
        return requiresFollowedAt
    }

    private fun fetchChatRestrictions(channelInfo: ChannelInfo) {
        // The id check drops late responses: after switching from channel A to B, a restriction
        // reply for A arrives with dataModel.channelInfo pointing to B and is discarded.
        initCompositeDisposable += chatInfoApi.getChatRestrictions(channelInfo.id).async().safeSubscribe { chatRestrictionModel ->
            if (dataModel.channelInfo?.id == channelInfo.id) {
                updateRestrictionModel(chatRestrictionModel)
                modelSubject.onNext(dataModel)
            }
        }
    }

    private fun fetchSubscriptionEligibility(channelInfo: ChannelInfo) {
        // Unlike the restriction fetch, this result is written without checking that the channel
        // is still current.
        initCompositeDisposable += subscriptionEligibilityFetcher.isEligibleForSubscription(channelInfo.id).async().safeSubscribe { result ->
            dataModel.subscriptionEligible = result
            modelSubject.onNext(dataModel)
        }
    }

    /**
     * Applies a full fetched model; the pubsub path applies only its modes part.
     */
    private fun updateRestrictionModel(restrictionModel: ChatRestrictionModel) {
        updateLegacyRestrictionStatus(restrictionModel.modes)
        dataModel.potentialChatRestrictionReasons = restrictionModel.potentialChatRestrictionReasons
        dataModel.channelChatVerificationOptions = restrictionModel.verificationOptions
        dataModel.firstTimeChatter = restrictionModel.isFirstTimeChatter
    }

    private fun updateLegacyRestrictionStatus(modes: RestrictionModes) {
        dataModel.verificationRequired = modes.isVerifiedOnlyModeEnabled
        // A null follower duration means the mode is off: null gives followRequired false and
        // duration 0, while 10 gives true and 10 minutes, and 0 gives true with a zero duration.
        dataModel.followRequired = modes.followersOnlyDurationMinutes != null
        dataModel.requiredFollowDuration = (modes.followersOnlyDurationMinutes ?: 0).toLong()
        dataModel.emoteOnly = modes.isEmoteOnlyModeEnabled
        // A null slow-mode value is stored as 0 seconds.
        dataModel.slowModeDuration = (modes.slowModeDurationSeconds ?: 0).toLong()
        dataModel.subscriptionRequired = modes.isSubscriberOnlyModeEnabled
    }

    private fun fetchUserChannelState(channelInfo: ChannelInfo) {
        // The fetched follow state goes through onFollowStatusUpdated, which may start a
        // followed-at lookup or emit directly.
        initCompositeDisposable += followApi.getChannelFollowState(channelInfo.name)
            .async()
            .subscribe({ old -> onFollowStatusUpdated(channelInfo, old.isFollowing) }, {})

        // Runs right away with whatever userIsFollowing currently holds, before the follow-state
        // reply above has arrived.
        requiresFollowedAt(channelInfo)

        // These account values are read synchronously and not emitted here; they go out with the
        // next emission from any source.
        dataModel.userIsVerified = twitchAccountManager.isEmailVerified
        dataModel.createdAt = twitchAccountManager.accountCreationDateInMillis

        initCompositeDisposable += userSubscriptionsManager.getSubscriptionStatus(channelInfo.id).async().subscribe { subscriptionStatus ->
            dataModel.userIsSubscribed = subscriptionStatus.isSubscribed
            modelSubject.onNext(dataModel)
        }
    }

    private fun subscribeToUserStateChanges() {
        // Refetch or update the ChatRestrictionsState model when the user's state changes
        initCompositeDisposable += phoneNumberChangedProvider.dataObserver().safeSubscribe {
            // A phone number change triggers a refetch of the current channel's restrictions,
            // which emits when the reply arrives.
            dataModel.channelInfo?.let {
                fetchChatRestrictions(it)
            }
        }

        // An email verification change emits at once with the new flag, and the refetch it starts
        // emits again when its reply arrives.
        initCompositeDisposable += loggedInUserInfoProvider.userUpdateIsEmailVerifiedSubject.safeSubscribe { userIsVerified ->
            dataModel.userIsVerified = userIsVerified
            dataModel.channelInfo?.let {
                fetchChatRestrictions(it)
            }
            modelSubject.onNext(dataModel)
        }

        // Viewer info updates from the chat connection carry the VIP and mod status
        initCompositeDisposable += chatConnectionController
            .observeChannelUpdates()
            .ofType(ChatChannelUpdateEvents.ViewerInfoUpdatedEvent::class.java)
            .safeSubscribe { viewerInfoUpdatedEvent ->
                dataModel.userIsVip = viewerInfoUpdatedEvent.userInfo.userMode.vip
                // Mod status is worked out by chatUtil from the full user info, while VIP status
                // is read directly from the user mode.
                dataModel.userIsMod = chatUtil.isMod(viewerInfoUpdatedEvent.userInfo)
                modelSubject.onNext(dataModel)
            }

        initCompositeDisposable += followsManager.getFollowPubSubEvents().subscribe { followPubSubEvents ->
            dataModel.channelInfo?.let { channelInfo ->
                if (followPubSubEvents.channelId == channelInfo.id.toString()) {
                    onFollowStatusUpdated(channelInfo, followPubSubEvents.isFollowing)
                }
            }
        }

        initCompositeDisposable += userSubscriptionsManager.observeSubscriptionStatusChanges().safeSubscribe { subscriptionStatus ->
            dataModel.channelInfo?.let {
                // Subscription changes for other channels are ignored, and none apply before a
                // channel has been set.
                if (it.id == subscriptionStatus.channelId) {
                    dataModel.userIsSubscribed = subscriptionStatus.isSubscribed
                    modelSubject.onNext(dataModel)
                }
            }
        }
    }

    /**
     * Exposes the subject so callers only observe; late subscribers immediately get the latest
     * state.
     */
    fun observeChatInputModelChanges(): Observable<ChatRestrictionsState> {
        return modelSubject
    }

    fun onDestroy() {
        // After this no fetch or event updates the state, since all subscriptions are ended.
        initCompositeDisposable.dispose()
    }

    fun followChannel(channelInfo: ChannelInfo) {
        // The follow request is tracked in the same composite, so destroying this fetcher also
        // cancels a pending follow.
        initCompositeDisposable += followsManager.followChannelOrShowErrorToast(
            FollowProperties(channelInfo.name, channelInfo.id, channelInfo.displayName, screenName, FollowLocation.ChatRestrictions),
            false
        ).async().subscribe {
            // On success the user is marked as following, which starts the followed-at lookup that
            // then emits.
            onFollowStatusUpdated(channelInfo, true)
        }
    }

    /**
     * Sets the follow flag first so that requiresFollowedAt sees the new value and decides whether
     * the emission happens now or after the followed-at lookup.
     */
    private fun onFollowStatusUpdated(channelInfo: ChannelInfo, isFollowing: Boolean) {
        dataModel.userIsFollowing = isFollowing
        // When following, the followed-at fetch emits the update; otherwise emit it here.
        if (!requiresFollowedAt(channelInfo)) {
            modelSubject.onNext(dataModel)
        }
    }
}
