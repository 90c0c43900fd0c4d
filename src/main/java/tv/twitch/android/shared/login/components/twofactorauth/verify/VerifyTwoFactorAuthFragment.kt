/*
 * Hosts the code-verification screen. It reads the phone number from its arguments, builds the
 * view delegate and hands both to the injected presenter. The presenter is registered for
 * lifecycle events in onCreate, and back presses are forwarded to it.
 */
package tv.twitch.android.shared.login.components.twofactorauth.verify

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class VerifyTwoFactorAuthFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject lateinit var presenter: VerifyTwoFactorAuthPresenter
    @Inject lateinit var twitchSpanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration happens in onCreate, before onCreateView attaches the view delegate, so the
        // presenter is already tied to the lifecycle when it gets its view.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val phoneNumber = arguments?.getString("2faPhoneNumber")
        // A missing "2faPhoneNumber" argument throws IllegalArgumentException, so this fragment
        // must be created with that argument set.
        requireNotNull(phoneNumber) { "Phone number is not available in VerifyTwoFactorAuthFragment!" }
        // Only the text shown on screen is formatted; the presenter gets the raw number from the
        // arguments.
        val formattedPhoneNumber = PhoneNumberUtils.formatNumber(phoneNumber)
        val viewDelegate = VerifyTwoFactorAuthViewDelegate(inflater.context, twitchSpanHelper, container, formattedPhoneNumber)
        presenter.attachViewDelegate(viewDelegate, phoneNumber)

        return viewDelegate.contentView
    }

    override fun onResume() {
        super.onResume()

        setPageTitle(R.string.two_factor_authentication)
    }

    /**
     * Returns whatever the presenter decides, so the presenter controls how a back press is
     * handled on this screen.
     */
    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }

    companion object
}
