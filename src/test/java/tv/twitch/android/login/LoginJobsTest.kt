/*
 * Runs the login activity end to end under Robolectric, with a MockWebServer answering the
 * passport REST calls and a LocalGqlServer answering GraphQL. Before each test both servers start
 * and a system property carries the passport server's address; after it they stop and the property
 * is cleared. Each test queues passport responses in the order its requests will arrive and drives
 * a form through the helpers that open the login, sign-up or forgot-password screens. It then
 * reads the recorded requests with takeRequest and waits with awaitOnMain for a stored token, an
 * authorized GraphQL call or the next screen.
 */
package tv.twitch.android.login

import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.onboarding.OnboardingFragment
import tv.twitch.android.feature.viewer.main.MainActivity
import tv.twitch.android.shared.email.verifyemail.VerifyAccountDialogFragment
import tv.twitch.android.shared.login.components.models.LoginRequestInfoModel
import tv.twitch.android.shared.preferences.AccountReactivationSharedPreferences
import tv.twitch.android.shared.login.components.R as ComponentsR
import tv.twitch.android.shared.login.components.forgotpassword.confirmation.ForgotPasswordConfirmationFragment
import tv.twitch.android.shared.onboarding.OnboardingManager
import tv.twitch.android.shared.onboarding.OnboardingPreferences
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.viewsOf

