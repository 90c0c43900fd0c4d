/*
 * View for the education screen about turning on two-factor authentication. It inflates its
 * layout, makes the links in the body text tappable, and pushes OnEnableTwoFactorAuthClicked when
 * the enable button is tapped.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.education

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.login.components.R

class EnableTwoFactorAuthEducationViewDelegate constructor(
    context: Context,
    viewContainer: View
) :
    RxViewDelegate<EnableTwoFactorAuthEducationState, EnableTwoFactorAuthEducationEvent>(context, viewContainer) {
    /**
     * Any link spans in this text are drawn, but they only respond to taps once the
     * LinkMovementMethod set in init is installed.
     */
    private val primaryBodyText: TextView =
        viewContainer.findViewById(R.id.enable_two_factor_auth_edu_primary_body)
    /**
     * Declared as a TextView, so the view with this id must be a TextView or a subclass, or
     * construction fails with a ClassCastException.
     */
    private val enableButton: TextView =
        viewContainer.findViewById(R.id.enable_two_factor_auth_edu_primary_button)

    /**
     * The container defaults to null, and attachToRoot is false, so the caller must add
     * contentView to a parent itself.
     */
    constructor(context: Context, container: ViewGroup? = null) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.enable_two_factor_auth_education_view, container, false)
    )

    init {
        primaryBodyText.movementMethod = LinkMovementMethod.getInstance()
        enableButton.setOnClickListener { pushEvent(EnableTwoFactorAuthEducationEvent.OnEnableTwoFactorAuthClicked) }
    }

    override fun render(state: EnableTwoFactorAuthEducationState) {}
}
