/*
 * Builds the AutoMod warning prompt shown over message input. The init block composes one styled
 * line: an AutoMod icon, the bold link-colored label, then the warning text. Callers attach edit
 * and send handlers and call updateActionsOrientation when the screen rotates, which lays the two
 * action buttons side by side or stacked. The nested Factory inflates the prompt layout and builds
 * the delegate with the inflater's context.
 */
package tv.twitch.android.shared.chat.automod

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import javax.inject.Inject

import tv.twitch.android.app.core.children
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.resources.R.drawable
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.chat.R

class AutoModCheerPromptViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {

    private val mainTextView = root.findViewById<TextView>(R.id.automod_text)
    private val actionsView = root.findViewById<LinearLayout>(R.id.automod_actions)
    private val editButton = root.findViewById<TextView>(R.id.edit_button)
    private val sendButton = root.findViewById<TextView>(R.id.send_button)

    init {
        val autoModText = context.getString(string.auto_mod)
        val infoText = context.getString(string.auto_mod_cheer_prompt_warning_text)
        // The leading character is replaced by the AutoMod icon below
        val spanContent = SpannableString(". $autoModText : $infoText")
        // The prefix ". " is two characters, so the label normally starts at index 2; a
        // 7-character label would span 2 to 9, end exclusive.
        val spanStart = spanContent.indexOf(autoModText)
        val spanEnd = spanStart + autoModText.length
        spanContent.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, color.text_link)),
            spanStart,
            spanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent.setSpan(
            StyleSpan(Typeface.BOLD),
            spanStart,
            spanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The image span covers only index 0 to 1, so it replaces the leading dot and leaves the
        // space before the label.
        spanContent.setSpan(
            ContextCompat.getDrawable(context, drawable.ic_automod)?.let { icon ->
                val size = mainTextView.lineHeight
                icon.setBounds(0, 0, size, size)
                ImageSpan(icon, ImageSpan.ALIGN_BASELINE)
            },
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mainTextView.text = spanContent
    }

    /**
     * Each call replaces any earlier listener on the button; the view argument is dropped so
     * callers get a plain callback.
     */
    fun setEditButtonCickListener(clickListener: () -> Unit) {
        editButton.setOnClickListener { clickListener() }
    }

    fun setSendButtonClickListener(clickListener: () -> Unit) {
        sendButton.setOnClickListener { clickListener() }
    }

    /**
     * Returning early when the orientation already matches avoids resetting every child's layout
     * params on repeated calls.
     */
    fun updateActionsOrientation(isLandscape: Boolean) {
        val newOrientation = if (isLandscape) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        if (actionsView.orientation == newOrientation) {
            return
        }
        actionsView.orientation = newOrientation
        val params = when (newOrientation) {
            LinearLayout.VERTICAL -> LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Zero width with weight 1 makes the buttons split the row equally in landscape.
            LinearLayout.HORIZONTAL -> LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            else -> LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        // Every child gets the same params instance, so all buttons share one size rule.
        actionsView.children().forEach { childView ->
            childView.layoutParams = params
        }

    }

    class Factory @Inject constructor(
        private val layoutInflater: LayoutInflater
    ) {
        fun create(
            container: ViewGroup? = null
        ): AutoModCheerPromptViewDelegate {
            // The optional container is passed straight to inflate; with null the inflated view is
            // returned unattached.
            val view = layoutInflater.inflate(R.layout.automod_message_input_prompt_view, container)
            val context = layoutInflater.context
            return AutoModCheerPromptViewDelegate(context, view)
        }
    }
}
