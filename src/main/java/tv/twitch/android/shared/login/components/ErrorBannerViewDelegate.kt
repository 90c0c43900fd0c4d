/*
 * Shows an error banner with a title and an optional subtitle, taken either from string resource
 * ids or from strings. The resource overload only resolves the text and calls the string overload.
 * The string overload hides the subtitle when it has no content. Otherwise it sets the subtitle as
 * plain text, or as parsed HTML with tappable links.
 */
package tv.twitch.android.shared.login.components

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class ErrorBannerViewDelegate(
    context: Context,
    view: View,
    private val twitchUrlSpanHelper: ISpanHelper
) : BaseViewDelegate(context, view) {

    private val errorBannerTitle: TextView
    private val errorBannerSubtitle: TextView

    constructor(context: Context, twitchUrlSpanHelper: ISpanHelper, viewGroup: ViewGroup? = null) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.error_banner_view, viewGroup, false),
        twitchUrlSpanHelper
    )

    init {
        errorBannerTitle = view.findViewById(R.id.error_title)
        errorBannerSubtitle = view.findViewById(R.id.error_subtitle)
    }

    fun bindErrorBanner(titleStringRes: Int, subtitleStringRes: Int?, isHtml: Boolean = false) {
        val titleString = context.getString(titleStringRes)
        // A null id gives a null subtitle, which hides the subtitle view.
        val subtitleString = subtitleStringRes?.let { context.getString(it) }
        bindErrorBanner(titleString, subtitleString, isHtml)
    }

    fun bindErrorBanner(titleString: String, subtitleString: String?, isHtml: Boolean = false) {
        errorBannerTitle.text = titleString

        when {
            // Blank also counts as no content, so a subtitle of " " hides the view just as null
            // does.
            subtitleString.isNullOrBlank() -> {
                errorBannerSubtitle.visibility = View.GONE
            }
            else -> {
                errorBannerSubtitle.visibility = View.VISIBLE

                if(isHtml) {
                    errorBannerSubtitle.text = Html.fromHtml(subtitleString)
                    // Span replacement needs a FragmentActivity; with any other context the spans
                    // from the HTML parse are left as they are.
                    val activity = context as? FragmentActivity
                    activity?.run {
                        twitchUrlSpanHelper.replaceClickableSpansWithTwitchURLSpans(this, errorBannerSubtitle)
                    }
                    // This is set even when the spans were not replaced, so links from the HTML
                    // stay tappable.
                    errorBannerSubtitle.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    errorBannerSubtitle.text = subtitleString
                }
            }
        }
    }
}
