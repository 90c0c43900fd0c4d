/*
 * Turns an incoming Android Intent into one navigation call on IntentRouterImpl, or a browser
 * launch when the link can't be handled in-app. handleIntent sets the per-launch flags, then sends
 * twitch/ttv links to handleCustomProtocol and http/https links to handleHttpUrl; any other intent
 * opens the main screen. handleHttpUrl checks a lowercased copy of the URL against the companion's
 * regex table through matchesPattern. It reads ids from the original path segments. Each launch
 * helper starts from defaultBundle, so the fromDeepLink and fromBranchLink fields must be set
 * before any launch runs. Links that match no pattern go to redirect resolution, capped by
 * numRedirects, or to the browser.
 */
package tv.twitch.android.shared.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import org.json.JSONObject
import tv.twitch.android.feature.creator.main.pub.CreatorModeExperiment
import tv.twitch.android.models.PartialStreamModel
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.network.UrlUtils
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.email.verifyemail.VerifyAccountDeepLinkHelper
import tv.twitch.android.shared.navigation.util.DeeplinkUrlHelper
import tv.twitch.android.shared.navigation.util.LimitedHttpRedirectResolver
import tv.twitch.android.shared.preferences.BranchPreferencesFile
import tv.twitch.android.shared.stream.preloader.StreamPreloader
import tv.twitch.android.shared.stream.preloader.StreamPreloaderExperimentProvider
import tv.twitch.android.shared.verticals.pub.models.SupportedVertical
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.StringUtils

/**
 * Routes one intent per handleIntent call. Its three mutable fields carry state from that call
 * into the launch helpers, so one instance should handle one intent at a time.
 */
class IntentHandler @Inject constructor(private val activity: FragmentActivity, private val intentRouterImpl: IntentRouterImpl, private val verifyAccountDeepLinkHelper: VerifyAccountDeepLinkHelper, private val branchPreferencesFile: BranchPreferencesFile, private val analyticsTracker: AnalyticsTracker, private val browserRouter: BrowserRouter, private val deeplinkUrlHelper: DeeplinkUrlHelper, private val tabletHomeRowDeeplinkTracker: TabletHomeRowDeeplinkTracker, private val landingTracker: LandingTracker, private val streamPreloadExperiment: StreamPreloaderExperimentProvider, private val streamPreloader: StreamPreloader, private val creatorModeExperiment: CreatorModeExperiment) {
    /**
     * Read from the "fromBranchLink" extra on every intent that reaches dispatch, and copied into
     * every bundle made by defaultBundle. A null intent or a Branch URL returns early and leaves
     * the previous value in place.
     */
    private var fromBranchLink: Boolean = false
    /**
     * True while a twitch/ttv/http/https link is being dispatched and false for a plain launch. It
     * gates maybePreloadStream and is copied into each defaultBundle.
     */
    private var fromDeepLink: Boolean = false
    /**
     * Counts redirect resolutions for the current intent. It is reset to 0 in handleIntent and
     * compared against 3 before each processHttpRedirect.
     */
    private var numRedirects = 0

    /**
     * Tracking values from a tablet home-row link that handleChannelNameUrl forwards to the
     * profile bundle. itemTrackingId is a fresh random UUID, not the link's model_tracking_id.
     */
    data class HomeMediaRowTracking(val itemPosition: Int, val medium: String, val itemTrackingId: String)

    /**
     * Every exit path calls stopParseLauncherIntentTimer exactly once after the start call. The
     * boolean passed is true only when a link was routed by scheme. allowRedirect is passed only
     * to the first handleHttpUrl call.
     */
    fun handleIntent(intent: Intent?, allowRedirect: Boolean) {
        landingTracker.startParseLauncherIntentTimer()
        /**
         * A null intent does no navigation at all. It only closes the timer.
         */
        if (intent == null) {
            landingTracker.stopParseLauncherIntentTimer(false)
            return
        }
        val data: Uri? = intent.data
        /**
         * Branch URLs are left alone here: no flags change and no screen is launched.
         */
        if (data != null && UrlUtils.isBranchUrl(data)) {
            landingTracker.stopParseLauncherIntentTimer(false)
            return
        }
        fromBranchLink = intent.getBooleanExtra("fromBranchLink", false)
        /**
         * The first_open event is sent once, and only when the intent says it came from a Branch
         * link. Clearing isFirstOpen afterwards stops it being sent again on later launches.
         */
        if (fromBranchLink && branchPreferencesFile.isFirstOpen) {
            analyticsTracker.branchUserActionCompleted("first_open")
            branchPreferencesFile.isFirstOpen = false
        }
        /**
         * Reset before dispatch so each new intent gets the full redirect allowance, even if an
         * earlier intent used it up.
         */
        numRedirects = 0
        if (data != null) {
            val scheme = data.scheme
            if (scheme != null) {
                when (scheme) {
                    "twitch", "ttv" -> {
                        // Must be set before handleCustomProtocol so that maybePreloadStream and
                        // defaultBundle see the deep-link state during the launch.
                        fromDeepLink = true
                        handleCustomProtocol(data)
                        landingTracker.stopParseLauncherIntentTimer(fromDeepLink)
                        return
                    }
                    "http", "https" -> {
                        fromDeepLink = true
                        // The intent's extras are passed on because only the settings/connections
                        // route uses them, in place of defaultBundle.
                        handleHttpUrl(data, intent.getExtras(), allowRedirect)
                        landingTracker.stopParseLauncherIntentTimer(fromDeepLink)
                        return
                    }
                }
            }
        }
        /**
         * Any intent without data, or with an unrecognised or null scheme, ends here with
         * fromDeepLink cleared, so the main screen's bundle says false.
         */
        fromDeepLink = false
        landingTracker.stopParseLauncherIntentTimer(fromDeepLink)
        launchMainActivity()
    }

