/*
 * Inflates the reactivation layout, fills its help text from an HTML string with tappable links,
 * renders the greeting from Loaded state, and turns reactivate button clicks into ButtonClicked
 * events for subscribers such as the presenter.
 */
package tv.twitch.android.login.reactivation

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.login.R
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class AccountReactivationViewDelegate private constructor(
        context: Context,
        view: View,
        private val spanHelper: ISpanHelper
) : RxViewDelegate<AccountReactivationViewState, AccountReactivationEvent>(context, view) {

    /**
     * Inflates without attaching to the container, leaving the parent to add the view.
     */
    constructor(context: Context, container: ViewGroup?, spanHelper: ISpanHelper)
            : this(context, LayoutInflater.from(context).inflate(R.layout.account_reactivation_view, container, false), spanHelper)

    private val greetingText: TextView =
            view.findViewById(R.id.greeting_text)
    private val helpText: TextView =
            view.findViewById(R.id.help_text)
    private val reactivateButton: Button =
            view.findViewById(R.id.reactivate_button)

    override fun render(state: AccountReactivationViewState) {
        when (state) {
            is AccountReactivationViewState.Loaded -> greetingText.text = context.getString(tv.twitch.android.core.strings.R.string.reactivation_greeting, state.username)
        }
    }

    /**
     * Must stay below the view lookups, because Kotlin runs property initializers and init blocks
     * in source order and this block reads helpText and reactivateButton.
     */
    init {
        helpText.text = HtmlCompat.fromHtml(context.getString(tv.twitch.android.core.strings.R.string.reactivation_help_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
        (context as? FragmentActivity)?.let {
            spanHelper.replaceClickableSpansWithTwitchURLSpans(it, helpText)
            helpText.movementMethod = LinkMovementMethod.getInstance()
        }
        reactivateButton.setOnClickListener { pushEvent(AccountReactivationEvent.ButtonClicked) }
    }
}
