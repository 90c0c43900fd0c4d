/*
 * Shows an in-app notification with a title, a subtitle and an optional action button. The Factory
 * inflates the generic text layout, wraps it in this delegate and renders the given text at once,
 * so callers get a ready view. A button click is pushed as ActionButtonClicked to whoever observes
 * this delegate's events.
 */
package tv.twitch.android.shared.ui.inapp.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import javax.inject.Inject

class GenericTextAppNotificationViewDelegate(
        context: Context,
        root: View
) : BaseInAppNotificationViewDelegate(context, root) {

    class GenericTextNotificationState(
            val title: String,
            val subTitle: String,
            val actionButtonText: String?
    ) : InAppNotificationState

    private val titleView = findView<TextView>(R.id.in_app_notification_title)
    private val subtitleView = findView<TextView>(R.id.in_app_notification_subtitle)
    private val actionButtonView = findView<TextView>(R.id.in_app_action_button)

    /**
     * Any state other than GenericTextNotificationState is ignored, and the views keep what they
     * showed before.
     */
    override fun render(state: InAppNotificationState) {
        if (state is GenericTextNotificationState) {
            bind(state)
        }
    }

    private fun bind(state: GenericTextNotificationState) {
        titleView.text = state.title
        subtitleView.text = state.subTitle
        // A null action text goes to setTextAndVisibilityIfValid as is, and the click listener
        // below is set either way.
        actionButtonView.setTextAndVisibilityIfValid(state.actionButtonText)
        actionButtonView.setOnClickListener { pushEvent(InAppNotificationEvent.ActionButtonClicked) }
    }

    class Factory @Inject constructor() {
        fun createGenericInAppNotification(
                context: Context,
                title: String,
                subTitle: String,
                actionButtonText: String? = null
        ): GenericTextAppNotificationViewDelegate {
            // Inflated without a parent, so the notification container can add it to its content
            // area when it is shown.
            val contentView = LayoutInflater.from(context)
                    .inflate(R.layout.in_app_notification_generic_text, null, false)

            val viewDelegate = GenericTextAppNotificationViewDelegate(context, contentView)
            viewDelegate.render(GenericTextNotificationState(title, subTitle, actionButtonText))
            return viewDelegate
        }
    }
}
