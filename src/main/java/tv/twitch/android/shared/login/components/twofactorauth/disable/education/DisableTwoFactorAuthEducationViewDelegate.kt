/*
 * View for the education screen about disabling two-factor authentication. It inflates its layout,
 * or uses a root it is given, and turns taps on its two buttons into
 * DisableTwoFactorAuthEducationEvent values passed to pushEvent. As a
 * TwoFactorAuthFailureHandler.ErrorDisplay, it shows failure messages as long, error-styled
 * snackbars.
 */
package tv.twitch.android.shared.login.components.twofactorauth.disable.education

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import tv.twitch.android.app.core.setupForError
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthFailureHandler

class DisableTwoFactorAuthEducationViewDelegate constructor(
    context: Context,
    root: View
) : RxViewDelegate<DisableTwoFactorAuthEducationState, DisableTwoFactorAuthEducationEvent>(context, root), TwoFactorAuthFailureHandler.ErrorDisplay {

    /**
     * Each id looked up here must exist in the root view, because the lookups run once during
     * construction.
     */
    private val disableButton: View = root.findViewById(R.id.disable_two_factor_auth_edu_primary_button)
    private val dismissButton: View = root.findViewById(R.id.disable_two_factor_auth_edu_secondary_button)
    private val viewContainer: View = root.findViewById(R.id.disable_two_factor_auth_edu_container)

    /**
     * Inflates with attachToRoot false, so container only supplies layout params and can be null;
     * the caller still has to add contentView to a parent.
     */
    constructor(context: Context, container: ViewGroup? = null) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.disable_two_factor_auth_edu_view, container, false)
    )

    init {
        // The primary button moves on with disabling, and the secondary button dismisses the
        // screen.
        disableButton.setOnClickListener { pushEvent(DisableTwoFactorAuthEducationEvent.OnDisableNextButtonClicked) }
        dismissButton.setOnClickListener { pushEvent(DisableTwoFactorAuthEducationEvent.OnDismissButtonClicked) }
    }

    override fun render(state: DisableTwoFactorAuthEducationState) {
    }

    /**
     * The snackbar is anchored to viewContainer so it has a view to show inside. LENGTH_LONG keeps
     * the error message up longer than the short duration would.
     */
    override fun showError(message: String) {
        Snackbar.make(viewContainer, message, Snackbar.LENGTH_LONG)
            .setupForError()
            .show()
    }
}
