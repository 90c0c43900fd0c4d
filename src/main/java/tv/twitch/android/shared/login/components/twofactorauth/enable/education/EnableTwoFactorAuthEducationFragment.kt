/*
 * Fragment for the screen that explains turning on two-factor authentication. When its view is
 * created, it attaches a new EnableTwoFactorAuthEducationViewDelegate to the injected presenter,
 * and it sends back presses to that presenter. Because the presenter is lateinit, injection has to
 * happen before onCreate uses it.
 */
package tv.twitch.android.shared.login.components.twofactorauth.enable.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R

class EnableTwoFactorAuthEducationFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject lateinit var presenter: EnableTwoFactorAuthEducationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the presenter follows this fragment's lifecycle from
        // creation.
        registerForLifecycleEvents(presenter)
    }

    /**
     * The delegate is attached before contentView is returned, so the presenter never works with a
     * view that has not been shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = EnableTwoFactorAuthEducationViewDelegate(inflater.context)
        .also { presenter.attachViewDelegate(it) }.contentView

    override fun onResume() {
        super.onResume()
        // Setting the title on every resume brings it back when this screen returns to the front.
        setPageTitle(R.string.two_factor_authentication)
    }

    /**
     * The presenter's result decides whether the back press is consumed here.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    companion object
}