    /**
     * Runs LimitedHttpRedirectResolver on the URL. Its callback re-enters handleHttpUrl with
     * allowRedirect false and no extras, so a resolved target is only routed or sent to the
     * browser. It isn't resolved again unless it is an /activate link, whose redirect flag comes
     * from redirectToPassport instead.
     */
    private fun processHttpRedirect(uri: Uri) {
        try {
            LimitedHttpRedirectResolver({ result ->
                val redirectUri = Uri.parse(result.Url.toString())
                handleHttpUrl(redirectUri, null, false)
            }, URL(uri.toString()))
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            handleUnsupportedWithBrowser(uri)
        }
    }

    /**
     * Branches first on the number of path segments (0, 1, or 2 and more), then tests patterns in
     * the order written; the first match wins. Branches that return launch a screen. Branches that
     * fall through (bad ids, failed email verification, no extras, unknown following subpath)
     * reach the redirect-or-browser step at the end.
     */
    private fun handleHttpUrl(uri: Uri, extras: Bundle?, allowRedirect: Boolean) {
        // Copied to a var because the /activate branch replaces the caller's value with the
        // passport flag.
        var allowRedirect2 = allowRedirect
        val deeplinkUrl = uri
        // Non-Twitch hosts skip all pattern checks and open in the browser, so no regex below sees
        // them.
        if (!deeplinkUrlHelper.isTwitchHost(deeplinkUrl)) {
            handleUnsupportedWithBrowser(deeplinkUrl)
            return
        }
        // Path segments keep the original letter case, so ids and names passed to launch helpers
        // are not lowercased. For example, twitch.tv/directory/game/Chess yields "Chess" even
        // though the pattern test used "chess".
        val pathSegments = ArrayList(deeplinkUrl.pathSegments)
        val uriStr = deeplinkUrl.toString()
        // All regexes in deeplinkMap are written in lowercase, so matching is done on this
        // lowercased copy with Locale.ROOT.
        val lowercaseUrl = uriStr.lowercase(Locale.ROOT)
        if (pathSegments.size == 0) {
            if (matchesPattern(lowercaseUrl, "twitch.tv")) {
                launchMainActivity()
                return
            }
        } else if (pathSegments.size == 1) {
            // For clips.twitch.tv/embed?clip=AbC the single segment is "embed", so the id must
            // come from the clip query parameter. An empty or missing clip parameter falls through
            // to the redirect step.
            if (matchesPattern(lowercaseUrl, "clips.twitch.tv/embed?clip=<clipId>")) {
                val clipId = deeplinkUrl.getQueryParameter("clip")
                if (!clipId.isNullOrEmpty()) {
                    launchClip(clipId)
                    return
                }
            } else if (matchesPattern(lowercaseUrl, "clips.twitch.tv/<clipId>")) {
                // For clips.twitch.tv/AbC the only segment is the clip slug.
                val clipId = pathSegments.get(0)
                if (!clipId.isNullOrEmpty()) {
                    launchClip(clipId)
                    return
                }
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory")) {
                launchGames()
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/live")) {
                launchFollowed("activity_content")
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/search")) {
                launchSearch()
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/dashboard")) {
                launchDashboard()
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/activate")) {
                // Does not return. The redirect decision at the end uses the flag value just
                // flipped. Because the flag is shared and alternates, consecutive /activate links
                // get true, then false, then true, and so on, no matter what allowRedirect the
                // caller passed.
                allowRedirect2 = redirectToPassport()
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/subscriptions")) {
                launchSubscriptions()
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/inventory")) {
                launchInventory()
                return
            } else if (deeplinkUrlHelper.isNonDeeplinkTwitchURL(deeplinkUrl)) {
                handleUnsupportedWithBrowser(deeplinkUrl)
                return
            } else {
                val segment = pathSegments.get(0)
                // A one-segment link is first offered to the passport-callback handler. If that
                // returns false, the same segment is treated as a channel name.
                if (handleTwitchPrimePassportCallbackHack(segment, deeplinkUrl)) {
                    Logger.d("handleHttpUrl - URL handled in Twitch Prime passport-callback branch")
                    return
                }
                handleChannelNameUrl(deeplinkUrl, pathSegments)
                return
            }
        } else {
            if (matchesPattern(lowercaseUrl, "clips.twitch.tv/<channelName>/<clipId>")) {
                // Two-segment clip links keep the channel in the id. For example,
                // clips.twitch.tv/somechan/AbC gives launchClip("somechan/AbC").
                launchClip(pathSegments.get(0) + '/' + pathSegments.get(1))
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/following")) {
                launchFollowed("activity_content")
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/all")) {
                launchChannels()
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/{" + SupportedVertical.verticalPaths + '}')) {
                val verticalName = pathSegments.get(1)
                launchVertical(verticalName)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/esports")) {
                launchEsports()
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/drops/inventory")) {
                launchInventory()
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/{v | videos}/vodId")) {
                routeVodDeeplink(pathSegments, deeplinkUrl)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/<channelName>/{profile | videos | clips | watchparty | schedule}")) {
                // For the schedule tab, segmentID wins over seriesID. For example,
                // ?seriesID=9&segmentID=4 gives "4". Other tabs pass a null scheduleId.
                val scheduleId = if (pathSegments.get(1) == "schedule") {
                    val segaId = deeplinkUrl.getQueryParameter("segmentID")
                    if (segaId != null) segaId else deeplinkUrl.getQueryParameter("seriesID")
                } else null
                // Goes through the five-argument overload, which sets forceProfile only when the
                // scope is "schedule". The fourth argument there is trackDeeplinkLatency, not
                // forceProfile.
                launchProfile(pathSegments.get(0), pathSegments.get(1), null, false, scheduleId)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/<channelName>/report")) {
                val streamName = pathSegments.get(0)
                forceLaunchProfileForSafetyReport(streamName)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/collections/<collection_id>")) {
                val collectionId = pathSegments.get(1)
                launchCollection(collectionId)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/<channelName>/dashboard")) {
                launchDashboard()
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/email-verification")) {
                val userId = deeplinkUrl.getQueryParameter("user_id")
                if (userId != null) {
                    // The code is the last path segment. For example,
                    // twitch.tv/email-verification/ABC?user_id=42 verifies user 42 with code
                    // "ABC". The main screen opens only when maybeVerifyAccount returns true;
                    // otherwise the link falls through to the redirect step.
                    val code = deeplinkUrl.getLastPathSegment()
                    if (code != null && verifyAccountDeepLinkHelper.maybeVerifyAccount(userId, code)) {
                        launchMainActivity()
                        return
                    }
                }
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/settings/connections")) {
                if (extras != null) {
                    launchSettingsConnections(extras, deeplinkUrl)
                    return
                }
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/settings/notifications")) {
                launchSettingsNotifications()
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/settings/*")) {
                handleUnsupportedWithBrowser(deeplinkUrl)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/game/gameName?tl=<tag_id>")) {
                val pathTagData = deeplinkUrl.getQueryParameter("tl")
                val gameName = pathSegments.get(2)
                if (gameName.isNotEmpty()) {
                    if (pathTagData != null) {
                        if (pathTagData.isNotEmpty()) {
                            launchGame(gameName, FilterableContentType.Streams, pathTagData)
                            return
                        }
                    }
                    launchGame(gameName, FilterableContentType.Streams)
                    return
                }
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/game/gameName/videos/*")) {
                launchGame(pathSegments.get(2), FilterableContentType.Videos)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/game/gameName/")) {
                launchGame(pathSegments.get(2), FilterableContentType.Streams)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/following/{live | hosts | games}")) {
                // Maps each following tab to the content string the following screen receives.
                // "hosts" opens the channels tab.
                when (pathSegments.get(2)) {
                    "hosts" -> {
                        launchFollowed("channels_content")
                        return
                    }
                    "games" -> {
                        launchFollowed("games_content")
                        return
                    }
                    "live" -> {
                        launchFollowed("activity_content")
                        return
                    }
                }
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/all/tags")) {
                handleUnsupportedWithBrowser(deeplinkUrl)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/all/tags/<tag_id>")) {
                // For twitch.tv/directory/all/tags/xyz the tag id is the fourth segment, and
                // browse opens on streams. The next pattern, without "all", opens categories
                // instead.
                val tagId = pathSegments.get(3)
                if (tagId.isNotEmpty()) {
                    launchBrowse(FilterableContentType.Streams, tagId)
                    return
                }
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/tags/<tag_id>")) {
                val tagId = pathSegments.get(2)
                if (tagId.isNotEmpty()) {
                    launchBrowse(FilterableContentType.Categories, tagId)
                    return
                }
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/directory/esports/game/<game_name>/<category_id>")) {
                // For twitch.tv/directory/esports/game/G/C, segment 3 is the game name and segment
                // 4 is the category id. Both must be non-empty to launch.
                val gameName = pathSegments.get(3)
                val categoryId = pathSegments.get(4)
                if (gameName.isNotEmpty()) {
                    if (categoryId.isNotEmpty()) {
                        launchEsports(gameName, categoryId)
                        return
                    }
                }
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/{ <channelName> | video }/v/vod_id")) {
                // For twitch.tv/somechan/v/123 the VOD id becomes "v123". A missing t parameter is
                // still handed to parseHttpTimestampToMs.
                val vodId = "v" + pathSegments.get(2)
                launchVod(vodId, UrlUtils.parseHttpTimestampToMs(deeplinkUrl.getQueryParameter("t")))
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/<channelName>/videos/{all | archive | uploads}")) {
                launchProfile(pathSegments.get(0), pathSegments.get(1), null, false, null)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/<channelName>/{clip | clips}/<slug_id>")) {
                val clipId = pathSegments.get(2)
                if (clipId.isNotEmpty()) {
                    launchClip(clipId)
                    return
                }
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/{clip | clips}/<slug_id>")) {
                val clipId = pathSegments.get(1)
                if (clipId.isNotEmpty()) {
                    launchClip(clipId)
                    return
                }
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/<channelName>/squad")) {
                // squad and commandcenter links open the channel profile with forceProfile and
                // collapse both false.
                launchProfile(pathSegments.get(0), false, false)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/<channelName>/commandcenter")) {
                launchProfile(pathSegments.get(0), false, false)
                return
            } else if (matchesPattern(lowercaseUrl, "twitch.tv/<channelName>/chat")) {
                // Opens the live stream with forceLaunchPlayer and launchPlayerChatOnly both true,
                // and no channel id.
                launchStream(pathSegments.get(0), null, true, true)
                return
            }
        }
        // Any link not handled above is resolved as a redirect only while redirects are allowed
        // and fewer than 3 have run for this intent. Otherwise it opens in the browser.
        if (allowRedirect2 && numRedirects < 3) {
            numRedirects++
            processHttpRedirect(deeplinkUrl)
            return
        } else {
            handleUnsupportedWithBrowser(deeplinkUrl)
            return
        }
    }

    /**
     * Opens a channel profile from a one-segment URL and tracks a tablet home-row click when the
     * link carries the tracking query parameters.
     */
    private fun handleChannelNameUrl(uri: Uri, pathSegments: ArrayList<String>) {
        // A NumberFormatException from either toInt leaves value null, and the profile still opens
        // without tracking fields. For example, item_position=abc does this.
        val value = try {
            val channelId = uri.getQueryParameter("channel_id")?.toInt()
            val trackingId = uri.getQueryParameter("model_tracking_id")
            val itemPosition = uri.getQueryParameter("item_position")?.toInt()
            val medium = uri.getQueryParameter("tt_medium")
            // A new UUID is made on every call. The same id goes to trackItemClick and to the
            // profile bundle's trackingId, which ties the two together.
            val itemTrackingId = UUID.randomUUID().toString()
            // The block runs with non-null copies of channel_id, model_tracking_id, item_position
            // and tt_medium. Its HomeMediaRowTracking result becomes value, which carries the
            // tracking fields into the profile bundle.
            NullableUtils.ifNotNull(channelId, trackingId, itemPosition, medium) { nonNullChannelId, nonNullTrackingId, nonNullItemPosition, nonNullMedium ->
                if (nonNullMedium == "media-row") {
                    tabletHomeRowDeeplinkTracker.trackItemClick(itemTrackingId, nonNullTrackingId, nonNullChannelId, nonNullItemPosition)
                }
                HomeMediaRowTracking(nonNullItemPosition, nonNullMedium, itemTrackingId)
            }
        } catch (ex: NumberFormatException) {
            Logger.e(LogTag.TABLET_HOMEROW, "Failed to parse query params, launch normally", ex)
            null
        }
        // Uses the full overload with forceProfile, collapse and safetyReport false and
        // trackDeeplinkLatency true. The original link string goes in as url.
        launchProfile(pathSegments.get(0), null, uri.toString(), false, false, false, true, trackingId = value?.itemTrackingId, itemPosition = value?.itemPosition, medium = value?.medium, scheduleId = null)
    }

    /**
     * Builds the VOD id from the second segment with a "v" prefix. For example, /videos/123 gives
     * "v123". A collection parameter takes precedence over a comment parameter, and the t position
     * applies to all three launch paths.
     */
    private fun routeVodDeeplink(pathSegments: ArrayList<String>, uri: Uri) {
        val vodId = "v" + pathSegments.get(1)
        val vodPosition = UrlUtils.parseHttpTimestampToMs(uri.getQueryParameter("t"))
        val collectionId = uri.getQueryParameter("collection")
        if (collectionId != null) {
            launchVodInCollection(vodId, collectionId, vodPosition)
            return
        }
        val chommentId = uri.getQueryParameter("comment")
        if (chommentId != null) {
            launchVodWithChomment(vodId, vodPosition, chommentId)
        } else {
            launchVod(vodId, vodPosition)
        }
    }

    // Flips a flag shared by all instances and returns its new value.
    private fun redirectToPassport(): Boolean {
        mRedirectToPassportForActivateFlow = mRedirectToPassportForActivateFlow xor true
        return mRedirectToPassportForActivateFlow
    }

    /**
     * Sends the URL, after addRedirectParams, to BrowserRouter, and passes launchMainActivity as a
     * function reference for the router to call.
     */
    private fun handleUnsupportedWithBrowser(uri: Uri) {
        browserRouter.launchBrowserWithUri(activity, deeplinkUrlHelper.addRedirectParams(uri), true, ::launchMainActivity)
    }

    /**
     * Handles only links whose first path segment is "passport-callback". It returns true only
     * when it has sent the user to the browser, and false otherwise, including after any
     * exception, so the caller can go on to treat the segment as a channel name.
     */
    public fun handleTwitchPrimePassportCallbackHack(firstPath: String?, uri: Uri): Boolean {
        if (!StringUtils.equals(firstPath, "passport-callback")) {
            return false
        } else {
            try {
                val uriStr = uri.toString()
                // Replacing the first "#" with "?" turns fragment parameters into query parameters
                // that getQueryParams can read. For example, /passport-callback#state=X becomes
                // /passport-callback?state=X.
                val callbackUri = Uri.parse(uriStr.replaceFirst("#", "?"))
                val params = UrlUtils.getQueryParams(callbackUri)
                val state = params.get("state")
                if (state != null) {
                    // state must be a JSON object. optString gives "" when next is absent, and
                    // Uri.parse("") has no scheme, so the check below fails and false is returned.
                    val next = JSONObject(state).optString("next")
                    val nextUri = Uri.parse(next)
                    val nextScheme = nextUri?.scheme?.lowercase(Locale.ROOT)
                    // The next target opens only when it contains "prime", uses http or https, and
                    // is on a Twitch host according to DeeplinkUrlHelper.
                    if (next.contains("prime") && nextUri != null && (nextScheme == "http" || nextScheme == "https") && deeplinkUrlHelper.isTwitchHost(nextUri)) {
                        handleUnsupportedWithBrowser(nextUri)
                        return true
                    }
                }
            } catch (ex: Exception) {
                Logger.e("handleTwitchPrimePassportCallback - exception thrown: ", ex)
            }
            return false
        }
    }

    private fun handleCustomProtocol(uri: Uri) {
        val host = uri.getHost()
        val pathSegments = uri.getPathSegments()
        if (host != null) {
            when (host) {
                "broadcast" -> {
                    val gameId = uri.getQueryParameter("game_id")
                    launchBroadcast(gameId)
                    return
                }
                "directory" -> {
                    // Only a single segment is used: "esports" opens esports, and anything else
                    // goes to launchVertical. Any other number of segments opens the main screen.
                    if (pathSegments.size == 1) {
                        val verticalName = pathSegments.get(0)
                        if (verticalName == "esports") {
                            launchEsports()
                            return
                        }
                        launchVertical(verticalName)
                        return
                    }
                    launchMainActivity()
                    return
                }
                "signup" -> {
                    launchSignup()
                    return
                }
                "stream" -> {
                    if (pathSegments.size == 1) {
                        val streamName = pathSegments.get(0)
                        launchStream(streamName, null, true, trackDeeplinkLatency = true)
                        return
                    } else if (pathSegments.size == 2 && pathSegments.get(1).toIntOrNull() != null) {
                        val streamName = pathSegments.get(0)
                        val channelIdSegment = pathSegments.get(1)
                        launchStream(streamName, channelIdSegment.toInt(), true, trackDeeplinkLatency = true)
                        return
                    } else {
                        launchMainActivity()
                        return
                    }
                }
                "game" -> {
                    // One segment opens the game on streams, and a second segment of exactly
                    // "videos" opens it on videos. Anything else opens the main screen.
                    if (pathSegments.isNotEmpty()) {
                        val gameName = pathSegments.get(0)
                        if (pathSegments.size == 1) {
                            launchGame(gameName, FilterableContentType.Streams)
                            return
                        } else if (pathSegments.size == 2 && pathSegments.get(1) == "videos") {
                            launchGame(gameName, FilterableContentType.Videos)
                            return
                        }
                    }
                    launchMainActivity()
                    return
                }
                "open" -> {
                    // The query parameters are checked in a fixed order, and the first one present
                    // wins: stream, game, channel, user, collection (with optional video), video
                    // (with optional comment), threadId with target, clip. A link with none of
                    // these opens the main screen.
                    val streamName = uri.getQueryParameter("stream")
                    if (streamName != null) {
                        try {
                            // A channelId that fails to parse lands in the catch, which opens the
                            // main screen instead of the stream.
                            val channelId = uri.getQueryParameter("channelId")?.toInt()
                            launchStream(streamName, channelId, uri.getBooleanQueryParameter("forceLaunchPlayer", false), trackDeeplinkLatency = true)
                        } catch (e: Exception) {
                            Logger.e("Failed to parse channelId: " + e.getLocalizedMessage())
                            launchMainActivity()
                        }
                    } else {
                        val gameName = uri.getQueryParameter("game")
                        if (gameName != null) {
                            launchGame(gameName, FilterableContentType.Streams)
                        } else {
                            val broadcasterName = uri.getQueryParameter("channel")
                            if (broadcasterName != null) {
                                launchProfile(broadcasterName, uri.getBooleanQueryParameter("forceProfile", false), uri.getBooleanQueryParameter("collapseProfileHeader", false))
                            } else {
                                val userName = uri.getQueryParameter("user")
                                if (userName != null) {
                                    launchProfile(userName, uri.getBooleanQueryParameter("forceProfile", false))
                                } else {
                                    val collectionId = uri.getQueryParameter("collection")
                                    if (collectionId != null) {
                                        val vodId = uri.getQueryParameter("video")
                                        if (vodId != null) {
                                            // The video parameter is used as the VOD id as-is,
                                            // without the "v" prefix that the https routes add.
                                            launchVodInCollection(vodId, collectionId, getVodPositionFromUriIfExists(uri))
                                        } else {
                                            launchCollection(collectionId)
                                        }
                                    } else {
                                        val vodId = uri.getQueryParameter("video")
                                        if (vodId != null) {
                                            val chommentId = uri.getQueryParameter("comment")
                                            if (chommentId != null) {
                                                launchVodWithChomment(vodId, getVodPositionFromUriIfExists(uri), chommentId)
                                            } else {
                                                launchVod(vodId, getVodPositionFromUriIfExists(uri))
                                            }
                                        } else {
                                            val threadId = uri.getQueryParameter("threadId")
                                            val otherUser = uri.getQueryParameter("target")
                                            // A whisper opens only when both threadId and target
                                            // are present. Otherwise the clip parameter is checked
                                            // next.
                                            if (threadId != null && otherUser != null) {
                                                launchWhisper(threadId, otherUser)
                                            } else {
                                                val clipSlugId = uri.getQueryParameter("clip")
                                                if (clipSlugId != null) {
                                                    launchClip(clipSlugId)
                                                } else {
                                                    launchMainActivity()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return
                }
                "login" -> {
                    launchLogin()
                    return
                }
                "video" -> {
                    // The single path segment is passed as the VOD id without a "v" prefix. Any
                    // other segment count opens the main screen.
                    if (pathSegments.size == 1) {
                        val vodId = pathSegments.get(0)
                        launchVod(vodId, getVodPositionFromUriIfExists(uri))
                        return
                    }
                    launchMainActivity()
                    return
                }
                "channel" -> {
                    if (pathSegments.isNotEmpty()) {
                        val streamName = pathSegments.get(0)
                        // An optional second segment becomes the profile scope. A scope of
                        // "schedule" makes the five-argument overload set forceProfile.
                        val profileScope = if (pathSegments.size > 1) pathSegments.get(1) else null
                        launchProfile(streamName, profileScope, null, false, null)
                        return
                    }
                    launchMainActivity()
                    return
                }
                "following" -> {
                    launchFollowed("activity_content")
                    return
                }
            }
            // Unknown custom hosts on a Twitch domain are retried as https links.
            if (deeplinkUrlHelper.isTwitchHost(uri)) {
                val uriStr = uri.toString()
                val web = uriStr.replaceFirst("ttv://", "twitch://")
                val httpUri = Uri.parse(web.replaceFirst("twitch://", "https://"))
                handleHttpUrl(httpUri, null, false)
            } else {
                launchMainActivity()
            }
            return
        }
        launchMainActivity()
    }

    /**
     * Looks up the regex by its label and requires it to match the whole string, as Regex.matches
     * does. A label with no entry in deeplinkMap returns false, so the labels here and in the
     * companion init must match exactly.
     */
    private fun matchesPattern(url: String, key: String): Boolean {
        val value = deeplinkMap.get(key)
        return (value != null && value.matches(url))
    }

    /**
     * Returns 0 when there is no t parameter. Otherwise it returns UrlUtils.parseHttpTimestampToMs
     * of that value.
     */
    private fun getVodPositionFromUriIfExists(uri: Uri): Int {
        if (uri.getQueryParameter("t") != null) {
            return UrlUtils.parseHttpTimestampToMs(uri.getQueryParameter("t"))
        } else {
            return 0
        }
    }

    private fun launchMainActivity() {
        intentRouterImpl.goToMain(activity, defaultBundle())
    }

    private fun launchBroadcast(gameId: String?) {
        val bundle: Bundle = defaultBundle()
        bundle.putString("gameId", gameId)
        intentRouterImpl.goToBroadcast(activity, bundle)
    }

    /**
     * Calls maybePreloadStream before the bundle is built. channelId is written only when known,
     * and delayLoadingHomeFragment is always true for stream launches.
     */
    private fun launchStream(streamName: String, channelId: Int?, forceLaunchPlayer: Boolean, launchPlayerChatOnly: Boolean = false, trackDeeplinkLatency: Boolean = false) {
        maybePreloadStream(channelId, streamName)
        val bundle: Bundle = defaultBundle()
        bundle.putString("streamName", streamName)
        if (channelId != null) {
            bundle.putInt("channelId", channelId)
        }
        bundle.putBoolean("forceLaunchPlayer", forceLaunchPlayer)
        bundle.putBoolean("launchPlayerChatOnly", launchPlayerChatOnly)
        bundle.putBoolean("trackDeeplinkLatency", trackDeeplinkLatency)
        bundle.putBoolean("delayLoadingHomeFragment", true)
        intentRouterImpl.goToStream(activity, bundle)
    }

    /**
     * VOD launches reuse the stream route, and defaultBundleForVod adds vodId and vodPosition.
     */
    private fun launchVod(vodId: String, vodPosition: Int) {
        intentRouterImpl.goToStream(activity, defaultBundleForVod(vodId, vodPosition))
    }

    private fun launchVodInCollection(vodId: String, collectionId: String, vodPosition: Int) {
        val bundle: Bundle = defaultBundleForVod(vodId, vodPosition)
        bundle.putString("collectionId", collectionId)
        intentRouterImpl.goToStream(activity, bundle)
    }

    private fun launchVodWithChomment(vodId: String, vodPosition: Int, chommentId: String) {
        val bundle: Bundle = defaultBundleForVod(vodId, vodPosition)
        bundle.putString("chommentId", chommentId)
        intentRouterImpl.goToStream(activity, bundle)
    }

    /**
     * Opens the profile with forceProfile and safetyReport true.
     */
    private fun forceLaunchProfileForSafetyReport(streamName: String) {
        launchProfile(streamName, null, null, true, false, true)
    }

    private fun launchProfile(streamName: String, forceProfile: Boolean) {
        launchProfile(streamName, null, null, forceProfile, false, false)
    }

    private fun launchProfile(streamName: String, forceProfile: Boolean, collapseProfileHeader: Boolean) {
        launchProfile(streamName, null, null, forceProfile, collapseProfileHeader, false)
    }

    /**
     * Derives forceProfile from the scope, true only for "schedule", and keeps collapse and safety
     * report false.
     */
    private fun launchProfile(streamName: String, profileScope: String?, url: String?, trackDeeplinkLatency: Boolean, scheduleId: String?) {
        launchProfile(streamName, profileScope, url, profileScope == "schedule", false, false, trackDeeplinkLatency, scheduleId = scheduleId)
    }

    /**
     * Every other profile overload ends here. The bundle's fromDeepLink is forced to true even
     * when the handler's field is false. The three tracking keys are added only when non-null,
     * while url, profileScope and scheduleId are written even when null.
     */
    private fun launchProfile(streamName: String, profileScope: String?, url: String?, forceProfile: Boolean, collapseProfileHeader: Boolean, safetyReport: Boolean, trackDeeplinkLatency: Boolean = false, trackingId: String? = null, itemPosition: Int? = null, medium: String? = null, scheduleId: String? = null) {
        maybePreloadStream(streamName = streamName)
        val bundle: Bundle = defaultBundle()
        bundle.putBoolean("fromDeepLink", true)
        bundle.putString("url", url)
        bundle.putString("channelName", streamName)
        bundle.putString("profileScope", profileScope)
        bundle.putBoolean("forceProfile", forceProfile)
        // The collapse flag is stored under the key "collapseActionBar".
        bundle.putBoolean("collapseActionBar", collapseProfileHeader)
        bundle.putBoolean("safetyReport", safetyReport)
        bundle.putBoolean("trackDeeplinkLatency", trackDeeplinkLatency)
        bundle.putString("scheduleId", scheduleId)
        if (trackingId != null) {
            bundle.putString("trackingId", trackingId)
        }
        if (itemPosition != null) {
            bundle.putInt("itemPosition", itemPosition)
        }
        if (medium != null) {
            bundle.putString("medium", medium)
        }
        bundle.putBoolean("delayLoadingHomeFragment", true)
        intentRouterImpl.goToProfile(activity, bundle)
    }

    private fun launchBrowse(contentType: FilterableContentType, tagId: String?) {
        val bundle: Bundle = defaultBundle()
        // The same "contentType" key holds a serialized FilterableContentType here and in
        // launchGame, but a plain string in launchFollowed.
        bundle.putSerializable("contentType", contentType)
        bundle.putString("tagId", tagId)
        intentRouterImpl.goToBrowse(activity, bundle)
    }

    private fun launchClip(clipId: String) {
        val bundle: Bundle = defaultBundle()
        bundle.putString("clipId", clipId)
        // Clips and collections also use the stream route and differ only in the bundle key they
        // set.
        intentRouterImpl.goToStream(activity, bundle)
    }

    private fun launchGame(game: String, contentType: FilterableContentType, tagId: String? = null) {
        val bundle: Bundle = defaultBundle()
        bundle.putString("game", game)
        bundle.putSerializable("contentType", contentType)
        bundle.putString("tagId", tagId)
        intentRouterImpl.goToGame(activity, bundle)
    }

    private fun launchGames() {
        intentRouterImpl.goToGamesList(activity, defaultBundle())
    }

    private fun launchChannels() {
        intentRouterImpl.goToBrowse(activity, defaultBundle())
    }

    private fun launchSubscriptions() {
        intentRouterImpl.goToSettingsSubscriptions(activity, defaultBundle())
    }

    private fun launchInventory() {
        intentRouterImpl.goToInventory(activity, defaultBundle())
    }

    /**
     * followed is one of the content strings chosen in the routing code, such as
     * "activity_content".
     */
    private fun launchFollowed(followed: String) {
        val bundle: Bundle = defaultBundle()
        bundle.putString("contentType", followed)
        intentRouterImpl.goToFollowing(activity, bundle)
    }

    private fun launchLogin() {
        intentRouterImpl.goToLogin(activity, defaultBundle())
    }

    private fun launchSignup() {
        intentRouterImpl.goToSignup(activity, defaultBundle())
    }

    private fun launchSearch() {
        intentRouterImpl.goToSearch(activity, defaultBundle())
    }

    private fun launchWhisper(threadId: String, otherUser: String) {
        val bundle: Bundle = defaultBundle()
        bundle.putString("threadId", threadId)
        bundle.putString("user", otherUser)
        intentRouterImpl.goToWhisper(activity, bundle)
    }

    private fun launchCollection(collectionId: String) {
        val bundle: Bundle = defaultBundle()
        bundle.putString("collectionId", collectionId)
        intentRouterImpl.goToStream(activity, bundle)
    }

    private fun launchDashboard() {
        // The creator-mode experiment decides whether dashboard links open creator mode or the
        // dashboard.
        if (creatorModeExperiment.isCreatorModeEnabled()) {
            intentRouterImpl.goToCreatorMode(activity, defaultBundle())
        } else {
            intentRouterImpl.goToDashboard(activity, defaultBundle())
        }
    }

    /**
     * Passes the intent's own extras to the router instead of defaultBundle, so the fromDeepLink
     * and fromBranchLink keys are not added here.
     */
    private fun launchSettingsConnections(extras: Bundle, uri: Uri) {
        intentRouterImpl.goToSettingsConnections(activity, extras, uri)
    }

    private fun launchSettingsNotifications() {
        intentRouterImpl.goToSettingsNotifications(activity, defaultBundle())
    }

    /**
     * Maps the path name through SupportedVertical. When no entry matches, nothing is launched and
     * no fallback screen opens.
     */
    private fun launchVertical(verticalName: String) {
        val verticalEntry = SupportedVertical.pathToSupportedVertical(verticalName)
        if (verticalEntry != null) {
            val bundle: Bundle = defaultBundle()
            bundle.putString("stringVerticalId", verticalEntry.verticalId)
            bundle.putString("categoryId", verticalEntry.categoryId)
            // The title is resolved to a string now, using the activity, because the bundle
            // carries text, not the resource id.
            bundle.putString("title", activity.getString(verticalEntry.titleStringRes))
            bundle.putString("stringVerticalItemPage", verticalEntry.itemPage)
            intentRouterImpl.goToVertical(activity, bundle)
        }
    }

    private fun launchEsports() {
        launchEsportsHelper(defaultBundle())
    }

    private fun launchEsports(game: String, categoryId: String) {
        val bundle: Bundle = defaultBundle()
        bundle.putString("categoryId", categoryId)
        bundle.putString("game", game)
        launchEsportsHelper(bundle)
    }

    private fun launchEsportsHelper(bundle: Bundle) {
        intentRouterImpl.goToEsports(activity, bundle)
    }

    /**
     * Each call returns a new Bundle, so helpers can add keys without affecting other launches. It
     * reads the flags at call time, so they must already be set for the current intent.
     */
    private fun defaultBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("fromDeepLink", fromDeepLink)
        bundle.putBoolean("fromBranchLink", fromBranchLink)
        return bundle
    }

    private fun defaultBundleForVod(vodId: String, vodPosition: Int): Bundle {
        val bundle: Bundle = defaultBundle()
        bundle.putString("vodId", vodId)
        bundle.putInt("vodPosition", vodPosition)
        return bundle
    }

    /**
     * Preloads only during a deep-link dispatch and only when the experiment enables it. A null
     * channel id becomes 0 and is passed along with the name.
     */
    private fun maybePreloadStream(channelId: Int? = null, streamName: String? = null) {
        if (fromDeepLink && streamPreloadExperiment.shouldPreloadOnDeeplink) {
            streamPreloader.loadStream(PartialStreamModel.fromChannelIdAndName(channelId ?: 0, streamName))
        }
    }

    companion object {
        /**
         * Lives in the companion, so every IntentHandler and every intent in the process shares
         * and flips the same value.
         */
        private var mRedirectToPassportForActivateFlow = false
        private val deeplinkMap: Map<String, Regex>

        init {
            val map = mutableMapOf<String, Regex>()
            map.put("twitch.tv", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/?\$"))
            map.put("clips.twitch.tv/embed?clip=<clipId>", Regex("^http(s)?://clips.twitch.tv/embed\\?.+/?(\\?.+)?\$"))
            map.put("clips.twitch.tv/<channelName>/<clipId>", Regex("^http(s)?://clips.twitch.tv/[^/]+/[^/]+/?(\\?.+)?\$"))
            map.put("clips.twitch.tv/<clipId>", Regex("^http(s)?://clips.twitch.tv/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/help", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/help/?(\\?.+)?"))
            map.put("twitch.tv/login", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/login/?(\\?.+)?"))
            map.put("twitch.tv/signup", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/signup/?(\\?.+)?"))
            map.put("twitch.tv/subscriptions", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/subscriptions/?(\\?.+)?"))
            map.put("twitch.tv/directory", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/?(\\?.+)?\$"))
            map.put("twitch.tv/live", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/live/?(\\?.+)?\$"))
            map.put("twitch.tv/search", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/search/?(\\?.+)?\$"))
            map.put("twitch.tv/dashboard", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/dashboard/?(\\?.+)?\$"))
            map.put("twitch.tv/activate", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/activate/?(\\?.+)?\$"))
            map.put("twitch.tv/inventory", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/inventory/?(\\?.+)?\$"))
            map.put("twitch.tv/directory/following", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/following/?(\\?.+)?\$"))
            map.put("twitch.tv/directory/all", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/all/?(\\?.+)?\$"))
            // The regex group removes the spaces from verticalPaths, while the key keeps them. The
            // key must stay identical to the one built in handleHttpUrl.
            map.put("twitch.tv/directory/{" + SupportedVertical.verticalPaths + '}', Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/(" + SupportedVertical.verticalPaths.replace(" ", "") + ")/?(\\?.+)?\$"))
            map.put("twitch.tv/directory/esports", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/esports/?(\\?.+)?\$"))
            map.put("twitch.tv/directory/esports/game/<game_name>/<category_id>", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/esports/game/[^/]+/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/{v | videos}/vodId", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/(v|videos)/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/<channelName>/{profile | videos | clips | watchparty | schedule}", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/[^/]+/(profile|videos|clips|watchparty|schedule)/?(\\?.+)?\$"))
            map.put("twitch.tv/<channelName>/report", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/[^/]+/report/?(\\?.+)?\$"))
            map.put("twitch.tv/<channelName>/squad", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/[^/]+/squad/?(\\?.+)?\$"))
            map.put("twitch.tv/<channelName>/commandcenter", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/[^/]+/commandcenter/?(\\?.+)?\$"))
            map.put("twitch.tv/<channelName>/chat", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/[^/]+/chat/?(\\?.+)?\$"))
            map.put("twitch.tv/collections/<collection_id>", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/collections/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/<channelName>/dashboard", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/[^/]+/dashboard/?(\\?.+)?\$"))
            map.put("twitch.tv/email-verification", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/email-verification/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/drops/inventory", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/drops/inventory/?(\\?.+)?\$"))
            map.put("twitch.tv/settings/connections", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/settings/connections/?(\\?.+)?\$"))
            map.put("twitch.tv/settings/notifications", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/settings/notifications/?(\\?.+)?\$"))
            // Matches anything after settings/, including queries, which is why the specific
            // settings routes are tested before it.
            map.put("twitch.tv/settings/*", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/settings/.+\$"))
            map.put("twitch.tv/directory/game/gameName/", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/game/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/directory/game/gameName?tl=<tag_id>", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/game/[^/]+\\?.+/?(\\?.+)?\$"))
            map.put("twitch.tv/directory/game/gameName/videos/*", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/game/[^/]+/videos/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/directory/following/{live | hosts | games}", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/following/(live|hosts|games)/?(\\?.+)?\$"))
            map.put("twitch.tv/directory/all/tags", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/all/tags/?(\\?.+)?\$"))
            map.put("twitch.tv/directory/all/tags/<tag_id>", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/all/tags/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/directory/tags/<tag_id>", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/directory/tags/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/{ <channelName> | video }/v/vod_id", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/[^/]+/v/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/<channelName>/videos/{all | archive | uploads}", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/[^/]+/videos/(all|archive|uploads)/?(\\?.+)?\$"))
            map.put("twitch.tv/<channelName>/{clip | clips}/<slug_id>", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/[^/]+/clip(s)?/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/{clip | clips}/<slug_id>", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/clip(s)?/[^/]+/?(\\?.+)?\$"))
            map.put("twitch.tv/streams/<broadcast_id>/channel/<channel_id>", Regex("^http(s)?://(www.|go.|m.)?twitch.tv/streams/[^/]+/channel/[^/]+/?(\\?.+)?\$"))
            // Copied to a read-only map, so the table can't change after init.
            deeplinkMap = map.toMap()
        }
    }
}
