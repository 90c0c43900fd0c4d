/*
 * Holds the email input and its submit button. A text listener enables the button only while the
 * input is non-empty. create inflates the layout without attaching it, and setSubmitListener
 * passes the current text to the caller on each click.
 */
package tv.twitch.android.shared.login.components.forgotpassword.priviledgeduser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.login.components.util.addListeners
import tv.twitch.android.shared.ui.elements.util.KeyboardManager

class ForgotPasswordPrivilegedUserViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {

    private val input: EditText = root.findViewById(R.id.input)
    private val submit: TextView = root.findViewById(R.id.submit_email)
    init {
        // A null query leaves the enabled state unchanged. Typing "a" enables the button, and
        // deleting back to "" disables it again.
        input.addListeners(onTextChanged = { query ->
            if (query != null) {
                submit.isEnabled = query.isNotEmpty()
            }
        })
    }

    fun requestFocus() {
        input.requestFocus()
        KeyboardManager.showKeyboard(input)
    }

    companion object {
        fun create(inflater: LayoutInflater, container: ViewGroup?): ForgotPasswordPrivilegedUserViewDelegate {
            // The view is not attached here because the fragment returns it from onCreateView and
            // the fragment system adds it to the container.
            val root = inflater.inflate(R.layout.forgot_password_privileged_user_email, container, false)
            return ForgotPasswordPrivilegedUserViewDelegate(inflater.context, root)
        }
    }

    fun setSubmitListener(clickCallback: (email: String) -> Unit) {
        // The text is read at click time, so the callback gets the current contents. Calling this
        // again replaces the earlier listener.
        submit.setOnClickListener { clickCallback(input.text.toString()) }
    }
}
