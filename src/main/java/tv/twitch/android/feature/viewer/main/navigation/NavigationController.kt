/*
 * Turns launch intents into in-app navigation and then routes each destination to the router that
 * shows it. handleIntent reads the destination ordinal and extras from the intent. On the way it
 * may stop at a login wall or at email verification, or show onboarding email or account
 * reactivation prompts. It then packs the extras into a bundle and calls navigateTo. navigateTo
 * first makes sure a home fragment sits under the new screen, right away or once a delay provider
 * emits, and then picks a router from the destination and the bundle. Live channels opened from
 * deep links wait for the first settled stream preloader status and open either the theatre or the
 * profile. The Rx subscriptions go into one shared CompositeDisposable, which dispose clears.
 */
package tv.twitch.android.feature.viewer.main.navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.app.broadcast.BroadcastProvider
import tv.twitch.android.core.crashreporter.FabricUtil
import tv.twitch.android.core.fragments.LoadHomeFragmentDelayProvider
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.creator.main.pub.CreatorModeRouter
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.models.External
import tv.twitch.android.models.PartialClipModel
import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.PartialVodModel
import tv.twitch.android.models.Push
import tv.twitch.android.models.clips.FeedType
import tv.twitch.android.models.esports.EsportsCategoryLauncherModel
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperiment
import tv.twitch.android.provider.social.WhisperRouter
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.BroadcastRouter
import tv.twitch.android.routing.routers.BrowseRouter
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.routing.routers.ClipfinityRouter
import tv.twitch.android.routing.routers.CollectionsRouter
import tv.twitch.android.routing.routers.DashboardRouter
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.routing.routers.DiscoveryRouter
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.EsportsRouter
import tv.twitch.android.routing.routers.FollowedRouter
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.INavigationController
import tv.twitch.android.routing.routers.InspectionRouter
import tv.twitch.android.routing.routers.InventoryRouter
import tv.twitch.android.routing.routers.LoginRouter
import tv.twitch.android.routing.routers.NotificationCenterRouter
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.SearchRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.TimerData
import tv.twitch.android.shared.login.components.LoggedOutExperiment
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker
import tv.twitch.android.shared.notifications.pub.NotificationIntentAction
import tv.twitch.android.shared.onboarding.OnboardingManager
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.preferences.AccountReactivationSharedPreferences
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.stream.preloader.StreamPreloadStatus
import tv.twitch.android.shared.stream.preloader.StreamPreloader
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe

/**
 * Built by injection for one FragmentActivity, and every router call goes through that activity.
 * Creating an instance registers its back stack listener right away in init.
 */
