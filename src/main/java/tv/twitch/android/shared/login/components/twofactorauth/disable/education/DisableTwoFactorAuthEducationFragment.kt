/*
 * Fragment for the screen that explains turning off two-factor authentication. It builds a fresh
 * view delegate for its view and attaches it to the injected presenter, then forwards back presses
 * to that presenter. The presenter is lateinit, so it must be injected before onCreate reads it,
 * or that read throws.
 */
package tv.twitch.android.shared.login.components.twofactorauth.disable.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

class DisableTwoFactorAuthEducationFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject lateinit var presenter: DisableTwoFactorAuthEducationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This comes after super.onCreate so the presenter is tied to this fragment's lifecycle
        // from creation onward.
        registerForLifecycleEvents(presenter)
    }

    /**
     * Each call makes a new delegate and attaches it to the presenter before its contentView is
     * returned, so a recreated view is always wired to the same presenter.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DisableTwoFactorAuthEducationViewDelegate(inflater.context)
        .also { presenter.attachViewDelegate(it) }.contentView

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, so it is shown again when the user returns to this
        // screen.
        setPageTitle(R.string.two_factor_authentication)
    }

    /**
     * Whether the back press is consumed is left wholly to the presenter's result.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    companion object
}
