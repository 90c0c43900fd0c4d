/*
 * Shows a full-screen dialog whose web view loads a subscription page from the "url" argument and
 * sorts link taps. A navigation to the twitch.tv host counts as a finished subscription and closes
 * the dialog. Mailto, tel and help.xsolla.com links ask the user before opening outside the app.
 * show() copies the channel id, name and emote ids from the arguments and logs a payment prompt.
 * onCreateView and onDismiss act only when show() has set a channel name, so show() must run
 * first. On dismissal the fragment restores orientation and offers a success dialog, either at
 * once or after a subscription check.
 */
package tv.twitch.android.shared.subscriptions.web

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.WebSettingsUtil
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager
import tv.twitch.android.util.safeSubscribe

/**
 * Argument keys read in show(); the "title" and "url" keys are read as literals in onCreateView.
 */
private const val CHANNEL_ID_ARGUMENT = "channelId"
private const val CHANNEL_NAME_ARGUMENT = "channelName"
private const val EMOTE_IDS_ARGUMENT = "subscriberEmotes"

class SubscriptionWebViewFragment : TwitchDaggerDialogFragment() {
    @Inject lateinit var tracker: WebSubscriptionTracker
    @Inject lateinit var userSubscriptionsManager: UserSubscriptionsManager

    /**
     * Null until show() reads the arguments; a null name skips the web view setup and the
     * dismissal handling.
     */
    private var channelName: String? = null
    private var channelId: Int? = null

    private val disposables = CompositeDisposable()

    /**
     * Passed unchanged to the success dialog and may stay null if the argument is absent.
     */
    private var emoteIds: ArrayList<String>? = null

