/*
 * Shows a channel's profile card and routes its taps to routers, bottom sheets and trackers. The
 * view is rendered from four streams merged by `combineLatest`: live status, follow and
 * notification state, subscribe button state, and the logged-in user's bio. Live status comes from
 * two sources, a one-shot `getStream` fetch and pubsub stream updates, and both push into one
 * `BehaviorSubject`. `init` binds the follow and subscribe sub-presenters to the channel, and
 * `attach` wires view events and rendering. `onActive` hosts the shared bottom sheet, refreshes
 * the stream and opens pubsub, and `onInactive` removes the sheet and the profile toolbar again.
 */
package tv.twitch.android.feature.profile.profilecard

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.fragments.HasCollapsibleActionBar
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.LoggedInUserInfoProvider
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.profile.profilecard.ProfileCardViewEvent.FollowButtonClicked
import tv.twitch.android.feature.profile.profilecard.ProfileCardViewEvent.NotificationsButtonClicked
import tv.twitch.android.feature.profile.profilecard.ProfileCardViewEvent.SocialMediaLinkClicked
import tv.twitch.android.feature.profile.profilecard.ProfileCardViewEvent.SubscriptionButtonClicked
import tv.twitch.android.feature.profile.profilecard.ProfileCardViewEvent.ViewMoreBioClicked
import tv.twitch.android.feature.profile.profilecard.ProfileCardViewEvent.ViewReferralLinkClicked
import tv.twitch.android.feature.profile.profilecard.ProfileCardViewEvent.WatchChannelClicked
import tv.twitch.android.feature.profile.profilecard.ProfileFollowBottomActionViewDelegate.Event.UnfollowClicked
import tv.twitch.android.feature.profile.profilecard.ProfileNotificationBottomActionViewDelegate.Event.NotificationToggleClicked
import tv.twitch.android.feature.profile.profilecard.ProfileOverflowBottomActionViewDelegate.Event.ReportClicked
import tv.twitch.android.feature.profile.profilecard.ProfileOverflowBottomActionViewDelegate.Event.ShareClicked
import tv.twitch.android.feature.profile.profilecard.ProfileOverflowBottomActionViewDelegate.Event.WhisperClicked
import tv.twitch.android.models.Profile
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.analytics.toBundle
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.commerce.SubscriptionScreen
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.models.profile.ProfileResponseModel
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.subscriptions.toSubscriptionChannelModel
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityTopNavProvider
import tv.twitch.android.provider.social.WhisperRouter
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.routing.routers.ReferralLinkRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.routing.routers.SubscriptionRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.follow.button.ChannelFollowButtonPresenter
import tv.twitch.android.shared.follow.button.ChannelFollowButtonPresenter.FollowAndNotificationStatus
import tv.twitch.android.shared.follow.button.FollowLocation
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.share.panel.ShareUtil
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient
import tv.twitch.android.shared.stream.pubsub.model.StreamUpdatePubSubEvent
import tv.twitch.android.shared.subscriptions.pub.button.ISubscribeButtonPresenter
import tv.twitch.android.shared.subscriptions.pub.button.ISubscribeButtonPresenter.ButtonState
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegateProvider
import tv.twitch.android.shared.ui.elements.util.StreamBadgeHelper
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.HtmlUtil
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.NumberFormatUtil
import tv.twitch.android.util.flow
import tv.twitch.android.util.safeSubscribe

/**
 * `forceCollapseActionBar` and `safetyReport` are `var` because the presenter clears each of them
 * after its first use, so neither takes effect again in this instance.
 */
