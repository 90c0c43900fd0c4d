/*
 * Wraps the inflated contact-support layout. It looks up the description and button views and
 * fills the description from an HTML string resource at construction. The presenter can then
 * replace that text or supply the button's click action.
 */
package tv.twitch.android.shared.login.components.contactsupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.util.toHtmlSpanned

class ContactSupportViewDelegate constructor(
    context: Context,
    root: View,
) : BaseViewDelegate(context, root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            container: ViewGroup?,
        ): ContactSupportViewDelegate {

            // Passing false for attachToRoot uses the container's layout params but leaves adding
            // the view to the fragment.
            val view = inflater.inflate(
                R.layout.contact_support,
                container,
                false,
            )
            return ContactSupportViewDelegate(
                inflater.context,
                view,
            )
        }
    }

    private val contactSupportText: TextView = root.findViewById(R.id.contact_support_description)
    private val contactSupportButton: TextView = root.findViewById(R.id.contact_support_button)

    /**
     * Runs after the view properties above are set, since Kotlin runs initializers in declaration
     * order; this default text shows until setTextFromPrivileged overwrites it.
     */
    init {
        contactSupportText.text = context.getString(tv.twitch.android.core.strings.R.string.contact_support_description).toHtmlSpanned()
    }

    fun setTextFromPrivileged() {
        contactSupportText.text = context.getString(tv.twitch.android.core.strings.R.string.contact_support_description_privileged).toHtmlSpanned()
    }

    fun setListener(listener: () -> Unit) {
        contactSupportButton.setOnClickListener {
            listener()
        }
    }
}
