/*
 * Inflates the shared email-verified layout and renders both states of EmailVerifiedState. Each
 * state sets the title and the subtitle, and reveals one action button: the change-email button
 * for VerifiedInitialized and the done button for VerifiedSuccessfullyInitialized. A click on the
 * revealed button is pushed as ActionButtonClicked, which each presenter routes in its own way.
 */
package tv.twitch.android.shared.email.verified

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.email.R

class EmailVerifiedViewDelegate : RxViewDelegate<EmailVerifiedState, EmailVerifiedViewState> {
    /**
     * Property initializers run after the super constructor, so these lookups search the root
     * passed to it.
     */
    private val titleView: TextView = findView(R.id.email_verified_title)
    private val subTitleView: TextView = findView(R.id.email_verified_sub_title)

    constructor(context: Context, root: View) : super(context, root)
    /**
     * Inflates with attachToRoot set to false, so the container only supplies layout params and
     * the fragment returns contentView itself.
     */
    constructor(context: Context, container: ViewGroup?) : this(
        context,
        LayoutInflater.from(context)
            .inflate(R.layout.email_verified_view, container, false)
    )

    override fun render(state: EmailVerifiedState) {
        when (state) {
            is EmailVerifiedState.VerifiedInitialized -> {
                setUpUi(
                    state.title,
                    state.subTitle,
                    R.id.change_email_button
                )
            }
            is EmailVerifiedState.VerifiedSuccessfullyInitialized -> {
                setUpUi(
                    state.title,
                    state.subTitle,
                    R.id.done_button
                )
            }
        }
    }

    private fun setUpUi(title: String, subTitle: CharSequence?, button: Int) {
        titleView.text = title
        // A null subtitle, as when no username is known, collapses the view with GONE instead of
        // showing empty text.
        if (subTitle != null) {
            subTitleView.text = subTitle
        } else {
            subTitleView.visibility = View.GONE
        }
        // Only the button whose id is passed is made visible here. The other button keeps the
        // visibility the layout gives it.
        findView<TextView>(button).apply {
            visibility = View.VISIBLE
            setOnClickListener { pushEvent(EmailVerifiedViewState.ActionButtonClicked) }
        }
    }
}