class NewProfileCardPresenter @Inject constructor(
    internal val activity: FragmentActivity,
    internal val accountManager: TwitchAccountManager,
    private val profileResponseModel: ProfileResponseModel,
    internal val profileCardTracker: ProfileCardTracker,
    private val experience: Experience,
    private val hasCollapsibleActionBar: HasCollapsibleActionBar?,
    @param:Named("forceCollapseActionBar") private var forceCollapseActionBar: Boolean,
    @param:Named("safetyReport") private var safetyReport: Boolean,
    private val extraViewContainer: ExtraViewContainer?,
    internal val loginRouter: LoginRouter,
    private val referralLinkRouter: ReferralLinkRouter,
    internal val theatreRouter: TheatreRouter,
    private val subscriptionRouter: SubscriptionRouter,
    internal val whisperRouter: WhisperRouter,
    private val streamApi: IStreamApi,
    private val coreDateUtil: CoreDateUtil,
    internal val channelFollowButtonPresenter: ChannelFollowButtonPresenter,
    private val subscribeButtonPresenter: ISubscribeButtonPresenter,
    private val toolbarPresenter: PrimaryFragmentActivityTopNavProvider,
    private val streamBadgeHelper: StreamBadgeHelper,
    private val settingsRouter: SettingsRouter,
    private val loggedInUserInfoProvider: LoggedInUserInfoProvider,
    internal val shareUtil: ShareUtil,
    private val browserRouter: BrowserRouter,
    private val bottomSheetBehaviorViewDelegateProvider: BottomSheetBehaviorViewDelegateProvider,
    private val htmlUtil: HtmlUtil,
    private val reportDialogRouter: ReportDialogRouter,
    private val streamUpdatePubSubClient: StreamUpdatePubSubClient,
    internal val videoPlayArgBundle: VideoPlayArgBundle?,
    @Named(ModelDependencyNames.ScreenName) private val screenName: String
) : RxPresenter<PresenterState, NewProfileCardViewDelegate>() {
    // Disposed when the presenter goes inactive, so each `onActive` call opens a new pubsub
    // subscription through `connectToStreamUpdates`.
    private var streamUpdatesDisposable: Disposable? by AutoDisposeProperty(DisposeOn.INACTIVE)
    // Holds the stream from the last successful `getStream`. Pubsub events never change it, so
    // after a stream-down event it still holds the old stream. `WatchChannelClicked` uses it to
    // skip a fetch, and `generateViewModel` reads the game name and game id from it.
    private var streamModel: StreamModel? = null
    // Holds the pair (isLive, viewerCount). It starts as (false, null) so the combined state can
    // emit before any fetch or pubsub event arrives. The viewer count is null whenever it is
    // unknown, for example after a stream-up event.
    private val streamLiveObservable: BehaviorSubject<Pair<Boolean, Int?>> = BehaviorSubject.createDefault(Pair(false, null))
    internal val model = profileResponseModel.channelModel
    // Worked out once when the presenter is built, so a later change of login inside this
    // presenter's lifetime does not switch between the own-profile and other-profile layouts.
    internal val isSelfProfile: Boolean = accountManager.isLoggedInUserId(model.id)

    // One snapshot of the latest value from each combined stream. It is built through the
    // `::StateModel` constructor reference, so the order of its parameters must match the order of
    // the flowables passed to `combineLatest`.
    data class StateModel(
        val streamLiveStatus: Pair<Boolean, Int?>,
        val followAndNotificationStatus: FollowAndNotificationStatus,
        val subButtonState: ButtonState,
        val loggedInUserBio: String
    )

    // Created on first access, which is normally `onActive` adding its content view to the
    // container. The same instance hosts all three action sheets below.
    internal val bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate by lazy {
        bottomSheetBehaviorViewDelegateProvider.provide()
    }

    // Shown only when the user already follows the channel. An unfollow tap calls
    // `followButtonClicked(false)` and then closes the sheet. It is rendered once with the display
    // name and never re-rendered.
    private val followBottomActionViewDelegate: ProfileFollowBottomActionViewDelegate by lazy {
        ProfileFollowBottomActionViewDelegate.create(activity.layoutInflater).apply {
            render(ProfileFollowBottomActionViewDelegate.State.Initialized(model.displayName))
            directSubscribe(eventObserver()) { event ->
                if (event is UnfollowClicked) {
                    channelFollowButtonPresenter.followButtonClicked(false)
                    bottomSheetBehaviorViewDelegate.hide()
                }
            }
        }
    }

    private val notificationBottomActionViewDelegate: ProfileNotificationBottomActionViewDelegate by lazy {
        ProfileNotificationBottomActionViewDelegate.create(activity.layoutInflater).apply {
            // Re-renders on each follow-presenter state, so the toggle reflects the current
            // `notificationsOn` value each time the sheet opens.
            directSubscribe(channelFollowButtonPresenter.stateObserver()) { state ->
                render(ProfileNotificationBottomActionViewDelegate.State.Initialized(state.notificationsOn, model.displayName))
            }
            directSubscribe(eventObserver()) { event ->
                if (event is NotificationToggleClicked) {
                    channelFollowButtonPresenter.notificationButtonClicked()
                    // The tracker gets the value carried by the toggle event, not the presenter's
                    // state after the click.
                    profileCardTracker.trackTapNotifications(model.id, event.notificationsOn)
                }
            }
        }
    }

    private val moreOptionsBottomActionViewDelegate: ProfileOverflowBottomActionViewDelegate by lazy {
        ProfileOverflowBottomActionViewDelegate.create(activity.layoutInflater).apply {
            render(ProfileOverflowBottomActionViewDelegate.State(model.displayName))
            directSubscribe(eventObserver()) { event ->
                when (event) {
                    is ReportClicked -> {
                        // `handleReport` performs its own login check, so no check is needed here.
                        handleReport()
                    }
                    is WhisperClicked -> {
                        // Whispering requires a logged-in user. A logged-out user gets the login
                        // prompt and no tracking event is sent.
                        if (!accountManager.isLoggedIn()) {
                            loginRouter.showLoginPromptDialog(
                                activity,
                                LoginSource.WhisperUser,
                                Bundle()
                            )
                        } else {
                            profileCardTracker.trackTapWhisper(model.id)
                            whisperRouter.showPendingThread(activity, model.name)
                        }
                    }
                    is ShareClicked -> {
                        // Sharing needs no login. The share text is built from the localized
                        // display name and the channel login name.
                        val shareMessage = shareUtil.getShareTextForChannel(context,
                            model.internationalDisplayName(context), model.name)
                        shareUtil.shareText(context, shareMessage.body, null)
                    }
                }
            }
        }
    }

    // These calls run at construction, so both sub-presenters are bound to this channel before
    // `attach` subscribes to their state observers. Registration makes them follow this
    // presenter's lifecycle.
    init {
        registerInternalObjectForLifecycleEvents(subscribeButtonPresenter)
        registerSubPresenterForLifecycleEvents(channelFollowButtonPresenter)
        channelFollowButtonPresenter.setInfo(model, FollowLocation.Profile)
        subscribeButtonPresenter.bind(model.id)
    }

    override fun attach(viewDelegate: NewProfileCardViewDelegate) {
        super.attach(viewDelegate)

        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is ViewReferralLinkClicked -> {
                    referralLinkRouter.showReferralLink(activity)
                }
                is WatchChannelClicked -> {
                    // Uses the cached stream when one exists. Otherwise it fetches the stream and
                    // opens the theatre only if the fetch succeeds. On failure the fetch only
                    // marks the channel offline, and nothing opens.
                    this.streamModel?.let {
                        theatreRouter.show(activity, it, videoPlayArgBundle.toBundle(),
                            null, Profile.Live)
                    } ?: getStream {
                        theatreRouter.show(activity, it, videoPlayArgBundle.toBundle(),
                                null, Profile.Live)
                    }
                    // Runs at once on every tap, whichever path is taken and whether or not the
                    // theatre ends up opening.
                    profileCardTracker.trackTapProfileImage(model.id)
                }
                is FollowButtonClicked -> {
                    // If the user already follows the channel, show the unfollow confirmation sheet.
                    // Otherwise, trigger the follow action.
                    if (channelFollowButtonPresenter.isFollowing() == true) {
                        bottomSheetBehaviorViewDelegate.show(followBottomActionViewDelegate)
                    } else {
                        // `isFollowing()` is compared with `== true`, so a null result also lands
                        // here and is treated as not following.
                        channelFollowButtonPresenter.followButtonClicked()
                    }
                }
                is NotificationsButtonClicked -> {
                    bottomSheetBehaviorViewDelegate.show(notificationBottomActionViewDelegate)
                }
                is SubscriptionButtonClicked -> {
                    // A logged-out user gets a login prompt with no tracking. Otherwise
                    // `event.isSubscribed` is passed to both the tracker and the dialog.
                    if (!accountManager.isLoggedIn()) {
                        loginRouter.showLoginPromptDialog(
                            activity,
                            LoginSource.SubscribeButton,
                            Bundle()
                        )
                    } else {
                        profileCardTracker.trackTapSubscribe(model.id, event.isSubscribed)
                        subscriptionRouter.showSubscriptionDialog(
                            activity,
                            model.toSubscriptionChannelModel(),
                            SubscriptionScreen.PROFILE_OTHER,
                            event.isSubscribed,
                            event.subscribeButtonTrackingMetadata
                        )
                    }
                }
                is ViewMoreBioClicked -> {
                    profileCardTracker.trackViewMoreBio(model.id)
                }
                is SocialMediaLinkClicked -> {
                    // The browser opens first and the tap is tracked after it. The link's position
                    // index goes to the tracker.
                    browserRouter.launchBrowserWithUrl(activity, event.link.url)
                    profileCardTracker.trackTapSocialMediaLink(model.id, event.index)
                }
            }
        }

        val streamLiveFlowable = streamLiveObservable.flow()

        // `combineLatest` emits nothing until every source has emitted at least once. The
        // `startWith` seeds here and below let the card render at once with defaults: not
        // following, notifications off, follow button disabled.
        val followAndNotificationStatusFlowable =
            channelFollowButtonPresenter.stateObserver()
                .startWith(FollowAndNotificationStatus(false, false, false))

        // Seeding with `Ineligible` keeps the subscribe button hidden until the real state
        // arrives, because `UserProfile` shows the button only when the state is not `Ineligible`.
        val subscribeButtonStatusFlowable =
            subscribeButtonPresenter.stateObserver().startWith(ButtonState.Ineligible)

        // Seeded with the channel's description, or "" when it has none. This bio is shown only on
        // the user's own profile.
        val loggedInUserBioFlowable = loggedInUserInfoProvider.loggedInUserBio!!.startWith(model.description ?: "")

        // After the seeds, any change from any source produces a fresh `StateModel` and a full
        // re-render.
        val combinedFlowable = Flowable.combineLatest(
            streamLiveFlowable,
            followAndNotificationStatusFlowable,
            subscribeButtonStatusFlowable,
            loggedInUserBioFlowable,
            ::StateModel
        )

        directSubscribe(combinedFlowable) { stateModel ->
            val streamLiveStatus = stateModel.streamLiveStatus
            val followAndNotificationStatus = stateModel.followAndNotificationStatus
            val subButtonState = stateModel.subButtonState
            val loggedInUserBio = stateModel.loggedInUserBio

            // `generateViewModel` takes the viewer count first and the live flag second, the
            // reverse of the pair's order. For example, (true, 1500) is passed as
            // viewerCount=1500, isLive=true.
            viewDelegate.render(
                    if (isSelfProfile) {
                        // On the user's own profile the referral link entry appears only when the
                        // account manager returns a link. The bio comes from the logged-in user
                        // stream, so bio edits show up here.
                        ProfileCardState.OwnProfile(
                                generateViewModel(
                                        streamLiveStatus.second,
                                        streamLiveStatus.first,
                                        accountManager.getReferralLink() != null,
                                        loggedInUserBio
                                )
                        )
                    } else {
                        // On another channel's profile the referral link is always off and the bio
                        // is the channel's static description. With `subButtonState` equal to
                        // `Ineligible`, the second argument is false.
                        ProfileCardState.UserProfile(
                                generateViewModel(
                                        streamLiveStatus.second,
                                        streamLiveStatus.first,
                                        false,
                                        model.description
                                ),
                                subButtonState != ButtonState.Ineligible,
                                subButtonState.isSubscribed(),
                                followAndNotificationStatus.isEnableFollowButton,
                                followAndNotificationStatus.following,
                                followAndNotificationStatus.notificationsOn
                        )
                    }
            )
        }
    }

    fun onResume() {
        // The host must call this, since it is not a lifecycle override.
        updateActionBar()
    }

    override fun onActive() {
        super.onActive()
        // Added on every activation and removed in `onInactive`, so the sheet's view is only in
        // the container while the presenter is active.
        extraViewContainer?.addExtraView(bottomSheetBehaviorViewDelegate.contentView)
        // Refreshes live status and the cached stream on each activation. The fetch is disposed on
        // inactive.
        getStream()
        profileCardTracker.stopLatencyTimers(model.id)
        connectToStreamUpdates(model.id.toString())
        if (safetyReport) {
            // Cleared before `handleReport` runs, so the report flow opens only once even if the
            // presenter becomes active again.
            safetyReport = false
            handleReport()
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Once cleared, later `onResume` calls collapse the action bar only in phone landscape
        // mode.
        forceCollapseActionBar = false
        extraViewContainer?.removeExtraView(bottomSheetBehaviorViewDelegate.contentView)
        toolbarPresenter.tearDownForProfile()
    }

    fun onCreateMenuOptions() {
        // Passes two callbacks: one opens profile editing in settings and one opens the overflow
        // sheet with report, whisper and share. `isSelfProfile` is passed along with them.
        toolbarPresenter.setUpForProfile(
            isSelfProfile,
            { settingsRouter.showSettings(activity, SettingsDestination.EditProfile) },
            { bottomSheetBehaviorViewDelegate.show(moreOptionsBottomActionViewDelegate) }
        )
    }

    private fun connectToStreamUpdates(channelId: String) {
        // Maps each pubsub event onto the live-status subject. Stream up gives (true, null)
        // because no count is known yet, so the card shows the plain online text. Stream down
        // gives (false, null). A viewer-count change gives (true, count). Other event types are
        // ignored.
        streamUpdatesDisposable = streamUpdatePubSubClient.streamUpdates(channelId)
                .safeSubscribe { event ->
                    when (event) {
                        is StreamUpdatePubSubEvent.StreamUpEvent ->
                            streamLiveObservable.onNext(Pair(true, null))
                        is StreamUpdatePubSubEvent.StreamDownEvent ->
                            streamLiveObservable.onNext(Pair(false, null))
                        is StreamUpdatePubSubEvent.StreamViewerCountChangedEvent ->
                            streamLiveObservable.onNext(Pair(true, event.viewerCount))
                        else -> {}
                    }
                }
    }

    // On success it caches the stream, publishes (true, viewerCount) and only then calls
    // `onSuccess`, so the card already shows the stream as live when the callback runs. On any
    // error it publishes (false, null), so a failed fetch also shows as offline.
    private fun getStream(onSuccess: ((StreamModel) -> Unit)? = null) {
        asyncSubscribe(streamApi.getStream(model.id), { streamModel ->
            this.streamModel = streamModel
            streamLiveObservable.onNext(Pair(true, streamModel.viewerCount))
            if (onSuccess != null) {
                onSuccess.invoke(streamModel)
            }
        }, { _ ->
            streamLiveObservable.onNext(Pair(false, null))
        }, DisposeOn.INACTIVE)
    }

    private fun updateActionBar() {
        // Collapses only when the host supports a collapsible action bar and either the one-time
        // force flag is set or the device is a phone in landscape.
        if (hasCollapsibleActionBar != null &&
                (forceCollapseActionBar || experience.isPhoneAndLandscapeMode(activity))) {
            hasCollapsibleActionBar.collapseActionBar(false)
        }
    }

    internal fun generateViewModel(viewerCount: Int?, isLive: Boolean,
                                   hasReferralLink: Boolean, bio: String?): ProfileCardViewModel {

        val profileCardResponse = profileResponseModel.profileCardResponse
        // When live, the game-and-viewers text is used only if the cached stream has a game name
        // and the viewer count is non-null. The count also picks the plural form and is
        // abbreviated for display. If either value is missing, the online string is used.
        val statusMessage = if (isLive) {
            NullableUtils.ifNotNull(streamModel?.gameDisplayName, viewerCount) { gameName, viewers ->
                activity.resources.getQuantityString(R.plurals.streaming_game_with_viewers,
                        viewers,
                        gameName,
                        NumberFormatUtil.api24PlusLocalizedAbbreviation(viewers))
            } ?: activity.getString(R.string.online_bold)
        } else {
            // When offline, the last broadcast time is parsed and formatted. The offline string is
            // used when there is no broadcast time or when formatting returns null.
            model.lastBroadcastTimeString?.let {
                val lastLive = DateUtil.getLastLiveDateString(activity,
                        coreDateUtil.parseStandardizeDate(it),
                        true)
                lastLive ?: activity.getString(R.string.offline_bold)
            } ?: activity.getString(R.string.offline_bold)
        }

        // The badge text is looked up with the cached stream's game id, which is null when no
        // stream is cached. The status message goes through `toHtmlSpanned` before it reaches the
        // view model.
        return ProfileCardViewModel(
            model.profileBanner,
            model.profileImageUrl,
            model.displayName,
            model.isPartner,
            model.followers,
            bio,
            false,
            isLive,
            streamBadgeHelper.getStreamBadgeText(streamModel?.channel?.gameId),
            viewerCount,
            htmlUtil.toHtmlSpanned(statusMessage),
            hasReferralLink,
            profileCardResponse.mediaLinks,
            profileCardResponse.heroPreset,
            profileCardResponse.creatorColorInt
        )
    }

    internal fun handleReport() {
        // Called from the overflow sheet and once from `onActive` when `safetyReport` is set. A
        // logged-out user only gets the login prompt, and no tracking event or report is sent.
        if (!accountManager.isLoggedIn()) {
            loginRouter.showLoginPromptDialog(activity, LoginSource.ReportAbuse, Bundle())
        } else {
            profileCardTracker.trackTapReportUser(model.id)
            // The report carries the channel id as a string, the login name, the display name and
            // the injected screen name.
            reportDialogRouter.showReportFragment(
                activity,
                UserReportModel(
                    ReportContentType.USER_REPORT,
                    "",
                    model.id.toString(),
                    model.name,
                    model.displayName,
                    screenName)
            )
        }
    }
}
