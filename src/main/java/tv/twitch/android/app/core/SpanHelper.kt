/*
 * replaceClickableSpansWithTwitchURLSpans rewrites existing text through createUrlSpan, which can
 * also be called on its own. imageUrlToSpan returns its span at once and hands the picture to it
 * when Glide finishes loading.
 */
package tv.twitch.android.app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import javax.inject.Inject
import tv.twitch.android.models.webview.WebViewSource
import tv.twitch.android.routing.routers.WebViewDialogRouter
import tv.twitch.android.shared.ui.elements.span.CenteredImageSpan
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.shared.ui.elements.span.TwitchClickableSpan
import tv.twitch.android.shared.ui.elements.span.UrlDrawable

/**
 * Links in text open in the app's web view dialog instead of an outside browser; remote images
 * are drawn inline once loaded.
 */
class SpanHelper @Inject constructor(
    private val webViewDialogRouter: WebViewDialogRouter
) : ISpanHelper {

    override fun replaceClickableSpansWithTwitchURLSpans(activity: FragmentActivity, textView: TextView) {
        // A copy of the text, so the spans can be swapped before it is set back on the view in one
        // step.
        val text = SpannableString(textView.text)
        for (urlSpan in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(urlSpan)
            val end = text.getSpanEnd(urlSpan)
            // The old span's range and flags are kept, so the new span covers exactly the same
            // characters and behaves the same way at its edges.
            val flags = text.getSpanFlags(urlSpan)
            // Removed first so that only the new span handles a tap on this range.
            text.removeSpan(urlSpan)
            text.setSpan(createUrlSpan(urlSpan.url, activity, WebViewSource.Other, null), start, end, flags)
        }
        textView.text = text
        // Without LinkMovementMethod a TextView does not pass taps to its clickable spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The dialog shows the page's own title; [title] names the link for callers and is not
     * shown by the dialog router.
     */
    override fun createUrlSpan(url: String, activity: FragmentActivity, webViewSource: WebViewSource, title: String?): TwitchClickableSpan {
        return object : TwitchClickableSpan() {
            override fun onClick(widget: View) {
                webViewDialogRouter.showWebViewDialog(activity, url, webViewSource)
            }
        }
    }

    override fun imageUrlToSpan(context: Context, url: String): CenteredImageSpan {
        val urlDrawable = UrlDrawable(url)
        // The load is asynchronous and tied by Glide to the context's lifecycle; the span below is
        // returned before the image arrives.
        Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                urlDrawable.setDrawable(resource)
            }

            // Nothing is handed to the UrlDrawable when Glide clears the load.
            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
        return CenteredImageSpan(urlDrawable)
    }
}