/**
 * The login screen as the application's graph builds it, against a local passport (REST) server and
 * a local GraphQL server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class LoginJobsTest {
    /**
     * JUnit makes a new instance for each test, so queued answers and recorded requests never
     * carry over between tests.
     */
    private val gql = LocalGqlServer()
    private val passport = MockWebServer()

    @Before
    fun setUp() {
        gql.start()
        passport.start()
        // Set only after start(), since the address includes the port the server has just bound.
        System.setProperty("network.url.passport", passport.url("/").toString())
    }

    @After
    fun tearDown() {
        gql.stop()
        passport.shutdown()
        // Cleared so later test classes do not find the address of a server that has shut down.
        System.clearProperty("network.url.passport")
    }

    /** The login form, opened from the logged-out screen. */
    private fun openLoginForm(): LoginActivity {
        // setup() takes the activity through create, start and resume, so its buttons can be
        // clicked at once.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.login_button).performClick()
        // findViewById returns null until the form is shown, which is what the wait polls on.
        awaitOnMain { activity.findViewById<EditText>(R.id.username_input) != null }
        return activity
    }

    /** The sign-up form, opened from the logged-out screen. */
    private fun openSignUpForm(): Pair<LoginActivity, View> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.sign_up_button).performClick()
        awaitOnMain { activity.supportFragmentManager.fragments.any { it is SignUpFragment && it.view != null } }
        // single throws if more than one SignUpFragment has been added.
        return activity to activity.supportFragmentManager.fragments.single { it is SignUpFragment }.requireView()
    }

    /** Types [text] into the form's [field] and waits until the form has checked it. */
    private fun View.enter(field: Int, text: String): View = findViewById<View>(field).also {
        it.findViewById<EditText>(R.id.input).setText(text)
        // If the loading icon is already GONE when the text is set, this wait passes at once.
        awaitOnMain { it.findViewById<View>(R.id.loading_icon).visibility == View.GONE }
    }

    /** The forgot-password flow's username step, reached from the login form with an e-mail address. */
    private fun openForgotPasswordUsernameStep(): LoginActivity {
        val activity = openLoginForm()
        activity.findViewById<View>(R.id.forgot_password).performClick()
        awaitOnMain { activity.findViewById<View>(ComponentsR.id.submit_email) != null }
        // Looked up on the whole activity, so this finds the first view with the shared input id,
        // the e-mail field of this step.
        activity.findViewById<EditText>(ComponentsR.id.input).setText("viewer@example.com")
        activity.findViewById<View>(ComponentsR.id.submit_email).performClick()
        // The forgot-username link belongs to the next step, so its presence shows the e-mail was
        // accepted.
        awaitOnMain { activity.findViewById<View>(ComponentsR.id.forgot_username) != null }
        return activity
    }

    /** Submits the login form. */
    private fun submitLogin(username: String, password: String): LoginActivity {
        val activity = openLoginForm()
        activity.findViewById<EditText>(R.id.username_input).setText(username)
        activity.findViewById<EditText>(R.id.password_input).setText(password)
        // Returns without waiting; each caller reads the passport requests or awaits the outcome
        // itself.
        activity.findViewById<View>(R.id.login_button).performClick()
        return activity
    }

    @Test
    fun loggingInStoresThePassportTokenAndFetchesTheUserWithIt() {
        // This one queued answer is used by the first passport request, the login.
        passport.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"access_token":"token123"}"""))

        submitLogin("viewer", "secret")

        // takeRequest returns null after ten seconds with no request, and !! turns that into a
        // failure.
        val login = passport.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/login", login.requestUrl!!.encodedPath)
        val body = login.body.readUtf8()
        // The body is the assertion message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("\"username\":\"viewer\"") && body.contains("\"password\":\"secret\""))
        // Polls until the token from the queued answer is stored.
        awaitOnMain { TwitchAccountManager().authToken == "token123" }
        // The GraphQL server records each operation's authorization value; the new token appearing
        // there shows later calls use it.
        awaitOnMain { gql.operations.any { it.optString("authorization") == "OAuth token123" } }
    }

    @Test
    fun aReactivationFinishedWithATwitchGuardCodeLogsInAsAReactivation() {
        // First answer refuses the request with error code 1018 and an obscured address, which is
        // what leads to the code prompt.
        passport.enqueue(MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
            .setBody("""{"error":"Missing two-factor code","error_code":1018,"obscured_email":"v***@example.com"}"""))
        // Second answer accepts the request sent with the code.
        passport.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"access_token":"token123"}"""))
        gql.answers["LoggedInUserQuery"] = LOGGED_IN_USER
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Opens the reactivation screen directly through the activity's router, with the
        // credentials a login would carry.
        activity.loginRouter.showAccountReactivationScreen(activity, LoginRequestInfoModel(username = "viewer", password = "secret"))
        awaitOnMain { activity.findViewById<View>(R.id.reactivate_button) != null }
        assertEquals("Reactivate", activity.findViewById<TextView>(R.id.reactivate_button).text.toString())

        activity.findViewById<View>(R.id.reactivate_button).performClick()
        awaitOnMain { activity.findViewById<EditText>(ComponentsR.id.two_factor_input)?.isShown == true }
        activity.findViewById<EditText>(ComponentsR.id.two_factor_input).setText("123456")
        activity.findViewById<View>(ComponentsR.id.submit_authentication).performClick()

        // The first recorded request is the refused one; it is discarded so the next is the one
        // sent with the code.
        passport.takeRequest(10, TimeUnit.SECONDS)!!
        val body = passport.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        // Both the code and the undelete flag must be in the body.
        assertTrue(body, body.contains("\"twitchguard_code\":\"123456\"") && body.contains("\"undelete_user\":true"))
        val reactivation = AccountReactivationSharedPreferences(RuntimeEnvironment.getApplication())
        // Polled together: the token is stored and the reactivation preference asks for its
        // dialog.
        awaitOnMain { TwitchAccountManager().authToken == "token123" && reactivation.shouldShowAccountReactivationDialog }
    }

    @Test
    fun aLoginThatAsksForAMailedCodeGoesOnWithTheCodeSubmittedOnItsPage() {
        // Same error code 1018 as the reactivation test, with a message about a login code; the
        // login is expected to move to the code page.
        passport.enqueue(MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
            .setBody("""{"error":"Missing login code","error_code":1018,"obscured_email":"v***@example.com"}"""))
        passport.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"access_token":"token123"}"""))
        val activity = submitLogin("viewer", "secret")

        val submit = { activity.findViewById<TextView>(ComponentsR.id.submit_authentication) }
        // The button must be shown and laid out with a size before its text is checked and it is
        // clicked.
        awaitOnMain({ "no submit button laid out on the code page" }) { submit()?.run { isShown && width > 0 && height > 0 } == true }
        assertEquals("Submit", submit().text.toString())
        activity.findViewById<EditText>(ComponentsR.id.two_factor_input).setText("123456")
        submit().performClick()

        // Discards the refused first login, leaving the retry sent with the code.
        passport.takeRequest(10, TimeUnit.SECONDS)!!
        val body = passport.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        // The retry repeats the username and contains the code; the key the code is sent under is
        // not checked.
        assertTrue(body, body.contains("\"username\":\"viewer\"") && body.contains("\"123456\""))
        awaitOnMain { TwitchAccountManager().authToken == "token123" }
    }

    @Test
    fun aRefusedLoginShowsPassportsMessage() {
        // Passport's error text, not its error_description, is what the banner is expected to
        // show.
        passport.enqueue(MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
            .setBody("""{"error":"Incorrect username or password.","error_code":3001,"error_description":"user credentials incorrect"}"""))

        val activity = submitLogin("viewer", "wrong")

        awaitOnMain { activity.findViewById<TextView>(R.id.error_banner).text.toString() == "Incorrect username or password." }
        // No token was stored, so the account stays logged out.
        assertFalse(TwitchAccountManager().isLoggedIn)
    }

    @Test
    fun signingUpWithAFreeUsernameSendsTheFormToPassportAndGoesOnAsALoggedInNewUser() {
        // The first queued answer, with a score and a validity flag, is used by the first passport
        // request; the second answers the registration.
        passport.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"score":3,"isValid":true}"""))
        passport.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"access_token":"token123"}"""))
        // A null user answers the username lookup.
        gql.answers["UserbyLoginQuery"] = """{"user":null}"""
        gql.answers["LoggedInUserQuery"] = LOGGED_IN_USER
        val (activity, form) = openSignUpForm()

        // The short password is entered only to check its explanation; it is replaced below.
        val password = form.enter(R.id.password_input, "short")
        assertEquals("Password is too short", password.findViewById<TextView>(R.id.explanation_text).text.toString())
        // No user holds the name, so it is not flagged as taken.
        assertEquals(View.GONE, form.enter(R.id.username_input, "newviewer").findViewById<View>(R.id.error_icon).visibility)
        form.enter(R.id.password_input, "a long secret")
        form.enter(R.id.email_phone_number_input, "new@example.com")
        form.findViewById<View>(R.id.date_picker).findViewById<View>(R.id.input).performClick()
        // The birthday field's click opened a dialog holding the only DatePicker; months count
        // from 0, so this is 15 January 2000.
        activity.window.decorView.viewsOf<DatePicker>().single().updateDate(2000, 0, 15)
        // Sign-up is awaited until enabled, which happens only once every field has passed its
        // checks.
        awaitOnMain { form.findViewById<View>(R.id.signup_button).isEnabled }
        form.findViewById<View>(R.id.signup_button).performClick()

        // Discards the request answered by the score, so the next recorded one is the
        // registration.
        passport.takeRequest(10, TimeUnit.SECONDS)!!
        val register = passport.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/register", register.requestUrl!!.encodedPath)
        val body = register.body.readUtf8()
        // Of the birth date, only the year is checked in the body.
        assertTrue(body, body.contains("\"username\":\"newviewer\"") && body.contains("\"email\":\"new@example.com\"") && body.contains("\"year\":2000"))
        // nextStartedActivity stays null until the main activity is started, hence the safe calls
        // inside the wait.
        awaitOnMain { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals("token123", TwitchAccountManager().authToken)
        // The default of -1 tells a missing value apart from the 0 expected for a new user.
        assertEquals(0L, OnboardingPreferences(activity).getLong(OnboardingManager.ONBOARDING_COMPLETION_TIMESTAMP, -1))
    }

    @Test
    fun aForgottenPasswordIsResetByMailForTheEmailAndUsernameGiven() {
        // An empty JSON object is all the reset request is given back.
        passport.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("{}"))
        val activity = openForgotPasswordUsernameStep()

        activity.findViewById<EditText>(ComponentsR.id.input).setText("viewer")
        activity.findViewById<View>(ComponentsR.id.submit).performClick()

        val reset = passport.takeRequest(10, TimeUnit.SECONDS)!!
        // The reset goes to the versioned passwords path, not to the login path.
        assertEquals("/api/v1/passwords/reset/request", reset.requestUrl!!.encodedPath)
        val body = reset.body.readUtf8()
        assertTrue(body, body.contains("\"email\":\"viewer@example.com\"") && body.contains("\"username\":\"viewer\""))
        awaitOnMain { activity.supportFragmentManager.fragments.any { it is ForgotPasswordConfirmationFragment } }
    }

    @Test
    fun aForgottenUsernameIsSentToTheEmailGiven() {
        passport.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("{}"))
        val activity = openForgotPasswordUsernameStep()

        // No username is typed; the link sends only the e-mail entered on the first step.
        activity.findViewById<View>(ComponentsR.id.forgot_username).performClick()

        val request = passport.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/api/v1/usernames/forgot", request.requestUrl!!.encodedPath)
        assertTrue(request.body.readUtf8().contains("\"email\":\"viewer@example.com\""))
        // ?.text.toString() turns a missing view into the string "null", so the wait keeps polling
        // until the view appears.
        awaitOnMain { activity.findViewById<TextView>(ComponentsR.id.confirmation_description)?.text.toString() == "We sent your username to viewer@example.com." }
    }

    @Test
    fun theVerifyEmailDialogAfterASignUpClosesWithItsToolbarsCloseButton() {
        // Signs in a user with an e-mail before the main screen starts.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 3
            username = "viewer"
            email = "new@example.com"
        }
        // A completion timestamp of 0 is the value the sign-up test expects for a new user; here
        // it is written directly.
        OnboardingPreferences(RuntimeEnvironment.getApplication()).updateLong(OnboardingManager.ONBOARDING_COMPLETION_TIMESTAMP, 0)
        // The extra asks the main screen to show the verify-email dialog when it starts.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("shouldVerifyEmailAfterLogin", true)).setup().get()
        awaitOnMain { main.supportFragmentManager.fragments.any { it is VerifyAccountDialogFragment && it.view != null } }
        val dialog = main.supportFragmentManager.fragments.single { it is VerifyAccountDialogFragment }

        // The close button is taken to be the toolbar's only ImageButton; single fails if there
        // are more.
        dialog.requireView().findViewById<Toolbar>(R.id.toolbar).viewsOf<ImageButton>().single().performClick()

        // Closing hands over to onboarding: the dialog fragment is gone and a fragment with
        // OnboardingFragment's tag is added.
        awaitOnMain { dialog !in main.supportFragmentManager.fragments && main.supportFragmentManager.findFragmentByTag(OnboardingFragment.TAG) != null }
    }

    private companion object {
        /**
         * Answer for the logged-in user query, used by the tests that finish a login or sign-up
         * and then fetch the account.
         */
        const val LOGGED_IN_USER = """{"currentUser":{"__typename":"User","id":"3","login":"viewer","displayName":"Viewer",
            "chatColor":null,"description":null,"profileImageURL":null,"bannerImageURL":null,"roles":{"isStaff":false,"isPartner":false,
            "isAffiliate":false},"createdAt":"2020-01-01T00:00:00Z","hasTurbo":false,"accountHealth":{"isVerifiedEmail":true,"isEmailReusable":false},
            "email":"v@example.com","phoneNumber":null,"hasStreamed":false,"creatorReferralLinks":{"edges":[]},"settings":{"hasTwoFactorEnabled":false},
            "chatUISettings":{"isReadableChatColorsEnabled":true,"isEmoteAnimationsEnabled":true,"isEmoteAnimationsSettingCalloutDismissed":false}}}"""
    }
}