class NavigationController @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val fabricUtil: FabricUtil,
    private val broadcastRouter: BroadcastRouter,
    private val categoryRouter: CategoryRouter,
    private val creatorModeRouter: CreatorModeRouter,
    private val dashboardRouter: DashboardRouter,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: IFragmentRouter,
    private val inspectionRouter: InspectionRouter,
    private val loginRouter: LoginRouter,
    private val profileRouter: ProfileRouter,
    private val settingsRouter: SettingsRouter,
    private val theatreRouter: TheatreRouter,
    private val whisperRouter: WhisperRouter,
    private val deeplinkNavTagParser: DeeplinkNavTagParser,
    private val searchRouter: SearchRouter,
    private val followedRouter: FollowedRouter,
    private val discoveryRouter: DiscoveryRouter,
    private val analyticsTracker: AnalyticsTracker,
    private val onboardingManager: OnboardingManager,
    private val browseRouter: BrowseRouter,
    private val inventoryRouter: InventoryRouter,
    private val notificationCenterRouter: NotificationCenterRouter,
    private val accountReactivationSharedPreferences: AccountReactivationSharedPreferences,
    private val loggedOutExperiment: LoggedOutExperiment,
    private val broadcastProvider: BroadcastProvider,
    private val esportsRouter: EsportsRouter,
    private val clipfinityRouter: ClipfinityRouter,
    private val clipfinityExperiment: ClipfinityExperiment,
    private val browserRouter: BrowserRouter,
    private val streamPreloader: StreamPreloader,
    private val emailRouter: EmailRouter,
    private val latencyTracker: LatencyTracker,
    private val reportDialogRouter: ReportDialogRouter,
    private val loadHomeFragmentDelayProvider: LoadHomeFragmentDelayProvider,
    private val pushNotificationTracker: IPushNotificationTracker,
    private val collectionsRouter: CollectionsRouter
) : INavigationController {

    // On each back stack change, the tag of the current landing fragment is reported to
    // fabricUtil. Nothing is reported when the router finds no landing fragment.
    private val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
        fragmentRouter.getCurrentLandingFragment(activity)?.let {
            fabricUtil.tagFabricFragmentInfo(it.tag, true)
        }
    }

    // Holds the delayed home-fragment subscriptions from navigateTo and the preload subscription
    // from maybeGoToTheater, so dispose can cancel all of them together.
    private val disposables = CompositeDisposable()

    // Points only at the latest preload subscription, so the next maybeGoToTheater call can drop
    // it before starting its own.
    private var theaterDisposable: Disposable? = null

    // Removing the listener before adding it leaves exactly one registration of this listener
    // instance on the fragment manager.
    init {
        activity.supportFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener)
        activity.supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)
    }

    // Picks the home destination from login state: Following for a logged-in account, Discover
    // otherwise. addHomeFragment relies on this choice.
    private fun getDefaultDestination(): Destinations {
        return if (accountManager.isLoggedIn) {
            Destinations.Following
        } else {
            Destinations.Discover
        }
    }

    // A null intent does nothing. Otherwise it runs gates in order (login wall, onboarding email,
    // reactivation dialog, verification request), then builds one bundle from the intent and
    // navigates once. Push click tracking happens first, so it is recorded even when a later gate
    // stops navigation.
    fun handleIntent(intent: Intent?) {
        intent ?: return
        maybeTrackPushNotificationClick(intent)
        // When the extra is missing, the ordinal of Destinations.Default is used. Any ordinal
        // outside 0 until values().size throws instead of falling back. For example, with 30
        // destinations, an ordinal of 30 or -1 throws.
        val destinationOrdinal = intent.getIntExtra(
            "destinationOrdinal",
            Destinations.Default.ordinal
        )
        val destination =
            if (destinationOrdinal < 0 || destinationOrdinal >= Destinations.values().size) {
                throw IllegalArgumentException("Unknown destination: $destinationOrdinal")
            } else {
                Destinations.values()[destinationOrdinal]
            }
        // A gated destination copies every intent extra into a new bundle and hands it to the
        // login activity. It then returns, so no home fragment is added and no navigation happens
        // here.
        if (loggedOutExperiment.shouldShowLoginWall(destination)) {
            val bundle = Bundle()
            intent.extras?.let { bundle.putAll(it) }
            loginRouter.showLoginActivity(activity, null, bundle)
            return
        }
        // Onboarding takes priority over the reactivation dialog, and only one of these branches
        // runs per intent.
        if (onboardingManager.requiresOnboarding) {
            val fromBranchLink = intent.getBooleanExtra("fromBranchLink", false)
            val game = intent.getStringExtra("game")
            val channelName = intent.getStringExtra("channelName")
            // Only a branch link that also carries a game skips the email prompts entirely. Any
            // other intent gets the verify-email dialog or the email upsell.
            if (game == null || !fromBranchLink) {
                // without a phone number, email verification is shown before onboarding
                if (accountManager.phoneNumber.isNullOrBlank()) {
                    emailRouter.showVerifyEmailDialog(
                        activity,
                        EmailRouter.PostVerifyAccountDestination.Onboarding,
                        false,
                        fromBranchLink,
                        channelName
                    )
                    // Returning here skips the banner switch and all navigation. The verify dialog
                    // is given Onboarding as its follow-up destination instead.
                    return
                } else {
                    // The upsell does not end handling, so navigation still continues below it.
                    emailRouter.showEmailUpsell(activity, fromBranchLink, channelName)
                }
            }
        } else if (accountReactivationSharedPreferences.shouldShowAccountReactivationDialog) {
            // The flag is cleared before the dialog is shown, so the dialog appears once even if
            // the activity handles another intent. With no username, no dialog is shown, and the
            // verification check in its callback never runs.
            accountReactivationSharedPreferences.shouldShowAccountReactivationDialog = false
            accountManager.username?.let {
                // The verification check runs only when the dialog is dismissed, after the
                // dismissal has been tracked.
                dialogRouter.showAccountReactivatedDialog(activity, it) { isContinue ->
                    trackReactivateAccountDialogDismissed(isContinue)
                    maybeShowEmailVerification(intent)
                }
            }
        } else {
            maybeShowEmailVerification(intent)
        }
        // Reached by every path that does not return early, including the onboarding upsell and
        // reactivation paths.
        setEmailVerificationBannerSwitch(intent)
        val userInfo = Bundle()
        val isDeepLink = intent.getBooleanExtra("fromDeepLink", false)

        // Records whether this launch came from a deep link under the app_init latency timer.
        latencyTracker.applyData("app_init", TimerData().apply { put("deeplink", isDeepLink) })

        val destinationInfo: Bundle?
        val mediaInfo: Bundle?
        var finalDestination = destination
        // A media_info bundle overrides the requested destination with Stream. It also sets
        // forceLaunchPlayer in userInfo. The Stream bundle built from media_info never contains
        // that key, so the merge below keeps it true.
        mediaInfo = intent.getBundleExtra("media_info")
        if (mediaInfo != null) {
            finalDestination = Destinations.Stream
            userInfo.putBoolean("forceLaunchPlayer", true)
        }

        // Each destination copies only the extras its navigateTo branch reads. Missing ints
        // default to -1 or 0, which later checks treat as absent. Destinations without a branch
        // contribute no extra keys.
        destinationInfo = when (finalDestination) {
            Destinations.Profile -> {
                val channelName = intent.getStringExtra("channelName")
                Bundle().apply {
                    // -1 marks a missing channel id.
                    putInt("channelId", intent.getIntExtra("channelId", -1))
                    putString("channelName", channelName)
                    putString("clipId", intent.getStringExtra("clipId"))
                    putString("profileScope", intent.getStringExtra("profileScope"))
                    putBoolean("fromDeepLink", intent.getBooleanExtra("fromDeepLink", false))
                    putBoolean("forceProfile", intent.getBooleanExtra("forceProfile", false))
                    putBoolean("collapseActionBar", intent.getBooleanExtra("collapseActionBar", false))
                    putBoolean("safetyReport", intent.getBooleanExtra("safetyReport", false))
                    putString("url", intent.getStringExtra("url"))
                    putString("scheduleId", intent.getStringExtra("scheduleId"))
                    putBoolean(
                        "trackDeeplinkLatency",
                        intent.getBooleanExtra("trackDeeplinkLatency", false)
                    )
                    putBoolean(
                        "delayLoadingHomeFragment",
                        intent.getBooleanExtra("delayLoadingHomeFragment", false)
                    )
                    putString(
                        "trackingId", intent.getStringExtra("trackingId")
                    )
                    putInt("itemPosition", intent.getIntExtra("itemPosition", -1))
                }
            }
            Destinations.Game -> {
                val gameName = intent.getStringExtra("game")
                Bundle().apply {
                    putString("game", gameName)
                    putString("tagId", intent.getStringExtra("tagId"))
                    putString(
                        "categoryId",
                        intent.getStringExtra("categoryId")
                    )
                    putSerializable(
                        "contentType",
                        intent.getSerializableExtra("contentType")
                    )
                }
            }
            Destinations.Default -> {
                Bundle().apply {
                    putBoolean(
                        "showReportFragment",
                        intent.getBooleanExtra("showReportFragment", false)
                    )
                    putInt("channelId", intent.getIntExtra("channelId", -1))
                    putString(
                        "notificationId",
                        intent.getStringExtra("notificationId")
                    )
                    putString("channelName", intent.getStringExtra("channelName"))
                    putString(
                        "reportContentId",
                        intent.getStringExtra("reportContentId")
                    )
                    putString(
                        "notificationText",
                        intent.getStringExtra("notificationText")
                    )
                }
            }
            // Creator content needs no extras, because navigateTo passes only the destination to
            // the creator mode router.
            Destinations.CreatorContent -> null
            Destinations.Broadcast -> {
                val gameId = intent.getStringExtra("gameId")
                // Without a gameId the bundle stays null, and only medium and content reach the
                // broadcast flow.
                gameId?.let {
                    Bundle().apply {
                        putString(
                            "gameId",
                            gameId)
                    }
                }
            }
            Destinations.Following -> {
                val contentType = intent.getStringExtra("contentType")
                Bundle().apply {
                    putString(
                        "contentType",
                        contentType
                    )
                }
            }
            // With media_info, exactly one identity is copied: clip_id first, then vod_id, then
            // stream name with channel id. For example, a bundle with both clip_id and vod_id
            // yields only clipId, so navigateTo opens the clip.
            Destinations.Stream -> {
                if (mediaInfo != null) {
                    val streamName = mediaInfo.getString("streamName")
                    // 0 marks a missing channel id. navigateTo only takes its direct theatre path
                    // when this value is non-zero.
                    val channelId = mediaInfo.getInt("channelId", 0)
                    if (mediaInfo.containsKey("clip_id")) {
                        Bundle().apply {
                            putString(
                                "clipId",
                                mediaInfo.getString("clip_id")
                            )
                        }
                    } else if (mediaInfo.containsKey("vod_id")) {
                        Bundle().apply {
                            putString(
                                "vodId",
                                mediaInfo.getString("vod_id")
                            )
                        }
                    } else {
                        Bundle().apply {
                            putString("streamName", streamName)
                            putInt("channelId", channelId)
                        }
                    }
                } else {
                    // Without media_info, every stream-related extra is forwarded. navigateTo then
                    // decides between stream, clip, collection and VOD from which ones are set.
                    val streamName = intent.getStringExtra("streamName")
                    Bundle().apply {
                        putString("streamName", streamName)
                        putString(
                            "vodId",
                            intent.getStringExtra("vodId")
                        )
                        putString(
                            "clipId",
                            intent.getStringExtra("clipId")
                        )
                        putString(
                            "collectionId",
                            intent.getStringExtra("collectionId")
                        )
                        putString(
                            "chommentId",
                            intent.getStringExtra("chommentId")
                        )
                        putString(
                            "playbackSessionId",
                            intent.getStringExtra("playbackSessionId")
                        )
                        putInt(
                            "vodPosition",
                            intent.getIntExtra("vodPosition", 0)
                        )
                        putInt("channelId", intent.getIntExtra("channelId", 0))
                        putBoolean(
                            "fromDeepLink",
                            intent.getBooleanExtra("fromDeepLink", false)
                        )
                        putBoolean(
                            "fromPushNotification",
                            intent.getBooleanExtra("fromPushNotification", false)
                        )
                        putBoolean(
                            "forceLaunchPlayer",
                            intent.getBooleanExtra("forceLaunchPlayer", false)
                        )
                        putBoolean(
                            "fromBackgroundAudio",
                            intent.getBooleanExtra("fromBackgroundAudio", false)
                        )
                        putBoolean(
                            "fromPip",
                            intent.getBooleanExtra("fromPip", false)
                        )
                        putBoolean(
                            "launchPlayerChatOnly",
                            intent.getBooleanExtra("launchPlayerChatOnly", false)
                        )
                        putBoolean(
                            "trackDeeplinkLatency",
                            intent.getBooleanExtra("trackDeeplinkLatency", false)
                        )
                        putBoolean(
                            "delayLoadingHomeFragment",
                            intent.getBooleanExtra("delayLoadingHomeFragment", false)
                        )
                    }
                }
            }
            Destinations.Vertical -> {
                val categoryId = intent.getStringExtra("categoryId")
                Bundle().apply {
                    putString(
                        "stringVerticalId",
                        intent.getStringExtra("stringVerticalId")
                    )
                    putString("categoryId", categoryId)
                    putString(
                        "title",
                        intent.getStringExtra("title")
                    )
                    putString(
                        "stringVerticalItemPage",
                        intent.getStringExtra("stringVerticalItemPage")
                    )
                }
            }
            Destinations.Esports -> {
                val game = intent.getStringExtra("game")
                Bundle().apply {
                    putString("game", game)
                    putString("categoryId", intent.getStringExtra("categoryId"))
                }
            }

            Destinations.ClipsFeed -> {
                val clipId = intent.getStringExtra("clipId")
                Bundle().apply {
                    putString("clipId", clipId)
                    // The deep link flag is the one read above, not a fresh read of the intent.
                    putBoolean("fromDeepLink", isDeepLink)
                }
            }
            Destinations.Browse -> {
                Bundle().apply {
                    putSerializable("contentType", intent.getSerializableExtra("contentType"))
                    putParcelable("tagModel", intent.getParcelableExtra("tagModel"))
                    putString("tagId", intent.getStringExtra("tagId"))
                }
            }
            // Navigates to Default before this bundle is built. That call's home-fragment check
            // therefore runs before the Whisper navigation at the end of handleIntent.
            Destinations.Whisper -> {
                val threadId = intent.getStringExtra("threadId")
                val user = intent.getStringExtra("user")
                navigateTo(Destinations.Default)
                Bundle().apply {
                    putString("threadId", threadId)
                    putString("user", user)
                }
            }
            Destinations.ExternalLink -> {
                Bundle().apply {
                    putString("url", intent.getStringExtra("url"))
                }
            }
            else -> null
        }
        // putAll overwrites keys already in userInfo. The medium and content entries written
        // afterwards in turn overwrite any same-named destination keys.
        destinationInfo?.let { userInfo.putAll(it) }
        // add medium and content params from intent
        userInfo.putString("medium", intent.getStringExtra("medium"))
        userInfo.putString("content", intent.getStringExtra("content"))
        // Medium travels only inside the bundle here. It is not passed as the medium argument of
        // this call.
        navigateTo(finalDestination, userInfo)
    }

    // A home fragment is added first, if the container is empty, so the screen opened next has
    // something beneath it. Some branches return the router call directly, and the rest fall
    // through to the end. The medium argument feeds nav tags and the dashboard and broadcast
    // routers.
    override fun navigateTo(destination: Destinations, args: Bundle, medium: String?) {
        // When delayLoadingHomeFragment is set, only the first emission from the delay provider
        // adds the home fragment. The subscription is kept in disposables, so dispose cancels it
        // if the provider never emits. goToProfile calls loadHomeFragment on that same provider.
        if (args.getBoolean("delayLoadingHomeFragment")) {
            disposables.add(
                loadHomeFragmentDelayProvider.observeLoadHomeFragment()
                    .take(1)
                    .safeSubscribe {
                        maybeAddHomeFragment()
                    }
            )
        } else {
            maybeAddHomeFragment()
        }
        when (destination) {
            Destinations.Dashboard -> return dashboardRouter.showDashboard(
                activity,
                accountManager.userModel,
                medium
            )
            // CreatorContent passes the destination along, while CreatorMode opens creator mode
            // with no destination.
            Destinations.CreatorContent -> creatorModeRouter.openCreatorMode(activity, destination)
            Destinations.CreatorMode -> creatorModeRouter.openCreatorMode(activity)
            Destinations.ExperimentDebugger -> return inspectionRouter.showExperimentDebugDialog(
                activity
            )
            Destinations.SpadeDebugger -> return inspectionRouter.showSpadeDebugDialog(activity)
            Destinations.Whisper -> {
                val threadId = args.getString("threadId")
                // A missing thread id opens nothing beyond the home fragment.
                threadId?.let { whisperRouter.showThreadForId(activity, it) }
                return
            }
            Destinations.Profile -> {
                // A clip id takes priority over the channel name. With neither set, only the home
                // fragment is added.
                val clipId = args.getString("clipId")
                if (clipId != null) {
                    profileRouter.showProfileWithClipId(
                        activity,
                        clipId,
                        deeplinkNavTagParser.toNavTag(medium, VideoType.CLIP),
                        args
                    )
                } else {
                    val channelName = args.getString("channelName")
                    if (channelName != null) {
                        // Deep-linked profiles first wait on the stream preloader and may open the
                        // live theatre instead of the profile.
                        if (args.getBoolean("fromDeepLink", false)) {
                            maybeGoToTheater(channelName, medium, args)
                        } else {
                            goToProfile(channelName, medium, args)
                        }
                    }
                }
                return
            }
            Destinations.Discover -> return discoveryRouter.addOrReturnToDiscover(
                activity,
                args
            )
            Destinations.Broadcast -> {
                // A logged-out user gets a login prompt tagged with the broadcasting tab source. A
                // logged-in user who is already broadcasting is sent to the dashboard instead of
                // the broadcast flow.
                if (accountManager.isLoggedIn) {
                    broadcastProvider.run {
                        if (isBroadcasting) {
                            dashboardRouter.showDashboard(
                                activity,
                                accountManager.userModel,
                                medium,
                                args
                            )
                        } else {
                            broadcastRouter.showBroadcast(activity, medium, args)
                        }
                    }
                } else {
                    loginRouter.showLoginPromptDialog(
                        activity,
                        LoginSource.BroadcastingTab
                    )
                }
            }
            Destinations.Game -> {
                val game = args.getString("game")
                val categoryId = args.getString("categoryId")
                // A category name wins and is tagged External. A bare category id is tagged
                // Push.GenericCategory. With neither, nothing is shown.
                if (game != null) {
                    categoryRouter.showCategory(activity, game, null, External, args)
                } else if (categoryId != null) {
                    categoryRouter.showCategory(
                        activity,
                        null,
                        categoryId,
                        Push.GenericCategory,
                        args
                    )
                }
                return
            }
            Destinations.Following -> return followedRouter.showFollowing(
                activity,
                args
            )
            Destinations.NotificationCenter -> return notificationCenterRouter.showNotificationCenter(
                activity
            )
            Destinations.NotificationSettings -> return settingsRouter.showSettings(
                activity,
                SettingsDestination.Notifications
            )
            Destinations.Inventory -> return inventoryRouter.showInventory(activity)
            Destinations.Search -> return searchRouter.showSearch(activity, args)
            Destinations.SubscriptionsList -> return settingsRouter.showSettings(
                activity,
                SettingsDestination.Subscriptions
            )
            Destinations.Stream -> {
                val vodId = args.getString("vodId")
                val clipId = args.getString("clipId")
                val collectionId = args.getString("collectionId")
                val channelIdString = args.getInt(
                    "channelId",
                    0
                )
                val channelName = args.getString(
                    "streamName"
                )
                val forceLaunchPlayer =
                    args.getBoolean("forceLaunchPlayer")
                // Both a non-zero channel id and forceLaunchPlayer are needed to skip the
                // preloader and profile. handleIntent sets that flag whenever media_info carries a
                // stream name and channel id. For example, channel 5 named "x" opens the theatre
                // at once, while channel 0 falls to the name check below.
                if (channelIdString != 0 && forceLaunchPlayer) {
                    theatreRouter.show(
                        activity,
                        PartialStreamModel.fromChannelIdAndName(
                            channelIdString,
                            channelName
                        ),
                        args,
                        null,
                        null
                    )
                    return
                }
                if (channelName != null) {
                    // Only these four flags go to the theatre or profile. The remaining stream
                    // args are not forwarded on this path.
                    val extras = Bundle().apply {
                        putBoolean("forceLaunchPlayer", forceLaunchPlayer)
                        putBoolean(
                            "launchPlayerChatOnly",
                            args.getBoolean("launchPlayerChatOnly", false)
                        )
                        putBoolean(
                            "trackDeeplinkLatency",
                            args.getBoolean("trackDeeplinkLatency", false)
                        )
                        putBoolean(
                            "fromDeepLink",
                            args.getBoolean("fromDeepLink", false)
                        )
                    }
                    if (args.getBoolean("fromDeepLink", false)) {
                        maybeGoToTheater(channelName, medium, extras)
                    } else {
                        goToProfile(channelName, medium, extras)
                    }
                } else if (vodId == null || clipId != null) {
                    if (clipId != null) {
                        // The experiment decides whether the clip opens in the clip feed or in the
                        // theatre with a clip nav tag.
                        if(clipfinityExperiment.isClipfinityPlayerEnabled()) {
                            clipfinityRouter.showClipFeed(activity, FeedType.Deeplink(clipId))
                        } else {
                            theatreRouter.show(
                                activity,
                                PartialClipModel(clipId),
                                args,
                                null,
                                deeplinkNavTagParser.toNavTag(
                                    medium,
                                    VideoType.CLIP
                                )
                            )
                        }
                    } else if (collectionId != null) {
                        collectionsRouter.showCollectionItems(activity, CollectionModel(id = collectionId))
                    }
                } else {
                    theatreRouter.show(
                        activity, PartialVodModel(vodId),
                        args,
                        null,
                        deeplinkNavTagParser.toNavTag(medium, VideoType.VOD)
                    )
                }
            }
            Destinations.ClipsFeed -> {
            }
            Destinations.Default -> {
                // The report screen opens only when the id, the channel name and the report
                // content id are all present. The -1 checked here is the default handleIntent
                // writes when the channelId extra is missing.
                if (args.getBoolean("showReportFragment", false)) {
                    val channelId = args.getInt("channelId", -1)
                    val channelName = args.getString("channelName")
                    val reportContentId = args.getString("reportContentId")
                    val notificationText = args.getString("notificationText")
                    if (channelId != -1 && reportContentId != null && channelName != null) {
                        reportDialogRouter.showReportFragment(
                            activity,
                            UserReportModel(
                                contentType = ReportContentType.LIVE_UP_REPORT,
                                contentId = reportContentId,
                                userId = channelId.toString(),
                                userName = channelName,
                                displayName = channelName,
                                location = "notification",
                                extra = notificationText
                            )
                        )
                    }
                }
                return
            }
            Destinations.ExternalLink -> {
                val url = args.getString("url")
                // A null or blank url is ignored.
                url?.takeIf { it.isNotBlank() }?.let {
                    browserRouter.launchBrowserWithUrl(activity, it)
                }
            }
            Destinations.Esports -> {
                // A specific category opens only when both the game and the category id are
                // present, and it then returns. Otherwise the general esports screen is added or
                // returned to.
                args.getString("game")?.let { game ->
                    args.getString(
                        "categoryId"
                    )?.let { categoryId ->
                        esportsRouter.showEsportsCategory(
                            activity,
                            EsportsCategoryLauncherModel.FromDeepLink(categoryId, game),
                            args
                        )
                        return
                    }
                }
                esportsRouter.addOrReturnToEsports(activity, args)
            }

            Destinations.Browse -> {
                browseRouter.navigateToBrowse(activity, args)
                return
            }
            Destinations.Vertical -> {
                // A vertical opens only when the id, title and item page are all present. The
                // category id is optional and may be null.
                args.getString("stringVerticalId")?.let { id ->
                    val itemPage =
                        args.getString("stringVerticalItemPage")
                    val title = args.getString("title")
                    val category =
                        args.getString("categoryId")
                    NullableUtils.ifNotNull(title, itemPage) { nonNullTitle, nonNullItemPage ->
                        browseRouter.showBrowseVertical(
                            activity,
                            id,
                            category,
                            nonNullTitle,
                            nonNullItemPage,
                            External,
                            null,
                            args
                        )
                    }
                }

            }
            else -> {
                // remaining destinations are not handled here
            }
        }
    }

    // Clearing disposes the pending delayed home-fragment and preload subscriptions. Cleared
    // subscriptions never deliver their navigation.
    fun dispose() {
        disposables.clear()
    }

    // The preloader is keyed by channel id 0 plus the name. goToProfile clears the status with the
    // same key, so both must build the model the same way. Only the first status other than
    // Loading is handled, and a newer call replaces any pending subscription.
    private fun maybeGoToTheater(channelName: String, medium: String?, extras: Bundle) {
        // CompositeDisposable.remove also disposes the earlier preload subscription. This keeps a
        // stale preload result from navigating after a newer deep link.
        theaterDisposable?.let { disposables.remove(it) }
        val disposable =
            streamPreloader.observeStreamUpdate(
                PartialStreamModel.fromChannelIdAndName(
                    0,
                    channelName
                )
            )
                .filter { it !is StreamPreloadStatus.Loading }
                .take(1)
                .async()
                .safeSubscribe {
                    // NotStarted and Empty both fall back to the profile. Loaded opens the theatre
                    // with the preloaded stream. Loading is filtered out above.
                    when (it) {
                        is StreamPreloadStatus.NotStarted,
                        is StreamPreloadStatus.Empty,
                        -> goToProfile(channelName, medium, extras)
                        is StreamPreloadStatus.Loading -> Unit
                        is StreamPreloadStatus.Loaded -> {
                            // The theatre gets the preloaded stream resource rather than a model
                            // built from the channel name.
                            theatreRouter.show(activity, it.resource, extras, null, null)
                        }
                    }
                }
        // Kept both here and in the composite, so the next call can remove it and dispose can
        // clear it.
        theaterDisposable = disposable
        disposables.add(disposable)
    }

    // Clears the preloader status for the channel, then calls loadHomeFragment on the delay
    // provider, which releases any delayed home-fragment subscription that waits on it. Finally it
    // shows the profile with a LIVE nav tag.
    private fun goToProfile(channelName: String, medium: String?, extras: Bundle) {
        streamPreloader.clearStatus(PartialStreamModel.fromChannelIdAndName(0, channelName))
        loadHomeFragmentDelayProvider.loadHomeFragment()
        profileRouter.showProfile(
            activity,
            channelName,
            deeplinkNavTagParser.toNavTag(medium, VideoType.LIVE),
            null,
            extras
        )
    }

    // Tracks nothing unless the intent has an action that NotificationIntentAction recognises and
    // a notificationType extra. Each action reports a different set of fields: channel and event
    // ids for channels, the thread id for whispers, and a report flag for reports.
    private fun maybeTrackPushNotificationClick(intent: Intent) {
        val action = intent.action ?: return
        val notificationIntentAction =
            NotificationIntentAction.fromStr(action) ?: return
        val notificationId = intent.getStringExtra("notificationId")
        val notificationType = intent.getStringExtra("notificationType")

        NullableUtils.ifNotNull(notificationType) { notType ->
            when (notificationIntentAction) {
                NotificationIntentAction.OPEN_CHANNEL_ACTION -> {
                    val eventId = intent.getStringExtra("eventId")
                    // 0 is sent when the channelId extra is missing.
                    val channelId = intent.getIntExtra("channelId", 0)

                    pushNotificationTracker.trackPushNotificationInteraction(
                        notType,
                        notificationId,
                        channelId,
                        eventId
                    )
                }
                NotificationIntentAction.OPEN_DASHBOARD_ACTION, NotificationIntentAction.OPEN_CREATOR_MODE_ACTION -> {
                    pushNotificationTracker.trackPushNotificationInteraction(
                        notType,
                        notificationId
                    )
                }
                NotificationIntentAction.OPEN_WHISPER_ACTION -> {
                    val threadId = intent.getStringExtra("threadId")

                    pushNotificationTracker.trackPushNotificationInteraction(
                        notType,
                        notificationId,
                        threadId = threadId
                    )
                }
                NotificationIntentAction.OPEN_REPORT_ACTION -> {
                    pushNotificationTracker.trackPushNotificationInteraction(
                        notificationType = notType,
                        notificationId = notificationId,
                        isReportIssue = true
                    )
                }
                NotificationIntentAction.OPEN_EXTERNAL_LINK,
                NotificationIntentAction.OPEN_DISCOVER_ACTION,
                NotificationIntentAction.OPEN_CATEGORY_ACTION,
                NotificationIntentAction.OPEN_NOTIFICATION_SETTINGS_ACTION -> {
                    pushNotificationTracker.trackPushNotificationInteraction(
                        notType,
                        notificationId
                    )
                }
                else -> {
                    // No-op
                }
            }
        }
    }

    // A home fragment is added only when the container is empty, so repeated navigation never
    // stacks home screens.
    private fun maybeAddHomeFragment() {
        if (fragmentRouter.isFragmentContainerEmpty(activity)) {
            addHomeFragment()
        }
    }

    // Maps the default destination to that router's add-if-empty call, using an empty args bundle.
    // Any other destination throws.
    private fun addHomeFragment() {
        val args = Bundle()
        when (getDefaultDestination()) {
            Destinations.Following -> followedRouter.addFollowingIfEmpty(activity, args)
            Destinations.Discover -> discoveryRouter.addDiscoverIfEmpty(activity, args)
            Destinations.Esports -> esportsRouter.addEsportsIfEmpty(activity, args)
            Destinations.Browse -> browseRouter.addBrowseIfEmpty(activity, args)
            else -> throw IllegalArgumentException("Only Following, Discover or Browse are eligible Destinations")
        }
    }

    // The continue button is reported as "continue", and any other dismissal as "other", together
    // with the current login and user id.
    private fun trackReactivateAccountDialogDismissed(isContinue: Boolean) {
        val params = HashMap<String, Any?>()
        params["ui_context"] = when (isContinue) {
            true -> "continue"
            false -> "other"
        }
        params["reactivation_login"] = accountManager.username
        params["reactivation_user_id"] = accountManager.userId
        analyticsTracker.trackEvent("self_service_reactivation_success_modal_dismiss", params)
    }

    // Shows the verify-email dialog with the home page as its follow-up destination. It does this
    // only when the intent asks for verification after login.
    private fun maybeShowEmailVerification(intent: Intent) {
        val shouldVerifyEmailAfterLogin = intent.getBooleanExtra(
            "shouldVerifyEmailAfterLogin",
            false
        )

        if (shouldVerifyEmailAfterLogin) {
            emailRouter.showVerifyEmailDialog(activity, EmailRouter.PostVerifyAccountDestination.HomePage)
        }
    }

    // Runs for each intent that reaches navigation. An intent without the extra turns the banner
    // back on.
    private fun setEmailVerificationBannerSwitch(intent: Intent) {
        val shouldVerifyEmailAfterLogin = intent.getBooleanExtra(
            "shouldVerifyEmailAfterLogin",
            false
        )
        // The banner is hidden when email verification is requested after login
        accountManager.shouldShowEmailVerificationBanner = !shouldVerifyEmailAfterLogin
    }
}
