/*
 * Hosts the login, sign-up and logged-out screens, picking one from the intent's destination
 * ordinal and rerouting when a new intent arrives. It relays Google credential-picker and hint
 * results to CredentialsListenersHolder, and moves to the primary activity once an account is
 * logged in, either when checked on resume or through the login-manager callback. As container
 * controller it stores width fractions and a margin that fragments set, and reapplies them on each
 * configuration change. It also hosts extra overlay views, and its login listener is registered
 * only between onResume and onPause.
 */
package tv.twitch.android.login

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.google.android.gms.auth.api.credentials.Credential
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.updateMargins
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.activities.TwitchDaggerActivity
import tv.twitch.android.core.resources.R.color
import tv.twitch.android.core.resources.R.fraction
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.login.LoginSource
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityContainerController
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType
import tv.twitch.android.routing.Destinations
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.routing.routers.InspectionRouter
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.util.isValidEmail
import tv.twitch.android.util.KeyboardUtil

class LoginActivity : TwitchDaggerActivity(),
    ILoginManager.LoginListener,
    ExtraViewContainer,
    FragmentManager.OnBackStackChangedListener,
    PrimaryFragmentActivityContainerController {

    @Inject lateinit var loginManager: ILoginManager
    @Inject lateinit var accountManager: TwitchAccountManager
    @Inject lateinit var fragmentRouter: IFragmentRouter
    @Inject lateinit var inspectionRouter: InspectionRouter
    @Inject lateinit var keyboardManager: KeyboardUtil
    @Inject lateinit var credentialsListenersHolder: CredentialsListenersHolder
    @Inject lateinit var experience: Experience
    @Inject lateinit var loginRouter: LoginRouterImpl

    private var extraViewContainer: FrameLayout? = null
    private lateinit var fragmentContainer: ViewGroup
    /**
     * These are the current fragment-container layout settings. setFragmentContainerMargins
     * overwrites them, and updateMargins reads them again on each configuration change. The
     * fractions are resource ids, not numbers.
     */
    private var defaultFractionLandscape = fraction.narrow_landscape_width_fraction
    private var defaultFractionPortrait = fraction.landscape_width_fraction
    private var defaultMarginPx = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep the login screens out of screenshots and screen recordings
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.login_activity)

        extraViewContainer = findViewById(R.id.extra_view_container)
        fragmentContainer = findViewById(R.id.fragment_container)

        // This is paired with clearRootView in onDestroy.
        keyboardManager.setRootView(fragmentContainer)

        handleIntent(intent)

        val toolbar = findViewById<Toolbar>(R.id.actionBar)
        ThemeManager.tintMenuItems(this, toolbar, null, color.text_base)
        setSupportActionBar(toolbar)

        // Keeps the toolbar's up arrow in step with the fragment back stack.
        supportFragmentManager.addOnBackStackChangedListener(this)

        maybeDisplayHomeAsUp()
        // This must follow the findViewById calls above, because it ends in updateMargins, which
        // reads the lateinit fragmentContainer.
        setDefaultContainerMargins()
    }

    override fun setFragmentContainerMargins(
        fractionLandscape: Int,
        fractionPortrait: Int,
        marginPx: Int
    ) {
        // The values are stored so later configuration changes reapply them, and then they are
        // applied immediately.
        defaultFractionLandscape = fractionLandscape
        defaultFractionPortrait = fractionPortrait
        defaultMarginPx = marginPx
        updateMargins()
    }

    override fun setDefaultContainerMargins() {
        setFragmentContainerMargins(
            fraction.narrow_landscape_width_fraction,
            fraction.landscape_width_fraction,
            0
        )
    }

    private fun updateMargins() {
        // The tablet flag and orientation are read fresh on every call, so rotation picks the
        // matching fraction.
        val displayInTablet = experience.shouldShowTabletUI(this)
        val widthFraction = if (experience.isLandscapeMode(this)) {
            defaultFractionLandscape
        } else {
            defaultFractionPortrait
        }
        // getFraction with base and parent base both 1 turns the resource into a plain multiplier;
        // for example, a 50% fraction yields 0.5.
        fragmentContainer.updateMargins(displayInTablet, resources.getFraction(widthFraction, 1, 1), defaultMarginPx)
    }

    override fun onResume() {
        super.onResume()
        loginManager.registerLoginListener(this)

        // This covers a login that finished while paused, when the listener was deregistered and
        // its callback could not arrive.
        if (accountManager.isLoggedIn()) {
            launchMainActivity()
        }
    }

    override fun onPause() {
        super.onPause()
        loginManager.deregisterLoginListener(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMargins()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // New extras are merged into the stored intent rather than replacing it, so
        // launchMainActivity later forwards both old and new extras.
        intent?.extras?.also { extras -> getIntent().putExtras(extras) }
        intent?.let(::handleIntent)
    }

    override fun onAccountLogin() {
        launchMainActivity()
    }

    override fun onAccountLoginError() {
        // no op
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Saved credential request
            90 ->
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(Credential.EXTRA_KEY)) {
                    val credential: Credential? = data.getParcelableExtra(Credential.EXTRA_KEY)
                    // Exactly one of the two notifications fires: "retrieved" when a password is
                    // present, "failed" when the password or the credential itself is null.
                    if (credential?.password != null) {
                        credentialsListenersHolder.notifyCredentialsRetrieved(credential.id, credential.password)
                    }
                    if (credential?.password == null) {
                        credentialsListenersHolder.notifyCredentialsFailed()
                    }
                } else {
                    // Credential picker was dismissed or returned no credential
                    credentialsListenersHolder.notifyCredentialsExited()
                }
            // Email or phone number hint request
            110 ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A credential or id that is missing notifies no one, as does a result that is
                    // not OK. Otherwise the id goes out as an email when isValidEmail accepts it,
                    // and as a phone number when it does not.
                    val credential: Credential? = data.getParcelableExtra(Credential.EXTRA_KEY)
                    credential?.id?.let { emailAddress ->
                        if (emailAddress.isValidEmail()) {
                            credentialsListenersHolder.notifyEmailHintRetrieved(emailAddress)
                        } else {
                            credentialsListenersHolder.notifyPhoneNumberHintRetrieved(emailAddress)
                        }
                    }
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun addExtraView(view: View?) {
        val container = extraViewContainer
        // Nothing happens when either the container or the view is null.
        if (container != null && view != null) {
            view.removeFromParentAndAddTo(container)
        }
    }

    override fun removeExtraView(view: View?) {
        if (view != null) {
            extraViewContainer?.removeView(view)
        }
    }

    override fun onBackPressed() {
        // If the current landing page captures the back press, consume the event.
        if (
            (fragmentRouter.getCurrentLandingFragment(this) as? BackPressListener)
                ?.onBackPressed() == true
        ) {
            return
        }

        // Default handling pops the fragment back stack or, when it is empty, finishes the
        // activity.
        super.onBackPressed()
    }

    private fun launchMainActivity() {
        // Reuses the current intent's extras, including any merged in onNewIntent, so they pass
        // through to the primary activity. A flag is added there.
        val extras = (intent.extras ?: Bundle()).apply {
            val shouldVerifyEmail =
                !accountManager.getEmail().isBlank() && !accountManager.isEmailVerified
            putBoolean("shouldVerifyEmailAfterLogin", shouldVerifyEmail)
        }

        startActivity(
            PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(this)
                .putExtras(extras)
        )
        // Finishing keeps the login screen off the task's back stack once the main screen is
        // shown.
        finish()
    }

    private fun handleIntent(intent: Intent) {
        // The ordinal indexes Destinations.values() and falls back to Default when the extra is
        // absent.
        when (Destinations.values()[intent.getIntExtra(
            "destinationOrdinal",
            Destinations.Default.ordinal
        )]) {
            Destinations.SpadeDebugger -> {
                inspectionRouter.showSpadeDebugDialog(this)
                // Clearing the destination from the stored intent keeps launchMainActivity from
                // forwarding it to the primary activity.
                this.intent.removeExtra("destinationOrdinal")
            }
            Destinations.ExperimentDebugger -> {
                inspectionRouter.showExperimentDebugDialog(this)
                this.intent.removeExtra("destinationOrdinal")
            }
            // Signup and Login keep the destination extra. Every other destination, Default
            // included, shows the logged-out screen with the optional LoginSource, which is null
            // when the extra is absent or of another type.
            Destinations.Signup -> loginRouter.showSignUpScreen(this)
            Destinations.Login -> loginRouter.showLoginScreen(this)
            else -> loginRouter.showLoggedOutScreen(
                this,
                intent.getSerializableExtra("loginSource") as? LoginSource
            )
        }
    }

    override fun onBackStackChanged() {
        maybeDisplayHomeAsUp()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Each up press pops one fragment. onBackStackChanged then hides the arrow once the stack
        // is empty.
        supportFragmentManager.popBackStack()
        return true
    }

    override fun onDestroy() {
        keyboardManager.clearRootView()
        super.onDestroy()
    }

    private fun maybeDisplayHomeAsUp() {
        // The up arrow is shown only while at least one fragment transaction sits on the back
        // stack.
        val shouldDisplayHomeAsUp = supportFragmentManager.backStackEntryCount > 0
        supportActionBar?.setDisplayHomeAsUpEnabled(shouldDisplayHomeAsUp)
    }
}
