/*
 * View for the screen shown after two-factor authentication has been disabled. It inflates its
 * layout and pushes OnDoneClicked whenever the done button is tapped.
 */
package tv.twitch.android.shared.login.components.twofactorauth.disable.success

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.login.components.R

class DisableTwoFactorAuthSuccessViewDelegate constructor(
    context: Context,
    root: View
) : RxViewDelegate<DisableTwoFactorAuthSuccessState, DisableTwoFactorAuthSuccessEvent>(context, root) {

    private val doneButton: View = root.findViewById(R.id.disable_two_factor_auth_success_primary_button)

    /**
     * Unlike the education views, container has no default here, so callers must pass it
     * explicitly, even as null. The inflated view is never attached to container.
     */
    constructor(context: Context, container: ViewGroup?) : this(
        context,
        LayoutInflater.from(context).inflate(R.layout.disable_two_factor_auth_success_view, container, false)
    )

    init {
        doneButton.setOnClickListener { pushEvent(DisableTwoFactorAuthSuccessEvent.OnDoneClicked) }
    }

    override fun render(state: DisableTwoFactorAuthSuccessState) {
    }
}