    /**
     * Set to true only by a navigation to the twitch.tv host; onDismiss uses it to skip the
     * subscription lookup.
     */
    var didSuccessfullySubscribe: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window is stretched to match the parent when the dialog is shown, so it fills the
        // screen.
        dialog.setOnShowListener {
            val window = this.dialog?.window
            if (activity != null && window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT)
            }
        }
        dialog.window?.attributes?.windowAnimations = ResourcesR.style.SlideUpDialog
        // Locks the activity to portrait; onDismiss calls resetOrientation to undo this.
        Experience.getInstance().setDeviceOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false)
        return dialog
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        val shown: Int = super.show(transaction, tag)
        arguments?.let {
            // getInt gives 0 when the key is missing, so channelId is set to a non-null value
            // whenever arguments exist.
            val channelId = it.getInt(CHANNEL_ID_ARGUMENT)
            val channelName = it.getString(CHANNEL_NAME_ARGUMENT)
            this.channelId = channelId
            this.channelName = channelName
            emoteIds = it.getStringArrayList(EMOTE_IDS_ARGUMENT)

            if (channelName != null) {
                tracker.subscriptionPaymentPrompt(channelName, channelId)
            }
        }
        return shown
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root: View = inflater.inflate(R.layout.fragment_subscription_web_view, container, false)
        // exit button
        root.findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
        // title label
        root.findViewById<TextView>(R.id.title).text = arguments?.getString("title")

        // Without a channel name the view has only the title and the cancel button, and no page is
        // loaded.
        channelName?.let {
            // loading progress bar
            val progressBar: ProgressBar = root.findViewById(R.id.loading_indicator)
            // web view
            val webView: WebView = root.findViewById(R.id.web_view)
            // Enables cookies, including third-party cookies for this web view, before any page is
            // loaded.
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(webView, true)
            }

            val url = arguments?.getString("url")
            webView.settings.apply {
                // Runs before the assignments below, so any setting it also touches ends with the
                // value set here.
                WebSettingsUtil.securityHarden(this)
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = true
            }

            // The progress bar is shown at each page start and hidden at each page finish,
            // including for redirects.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    progressBar.visibility = View.GONE
                }

                // Returning true stops the web view from loading the URL; returning false lets it
                // load in place.
                override fun shouldOverrideUrlLoading(view: WebView?, loadingUrl: String?): Boolean {

                    val uri: Uri? = if (loadingUrl != null) {
                        Uri.parse(loadingUrl)
                    } else {
                        null
                    }
                    val scheme = uri?.scheme
                    val host = uri?.host
                    val hostActivity = activity
                    when {
                        scheme != null && host != null && host == "twitch.tv" -> {
                            // dismiss fragment when we navigate back to embedded twitch page
                            didSuccessfullySubscribe = true
                            dismiss()
                            return true
                        }
                        // Without an activity no dialog can be built, so mailto, tel and help
                        // links just load in the web view.
                        hostActivity == null -> return false
                        // The user confirms first; the untouched URL then goes to an ACTION_VIEW
                        // intent.
                        scheme != null && scheme == "mailto" -> { // use case: email support link
                            AlertDialog.Builder(hostActivity)
                                    .setCancelable(true)
                                    .setTitle(StringsR.string.email_customer_support)
                                    .setMessage(StringsR.string.you_will_be_taken_out_email)
                                    .setPositiveButton(getString(StringsR.string.leave_twitch).toUpperCase(Locale.getDefault())) { _, _ ->
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(loadingUrl)
                                        hostActivity.startActivity(intent)
                                    }
                                    .setNegativeButton(getString(StringsR.string.cancel).toUpperCase(Locale.getDefault()), null)
                                    .show()

                            return true
                        }
                        scheme != null && scheme == "tel" -> { // use case: phone number link
                            // A non-null scheme implies loadingUrl was non-null, so the !! holds.
                            // The number is everything after the first "tel:": "tel:123" gives
                            // index 0 + 4 and yields "123".
                            val phoneNumber = loadingUrl!!.substring(loadingUrl.indexOf("tel:") + 4)
                            AlertDialog.Builder(hostActivity)
                                    .setCancelable(true)
                                    .setMessage(getString(StringsR.string.call_number, phoneNumber))
                                    .setPositiveButton(getString(StringsR.string.yes_prompt).toUpperCase(Locale.getDefault())) { _, _ ->
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(loadingUrl)
                                        hostActivity.startActivity(intent)
                                    }
                                    .setNegativeButton(getString(StringsR.string.no_prompt).toUpperCase(Locale.getDefault()), null)
                                    .show()

                            return true
                        }
                        // Matches only on host, so any scheme pointing at this help host triggers
                        // the prompt.
                        host != null && host == "help.xsolla.com" -> { // use case: xsolla help link
                            AlertDialog.Builder(hostActivity)
                                    .setCancelable(true)
                                    .setMessage(StringsR.string.you_will_be_taken_out_of_twitch)
                                    .setPositiveButton(getString(StringsR.string.yes_prompt).toUpperCase(Locale.getDefault())) { _, _ ->
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(loadingUrl)
                                        hostActivity.startActivity(intent)
                                    }
                                    .setNegativeButton(getString(StringsR.string.no_prompt).toUpperCase(Locale.getDefault()), null)
                                    .show()

                            return true
                        }
                        else -> return false
                    }
                }
            }

            // A missing url leaves the configured web view blank.
            if (url != null) {
                webView.loadUrl(url)
            }
        }

        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the portrait lock set in onCreateDialog.
        Experience.getInstance().resetOrientation(activity)
        channelName?.let { _ ->
            val channelId = channelId ?: return
            val emoteIds = emoteIds
            // With no fragment manager no follow-up dialog can be shown.
            val supportFragmentManager = this.fragmentManager ?: return
            if (didSuccessfullySubscribe) {
                SubscribeSuccessDialog.showNewInstanceWithFragmentManager(false, emoteIds, supportFragmentManager)
            } else {
                // Runs the lookup on the io scheduler and shows the dialog on the main thread. Any
                // emitted value shows the success dialog with true as its first argument. The
                // disposable is kept so onDestroy can cancel a pending lookup.
                val disposable = userSubscriptionsManager.isSubscribed(channelId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .safeSubscribe {
                            SubscribeSuccessDialog.showNewInstanceWithFragmentManager(true, emoteIds, supportFragmentManager)
                        }
                disposables.add(disposable)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any subscription lookup still running from onDismiss; a disposed
        // CompositeDisposable also disposes anything added later at once.
        disposables.dispose()
    }

    companion object {}
}
