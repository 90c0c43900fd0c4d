/*
 * Binds the confirmation layout. It looks up the buttons and text views once, forwards Done and
 * Start Over clicks to the current listener, and fills the title, description and note from the
 * reset account. setArgs branches on the account type: email resets show an email title and
 * description and make the additional note visible, while phone resets show a phone title and
 * description and hide the note. create inflates the layout without attaching it to the container,
 * so the fragment can return it as its view.
 */
package tv.twitch.android.shared.login.components.forgotpassword.confirmation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.login.components.models.AccountType
import tv.twitch.android.shared.login.components.models.PasswordResetAccount
import tv.twitch.android.util.toHtmlSpanned
import tv.twitch.android.core.strings.R as commonR

class ForgotPasswordConfirmationViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {
    private var clickListener: ClickListener? = null
    private val doneButton: TextView = root.findViewById(R.id.done)
    private val startOverButton: TextView = root.findViewById(R.id.start_over)
    private val title: TextView = findView(R.id.title)
    private val confirmationDescription: TextView = root.findViewById(R.id.confirmation_description)
    private val additionalNote: TextView = findView(R.id.additional_note)

    interface ClickListener {
        fun onDoneClicked()
        fun onStartOverClicked()
    }

    init {
        // The listener is read when a click happens, so clicks that arrive before setListener has
        // been called are ignored.
        doneButton.setOnClickListener { clickListener?.onDoneClicked() }
        startOverButton.setOnClickListener { clickListener?.onStartOverClicked() }
    }

    fun setArgs(resetAccount: PasswordResetAccount, username: String?) {
        when (resetAccount.type) {
            AccountType.Email -> {
                title.setText(commonR.string.check_your_email)
                // A null username uses username_retrieve_confirm with the account value. Otherwise
                // password_retrieve_confirm is formatted with the value and the username, and if
                // toHtmlSpanned returns null, the username-only text is used instead.
                confirmationDescription.text = when (username) {
                    null -> context.getString(commonR.string.username_retrieve_confirm, resetAccount.value).toHtmlSpanned()
                    else -> context.getString(commonR.string.password_retrieve_confirm, resetAccount.value, username)
                        .run { toHtmlSpanned() ?: context.getString(commonR.string.username_retrieve_confirm, resetAccount.value).toHtmlSpanned() }
                }
                additionalNote.visibility = View.VISIBLE
            }
            AccountType.PhoneNumber -> {
                title.setText(commonR.string.check_your_phone)
                confirmationDescription.text = context.getString(
                    commonR.string.username_retrieve_by_phone_number_confirm,
                    resetAccount.value,
                ).toHtmlSpanned()
                // GONE, not INVISIBLE, so the hidden note takes up no layout space.
                additionalNote.visibility = View.GONE
            }
        }
    }

    fun setListener(listener: ClickListener) {
        clickListener = listener
    }

    companion object {
        fun create(inflater: LayoutInflater, container: ViewGroup?): ForgotPasswordConfirmationViewDelegate {
            return ForgotPasswordConfirmationViewDelegate(
                inflater.context,
                inflater.inflate(R.layout.forgot_password_confirm, container, false),
            )
        }
    }

}
