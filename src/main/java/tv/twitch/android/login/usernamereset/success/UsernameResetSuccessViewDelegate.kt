/*
 * Renders the success screen: a body text that embeds the username and a login button whose clicks
 * become OnLoginButtonClicked events for the presenter.
 */
package tv.twitch.android.login.usernamereset.success

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.login.R
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.core.strings.R as StringsR

class UsernameResetSuccessViewDelegate constructor(
    context: Context,
    root: View
) : RxViewDelegate<
        UsernameResetSuccessState,
        UsernameResetSuccessEvent
        >(
    context,
    root
) {

    private val primaryBody: TextView = findView(R.id.username_reset_success_primary_body)
    private val loginButton: View = findView(R.id.username_reset_success_login_button)

    private val annotationSpanHelper = AnnotationSpanHelper(context)

    // Inflates with attachToRoot false, so the root comes back unattached and the caller adds it;
    // the container only supplies layout params.
    constructor(context: Context, container: ViewGroup? = null) : this(
        context,
        LayoutInflater.from(context).inflate(
            R.layout.user_name_reset_success_view,
            container,
            false
        )
    )

    override fun render(state: UsernameResetSuccessState) {
        when (state) {
            is UsernameResetSuccessState.Initialized -> {
                setupViews(state.username)
            }
        }
    }

    // Running this again for another Initialized state does not stack handlers, because
    // setOnClickListener replaces any earlier listener.
    private fun setupViews(username: String) {
        // The "username" annotation key in the string resource is mapped to Bold, and the username
        // is passed as the value for it.
        primaryBody.text = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.username_reset_success_body,
            mapOf(
                "username" to AnnotationSpanArgType.Bold
            ), username
        )
        loginButton.setOnClickListener {
            pushEvent(UsernameResetSuccessEvent.OnLoginButtonClicked)
        }
    }
}
