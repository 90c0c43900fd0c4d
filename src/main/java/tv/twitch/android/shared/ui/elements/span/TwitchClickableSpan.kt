package tv.twitch.android.shared.ui.elements.span

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span drawn in the link colour without the underline of a plain [ClickableSpan].
 */
abstract class TwitchClickableSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
