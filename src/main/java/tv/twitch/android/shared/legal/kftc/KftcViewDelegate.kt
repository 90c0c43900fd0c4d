/*
 * Inflates the disclaimer layout and fills its content and footer text views. Both constructors
 * are private, so instances come only from Factory, and bind receives the texts built by
 * KftcPresenter.
 */
package tv.twitch.android.shared.legal.kftc

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.legal.R

class KftcViewDelegate private constructor(
    context: Context,
    view: View
) : BaseViewDelegate(context, view) {

    private val content: TextView
    private val footer: TextView

    private constructor(context: Context, container: ViewGroup? = null) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.kftc_view, container, false)
    )

    init {
        content = view.findViewById(R.id.kftc_content)
        footer = view.findViewById(R.id.kftc_footer)
    }

    fun bind(contentText: CharSequence, footerText: CharSequence, applyLineSpacing: Boolean) {
        // Sets a 1.2 line multiplier with no added spacing; nothing resets it, so a later call
        // with false keeps the earlier spacing.
        if (applyLineSpacing) content.setLineSpacing(0.0f, 1.2f)
        content.text = contentText
        // Without this movement method, the clickable spans in the footer would not react to taps.
        footer.movementMethod = LinkMovementMethod.getInstance()
        footer.text = footerText
    }

    class Factory @Inject constructor() {

        fun create(context: Context) : KftcViewDelegate {
            // Inflates with no parent, so the caller must attach the returned view itself.
            return KftcViewDelegate(context)
        }
    }

    companion object
}
