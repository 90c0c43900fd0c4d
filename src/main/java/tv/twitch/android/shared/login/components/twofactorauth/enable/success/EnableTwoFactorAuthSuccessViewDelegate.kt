/*
 * Shows the screen confirming that two-factor authentication is now on, and turns the user's taps
 * into events for a presenter. The primary button pushes OnDoneClicked. render fills the secondary
 * text from an annotated string resource, and a bold clickable span in that text pushes
 * OnAuthyClicked.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.success

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.core.strings.R as StringsR

class EnableTwoFactorAuthSuccessViewDelegate(
    context: Context,
    root: View,
    private val annotationSpanHelper: AnnotationSpanHelper = AnnotationSpanHelper(context)
) : RxViewDelegate<EnableTwoFactorAuthSuccessState, EnableTwoFactorAuthSuccessEvent>(context, root) {

    /**
     * The layout is inflated with attachToRoot false, so it is not added to group and the caller
     * places contentView.
     */
    constructor(context: Context, group: ViewGroup?) : this(
        context, LayoutInflater.from(context).inflate(R.layout.enable_two_factor_auth_success_view, group, false))

    private val secondaryBodyText: TextView = root.findViewById(R.id.download_authy_app_description)
    private val doneButton: View = root.findViewById(R.id.enable_two_factor_auth_success_primary_button)

    init {
        doneButton.setOnClickListener { pushEvent(EnableTwoFactorAuthSuccessEvent.OnDoneClicked) }
        // Clickable spans in a TextView only get taps when a LinkMovementMethod is set, so without
        // this the span's event would never fire.
        secondaryBodyText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun render(state: EnableTwoFactorAuthSuccessState) {
        // Initialized is the only case handled, and each render with it rebuilds the spannable and
        // replaces the whole text.
        when (state) {
            is EnableTwoFactorAuthSuccessState.Initialized -> setupBodyText()
        }
    }

    private fun setupBodyText() {
        // The map key must match the annotation name inside the string resource, or that part of
        // the text is neither bold nor clickable.
        val downloadAuthyAppText = annotationSpanHelper.createAnnotatedSpannable(
            StringsR.string.enable_two_factor_authentication_success_secondary_info_text_v2,
            mapOf(
                "authyAppStore" to AnnotationSpanArgType.BoldClickable { pushEvent(EnableTwoFactorAuthSuccessEvent.OnAuthyClicked) }))
        secondaryBodyText.text = downloadAuthyAppText
    }
}
