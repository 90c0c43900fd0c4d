/*
 * Hosts a web-based extension page in a WebView and relays between the page's JavaScript bridge
 * and native UI. The init block installs a JS interface and both web clients on the view delegate.
 * load then brings up the bundled HTML, either at once or after the user confirms access. When the
 * page finishes loading, the presenter starts the extension through the Bridge. After the page
 * reports it has loaded, the presenter follows its own active state: it toggles visibility and
 * feeds context and video stats only while active. Page requests for follow, bits, identity and
 * tracking become dialogs, toasts and analytics, and answers go back through executeJavascript
 * keyed by request id.
 */
package tv.twitch.android.shared.extensions

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Type
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.extensions.ExtensionViewModel
import tv.twitch.android.models.extensions.FollowModalRequestModel
import tv.twitch.android.models.extensions.UseBitsModalRequestModel
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.routing.routers.WebViewDialogRouter
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.player.models.VideoStats
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.addTo
import tv.twitch.android.util.ToastUtil

class ExtensionPresenter(
		private val activity: FragmentActivity,
		val viewDelegate: ExtensionViewDelegate,
		private val staticContextObservable: Observable<ExtensionStaticContext>,
		private val videoStatsObservable: Observable<VideoStats>,
		private val extensionUseBitsDialogPresenter: ExtensionUseBitsDialogPresenter,
		private val tracker: AnalyticsTracker,
		private val gson: Gson,
		private val locale: Locale,
		private val extensionMode: String,
		private val htmlReaderFactory: HtmlReader,
		private val toastUtil: ToastUtil,
		private val dialogRouter: DialogRouter,
		private val webViewDialogRouter: WebViewDialogRouter
) : BasePresenter() {

	companion object {
		/**
		 * Extension ids whose links open through an ACTION_VIEW intent instead of the in-app web
		 * view dialog; a null id never matches.
		 */
		private val whitelistedExtensionIdsForExternalLinks = setOf("7hoqd16sufw9f9h3swlkdt6lqdn3ud")
	}

	/**
	 * Set only by the first load call and never cleared, so the page-finished handler and link
	 * handling always see that first model.
	 */
	internal var extensionViewModel: ExtensionViewModel? = null
		private set

	/**
	 * Three states: null means the page has not yet reported identity, which suppresses the toast
	 * on its first report.
	 */
	var hasLinkedIdentity: Boolean? = null
		private set

	/**
	 * Read from assets on the first loadExtension call and cached for the presenter's lifetime.
	 */
	private val htmlPageAsString: String by lazy {
		htmlReaderFactory.readHtmlFileAsString(activity)
	}

	/**
	 * Holds only the context subscriptions, so clear() can drop them when inactive and stay
	 * reusable for the next active period, separate from the base presenter's disposables.
	 */
	private val contextDisposables = CompositeDisposable()

	/**
	 * Callbacks invoked by the page's JavaScript through ExtensionJsInterface.
	 */
	private val jsInterface = ExtensionJsInterface(object : ExtensionJsInterface.JsCallbacks {
		override fun onIdShareRequestModal() {
			if (isActive()) {
				// Present an alert dialog asking the user if they want to grant or revoke ID access
				val identityLinked = hasLinkedIdentity == true
				// Only an explicit true counts as linked; an unknown (null) state offers the grant
				// dialog.
				if (identityLinked) {
					// User has already confirmed sharing of ID access
					dialogRouter.showAlertDialog(
							activity,
							true,
							activity.getString(R.string.extensions_revoke_id_access_title, extensionViewModel?.extension?.name),
							activity.getString(R.string.extensions_id_access_body),
							activity.getString(R.string.extensions_revoke_permissions),
							activity.getString(R.string.cancel),
							{ _, _ ->
								// User selected 'revoke' so unlink identity
								unlinkUser()
							},
							null)
				} else {
					dialogRouter.showAlertDialog(
							activity,
							true,
							activity.getString(R.string.extensions_grant_id_access_title, extensionViewModel?.extension?.name),
							activity.getString(R.string.extensions_id_access_body),
							activity.getString(R.string.extensions_grant_permissions),
							activity.getString(R.string.cancel),
							{ _, _ ->
								// User selected 'grant access'
								linkUser()
							},
							null)
				}
			}
		}

		override fun onIdentityLinked(identityLinked: Boolean, identityLinkBackFromWeb: Boolean) {
			// Toasts appear only on a change from a known state: false to true shows "linked",
			// true to false shows "unlinked", and null to anything just records the value.
			if (hasLinkedIdentity == false && identityLinked) {
				toastUtil.showToast(activity.getString(R.string.extensions_user_id_linked))
			} else if (hasLinkedIdentity == true && !identityLinked) {
				toastUtil.showToast(activity.getString(R.string.extensions_user_id_unlinked))
			}
			hasLinkedIdentity = identityLinked
		}

		override fun onExtensionLoaded() {
			viewDelegate.setProgressVisibility(false)
			// Visibility tracking starts only after the page reports it is ready, so
			// Bridge.SetVisible and PostContext calls reach a loaded extension.
			registerVisibilityObserver()
		}

		override fun onTrackEvent(eventName: String, properties: String) {
			try {
				// Parse the JSON string into a HashMap since I need the key value pairs for tracking
				val props: HashMap<String, Any>? = gson.fromJson(properties, HashMap::class.java as Type)
				props?.let {
					tracker.trackEvent(eventName, it)
				}
			} catch (e: Exception) {
				Logger.e(LogTag.EXTENSION_PRESENTER, "Error tracking extension event", e)
			}
		}

		override fun onShowUseBitsSuccess(requestId: Int) {
			viewDelegate.showUseBitsSuccess(requestId)
		}

		override fun onFollowRequestModal(requestId: Int, jsonStringData: String) {
			// Parse the JSON to a FollowModalRequest
			val followModalRequest: FollowModalRequestModel? = try {
				gson.fromJson(jsonStringData, FollowModalRequestModel::class.java)
			} catch (e: Exception) {
				null
			}
			followModalRequest?.let {request ->
				if (isActive()) {
					// An already-following request gets a notice whose OK replies didFollow false
					// under the same requestId.
					if (request.options?.isFollowing == true) {
						// User is already following channel
						request.options?.let { options ->
							dialogRouter.showNoticeDialog(
									activity,
									true,
									activity.getString(R.string.extensions_already_following, options.channel),
									activity.getString(R.string.ok_confirmation),
									{_, _ ->
										viewDelegate.executeJavascript("Bridge.InvokeFollowRequestCallback($requestId, {didFollow: false, notifications: false});")
									}
							)
						}
					} else {
						// Both buttons reply under the same requestId, so the page always gets an
						// answer. The reply only reports the user's choice to the page.
						dialogRouter.showAlertDialog(
								activity,
								true,
								activity.getString(R.string.extensions_confirm_follow_title),
								activity.getString(R.string.extensions_confirm_follow_body, request.options?.channel),
								activity.getString(R.string.follow),
								activity.getString(R.string.cancel),
								{ _, _ ->
									// User selected 'follow'
									viewDelegate.executeJavascript("Bridge.InvokeFollowRequestCallback($requestId, {didFollow: true, notifications: false});")
								},
								{ _, _ ->
									// User canceled on the follow dialog
									viewDelegate.executeJavascript("Bridge.InvokeFollowRequestCallback($requestId, {didFollow: false, notifications: false});")
								})
					}
				}
			}
		}

		override fun onUseBitsRequestModal(requestId: Int, jsonStringData: String) {
			try {
				// Parse the JSON to a UseBitsModalRequest
				val useBitsModalRequest: UseBitsModalRequestModel? = gson.fromJson(jsonStringData, UseBitsModalRequestModel::class.java)
				// The bits presenter owns the dialog flow; its response model is serialized with
				// Gson and passed to the page as the callback argument.
				useBitsModalRequest?.let {request ->
					extensionUseBitsDialogPresenter.handleShowUserBitsDialogRequest(request) { useBitsModalResponseModel ->
						viewDelegate.executeJavascript("Bridge.InvokeUseBitsRequestCallback($requestId, ${gson.toJson(useBitsModalResponseModel)});")
					}
				}
			} catch (e: Exception) {
				// Parsing errors and errors thrown while starting the dialog land here and are
				// logged with the raw payload.
				Logger.e("Error parsing UseBitsModalRequestModel: $jsonStringData")
			}
		}

	})


	private val webChromeClient = object : WebChromeClient() {

		override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
			// Returning true marks the console message as handled after logging it.
			Logger.v(LogTag.EXTENSION_PRESENTER, "JS CONSOLE MSG - ${consoleMessage?.message()} - line : ${consoleMessage?.lineNumber()} in ${consoleMessage?.sourceId()}")
			return true
		}

		/**
		 * A hack to handleIntent when target _blank
		 */
		override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
			// We need to get the new url
			return if (view != null && view.hitTestResult?.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
				// Set up handler to get the new url from target _blank
				val handler = Handler(Looper.getMainLooper())
				// A message from a main-looper handler is handed to requestFocusNodeHref, which
				// puts the focused link's href under the "url" key of its data bundle.
				val newUrlMessage = handler.obtainMessage()
				// handleIntent the url from the new link message
				view.requestFocusNodeHref(newUrlMessage)
				val url = newUrlMessage.data.getString("url")
				url?.let { handleExternalLink(it) }
				true
			} else {
				// For other hits, the hit-test extra holds the link target. Returning false means
				// no new window is created, and the URL goes only to handleExternalLink.
				view?.hitTestResult?.extra?.let { handleExternalLink(it) }
				false
			}

		}

	}

	private val webViewClient = object : WebViewClient() {
		override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

		}

		// Runs after the bundled HTML loads. Legacy models are passed whole as JSON, and others as
		// separate quoted fields. A Locale of language "en" and country "US" gives the arguments
		// "en" and "US".
		override fun onPageFinished(view: WebView?, url: String?) {
			extensionViewModel?.let {
				if (it is ExtensionViewModel.LegacyExtensionViewModel) {
					viewDelegate.executeJavascript("Bridge.LoadExtension(\"$extensionMode\", \"${locale.language}\", \"${locale.country}\", ${gson.toJson(it)});")
				} else {
					viewDelegate.executeJavascript("Bridge.LoadMobileExtension(\"$extensionMode\", \"${locale.language}\", \"${locale.country}\", \"${it.authToken}\", \"${it.userId}\", \"${it.channelId}\", \"${it.extension.id}\", \"${it.extension.version}\");")
				}

			}
		}

		// Every non-null navigation is routed out of the WebView, and returning true keeps the
		// extension page in place. A null URL lets the WebView proceed.
		override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
			url?.let {
				handleExternalLink(it)
				return true
			}
			return false
		}
	}

	init {
		// Set the js interface and web client
		viewDelegate.addJavascriptInterface(jsInterface)
		// Installed at construction so both clients and the interface are in place before load can
		// put HTML in the view.
		viewDelegate.setWebClients(webViewClient, webChromeClient)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Clean up the js interface as well
		viewDelegate.removeJavascriptInterface(jsInterface)

		// Destroy the web view as well
		viewDelegate.destroyWebView()
	}

	fun load(extensionViewModel: ExtensionViewModel) {
		// Only the first call has any effect; later models, even different ones, are ignored.
		if (this.extensionViewModel == null) {
			this.extensionViewModel = extensionViewModel
			if (extensionViewModel.isReleasedExtension) {
				loadExtension()
			} else {
				// The first action accepts and loads the extension, and the second opens a help
				// page in the in-app web view dialog if the presenter is active.
				viewDelegate.showConfirmAccessView(
						{
							viewDelegate.hideConfirmAccessView()
							loadExtension()
						},
						{
							if (isActive()) {
								webViewDialogRouter.handleViewUrlIntent(activity, "https://help.twitch.tv/customer/portal/articles/2861187-how-to-use-extensions")
							}
						})
			}
		}
	}

	private fun handleExternalLink(url: String) {
		// The whitelisted path starts the activity without the isActive check that guards the
		// dialog path.
		if (isExtensionWhitelistedForExternalLinkHandling()) {
			val intent  = Intent()
			intent.setAction(Intent.ACTION_VIEW)
			intent.setData(Uri.parse(url))
			activity.startActivity(intent)
		} else {
			if (isActive()) {
				webViewDialogRouter.handleViewUrlIntent(activity, url, extensionViewModel?.extension?.name)
			}
		}
	}

	/**
	 * Whitelisted extensions open external links in the default browser instead of the in-app web view dialog.
	 */
	private fun isExtensionWhitelistedForExternalLinkHandling() : Boolean {
		return whitelistedExtensionIdsForExternalLinks.contains(extensionViewModel?.extension?.id)
	}

	private fun loadExtension() {
		viewDelegate.setProgressVisibility(true)
		// The fixed base URL gives the inline HTML an origin to load under.
		viewDelegate.loadWebView("https://localhost.twitch.tv", htmlPageAsString)
	}

	fun toggleGrantAccess() {
		// Null or false both lead to linking, so an unknown state is treated as not yet linked.
		if (hasLinkedIdentity == true) {
			unlinkUser()
		} else {
			// Have not granted access, so trigger the link user
			linkUser()
		}
	}

	private fun linkUser() {
		// Call into the javascript of the web view to link the user
		viewDelegate.executeJavascript("Bridge.LinkUser();")
	}

	private fun unlinkUser() {
		// Call into the javascript of the web view to unlink the user if user selects to revoke access
		viewDelegate.executeJavascript("Bridge.UnlinkUser();")
	}

	private fun registerVisibilityObserver() {
		// distinctUntilChanged stops a repeated state from re-sending SetVisible or subscribing
		// twice. An active sequence of true, true, false gives one registration followed by one
		// clear.
		addDisposable(onActiveObserver()
				.distinctUntilChanged()
				.subscribe {
					viewDelegate.executeJavascript("Bridge.SetVisible($it);")
					if (it == true) {
						registerContextObservers()
					} else if (it == false) {
						unregisterContextObservers()
					}
				})
	}

	private fun registerContextObservers() {
		// Each active period adds fresh subscriptions. Static context and video stats both go
		// through Bridge.PostContext, interleaved in arrival order.
		staticContextObservable.subscribe {context ->
			// Post the static context via the Bridge
			viewDelegate.executeJavascript("Bridge.PostContext(${gson.toJson(context)});")
		}.addTo(contextDisposables)

		videoStatsObservable.subscribe {videoStats ->
			// Send the video stats via the bridge
			viewDelegate.executeJavascript("Bridge.PostContext(${gson.toJson(videoStats)});")
		}.addTo(contextDisposables)
	}

	private fun unregisterContextObservers() {
		// Unsubscribe from the context observers
		contextDisposables.clear()
	}

	/**
	 * Holds the dependencies shared by every presenter, while create takes the per-instance
	 * streams, mode and bits presenter.
	 */
	class Factory @Inject constructor(private val activity: FragmentActivity,
									  private val tracker: AnalyticsTracker,
									  private val gson: Gson,
									  private val locale: Locale,
									  private val htmlReader: HtmlReader,
									  private val toastUtil: ToastUtil,
									  private val dialogRouter: DialogRouter,
									  private val webViewDialogRouter: WebViewDialogRouter) {

		fun create(parent: ViewGroup, staticContextObservable: Observable<ExtensionStaticContext>,
				   videoStatsObservable: Observable<VideoStats>, extensionMode: String,
				   extensionUseBitsDialogPresenter: ExtensionUseBitsDialogPresenter): ExtensionPresenter {
			val inflater = LayoutInflater.from(activity)
			// attachToRoot is false, so the inflated view is not added to parent here.
			val view = inflater.inflate(tv.twitch.android.shared.extensions.R.layout.panel_extension_view, parent, false)
			val delegate = ExtensionViewDelegate(activity, view)
			return ExtensionPresenter(activity, delegate, staticContextObservable, videoStatsObservable,
					extensionUseBitsDialogPresenter, tracker, gson, locale, extensionMode, htmlReader, toastUtil, dialogRouter, webViewDialogRouter)
		}

	}

	class HtmlReader @Inject constructor(buildConfig: IBuildConfig) {

		/**
		 * Each replace removes every occurrence of its suffix, so a name ending in _BETA loses
		 * only that suffix and the rest is used as the path segment in the coordinator URL.
		 */
		private val versionName: String = buildConfig.getVersionName()
			.replace("_DEBUG", "")
			.replace("_QA", "")
			.replace("_ALPHA", "")
			.replace("_BETA", "")
		private val BASE_COORDINATOR_URL: String = "https://coordinator.ext-twitch.tv/android/$versionName/extension-coordinator.umd.js"

		fun readHtmlFileAsString(activity: FragmentActivity): String {
			// AssetManager.open throws if the asset is missing. The reader is closed by use after
			// readText, and the placeholder is swapped for the coordinator URL.
			val inputStream = activity.assets.open("extension_container.html")
			val html = inputStream.bufferedReader().use{
				it.readText()
			}
			return html.replace("%%extension_coordinator_lib_url%%", BASE_COORDINATOR_URL)
		}

	}

}
