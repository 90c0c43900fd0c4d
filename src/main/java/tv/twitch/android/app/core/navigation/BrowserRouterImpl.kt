/*
 * Opens URLs in an external app rather than this one, optionally warning first when the host is
 * not a Twitch host. String-resource and string inputs become a Uri and funnel into
 * launchBrowserWithUri. That method either shows a confirm dialog or goes straight to the
 * package-manager lookup. onBrowserFailureOrCancelled runs when the URL is null, the user cancels,
 * or no candidate activity starts.
 */
package tv.twitch.android.app.core.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.shared.navigation.util.DeeplinkUrlHelper
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class BrowserRouterImpl @Inject constructor(
    private val deeplinkUrlHelper: DeeplinkUrlHelper,
    private val annotationSpanHelper: AnnotationSpanHelper
) : BrowserRouter {
    override fun launchBrowserWithUrl(
        activity: FragmentActivity,
        @StringRes stringId: Int,
        showTwitchHostWarning: Boolean,
        onBrowserFailureOrCancelled: (() -> Unit)?,
        shouldPlayerEnterPiP: Boolean
    ) {
        // Resolves the resource to its text and treats it as the URL.
        launchBrowserWithUrl(
            activity,
            activity.getString(stringId),
            showTwitchHostWarning,
            onBrowserFailureOrCancelled,
            shouldPlayerEnterPiP
        )
    }

    override fun launchBrowserWithUrl(
        activity: FragmentActivity,
        url: String?,
        showTwitchHostWarning: Boolean,
        onBrowserFailureOrCancelled: (() -> Unit)?,
        shouldPlayerEnterPiP: Boolean
    ) {
        // A null url makes Uri.parse throw NullPointerException. That is reported through the
        // callback and nothing is launched.
        val uri: Uri? = try {
            Uri.parse(url)
        } catch (ex: NullPointerException) {
            onBrowserFailureOrCancelled?.invoke()
            null
        }

        uri?.let {
            launchBrowserWithUri(activity, uri, showTwitchHostWarning, onBrowserFailureOrCancelled, shouldPlayerEnterPiP)
        }
    }

    override fun launchBrowserWithUri(
        activity: FragmentActivity,
        uri: Uri,
        showTwitchHostWarning: Boolean,
        onBrowserFailureOrCancelled: (() -> Unit)?,
        shouldPlayerEnterPiP: Boolean
    ) {
        // The warning needs both the caller's request and a host that deeplinkUrlHelper does not
        // recognise; otherwise the lookup runs directly.
        if (showTwitchHostWarning && !deeplinkUrlHelper.isTwitchHost(uri)) {
            showTwitchDialogForBrowserWithUri(activity, uri, onBrowserFailureOrCancelled, shouldPlayerEnterPiP)
        } else {
            queryPackageManagerForBrowserIntent(activity, uri, onBrowserFailureOrCancelled, shouldPlayerEnterPiP)
        }
    }

    private fun showTwitchDialogForBrowserWithUri(
        activity: FragmentActivity,
        uri: Uri,
        onBrowserFailureOrCancelled: (() -> Unit)?,
        shouldPlayerEnterPiP: Boolean
    ) {
        // Confirm dismisses the dialog and continues to the lookup. Cancel dismisses it and
        // reports through the callback, so each button ends in exactly one outcome.
        TwitchAlertDialog.create(
            context = activity,
            title = activity.getString(tv.twitch.android.core.strings.R.string.careful),
            body = annotationSpanHelper.createAnnotatedSpannable(
                tv.twitch.android.core.strings.R.string.browser_link_disclaimer,
                mapOf("targetUrl" to AnnotationSpanArgType.Bold),
                uri.toString()
            ),
            positiveButtonModel = TwitchAlertDialogButtonModel.Default(
                activity.getString(tv.twitch.android.core.strings.R.string.confirm),
                onClickAction = {
                    it.dismiss()
                    queryPackageManagerForBrowserIntent(activity, uri, onBrowserFailureOrCancelled, shouldPlayerEnterPiP)
                }
            ),
            negativeButtonModel = TwitchAlertDialogButtonModel.Default(
                activity.getString(tv.twitch.android.core.strings.R.string.cancel),
                onClickAction = {
                    it.dismiss()
                    onBrowserFailureOrCancelled?.invoke()
                }
            )
        ).show()
    }

    private fun queryPackageManagerForBrowserIntent(
        activity: FragmentActivity,
        uri: Uri,
        onBrowserFailureOrCancelled: (() -> Unit)?,
        shouldPlayerEnterPiP: Boolean
    ) {
        // The same intent object is reused for the query and for every launch attempt.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // This fixed https URI only serves to find which activities handle web links. The real
            // uri is set per candidate below.
            data = Uri.parse("https://www.example.com")
            // FLAG_ACTIVITY_NEW_TASK when the player should enter PiP, otherwise
            // FLAG_ACTIVITY_NO_USER_ACTION.
            flags = if (shouldPlayerEnterPiP) Intent.FLAG_ACTIVITY_NEW_TASK else Intent.FLAG_ACTIVITY_NO_USER_ACTION
        }

        // MATCH_DEFAULT_ONLY limits results to activities that accept the default category, as
        // startActivity requires for implicit intents.
        val resolvedActivities = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        var webBrowserLaunched = false
        for (resolvedActivity in resolvedActivities) {
            if (resolvedActivity.activityInfo.packageName == activity.packageName) {
                // Skip this app itself, opening it here would loop back into the browser router
                continue
            }

            // Swaps in the real uri and pins the candidate's package, so startActivity targets
            // that app alone.
            intent.apply {
                data = uri
                setPackage(resolvedActivity.activityInfo.packageName)
            }

            // ActivityNotFoundException moves on to the next candidate. The first successful start
            // sets the flag and breaks out.
            try {
                activity.startActivity(intent)
                webBrowserLaunched = true
            } catch (ex: ActivityNotFoundException) {
                // Nothing to do here, try for another result from queryIntentActivities
                continue
            }
            break
        }

        // Reached without a launch when the list is empty, holds only this app, or every start
        // failed. For example, three candidates that all throw leave the flag false.
        if (!webBrowserLaunched) {
            onBrowserFailureOrCancelled?.invoke()
        }
    }

    companion object
}
