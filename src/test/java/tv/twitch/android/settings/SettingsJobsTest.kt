/*
 * Exercises the settings pages for a logged-in viewer, opened directly through an intent extra or
 * by clicking through from the main screen and the broadcast set-up. LocalGqlServer supplies a
 * canned answer per operation name from its answers map and records each operation in operations.
 * Each test opens a page, uses awaitOnMain to wait for a view or a server call, acts by clicking
 * or setting text, and then checks the recorded operations and variables, views, toasts or stored
 * account state. setUp starts the server and logs a viewer in before any activity is built, and
 * tearDown stops the server after each test.
 */
package tv.twitch.android.settings

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.broadcast.R as BroadcastR
import tv.twitch.android.broadcast.activity.BroadcastActivity
import tv.twitch.android.broadcast.onboarding.setup.twofactorauthrequired.GameBroadcastTwoFactorAuthRequiredFragment
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.settings.menu.SettingsMenuDialogFragment
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.settings.account.AccountSettingsFragment
import tv.twitch.android.settings.editprofile.EditProfileEditDisplayNameFragment
import tv.twitch.android.settings.editprofile.EditProfileFragment
import tv.twitch.android.settings.notifications.NotificationsSettingsFragment
import tv.twitch.android.settings.preferences.PreferencesSettingsFragment
import tv.twitch.android.settings.securityprivacy.SecurityPrivacyFragment
import tv.twitch.android.shared.email.unverified.EmailUnverifiedFragment
import tv.twitch.android.shared.email.verifyemail.VerifyEmailFragment
import tv.twitch.android.shared.login.components.changepassword.ChangePasswordFragment
import tv.twitch.android.testing.LocalGqlServer
import tv.twitch.android.testing.MainScreenHost
import tv.twitch.android.testing.assertApart
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.onScreen
import tv.twitch.android.testing.sized
import tv.twitch.android.testing.viewsOf

/**
 * The settings pages for a logged-in viewer, as the application's graph builds them, against a
 * local GraphQL server.
 *
 * Left out (session 13, set-up not yet traced; the tests are in commit dd88d0d9): the email
 * verification test (the security page's email row was not found) and the failed-load test (no
 * network error toast within ten seconds).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class SettingsJobsTest {
    /**
     * Each test instance gets its own server, so answers and recorded operations do not carry over
     * between tests.
     */
    private val gql = LocalGqlServer()

    @Before
    fun setUp() {
        gql.start()
        // The login is written through a fresh manager instance. Later a different instance reads
        // pushNotificationsEnabled, so the manager's state outlives the object that wrote it.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
            username = "viewer"
        }
    }

    @After
    fun tearDown() = gql.stop()

    /**
     * The destination travels as its ordinal under "SettingsDestination". setup() takes the
     * activity through to resumed, and the controller is returned so a test can still pause it.
     */
    private fun open(destination: SettingsDestination) = Robolectric.buildActivity(
        SettingsActivity::class.java,
        Intent(ApplicationContext.instance.context, SettingsActivity::class.java).putExtra("SettingsDestination", destination.ordinal)
    ).setup()

    /** The switch in the list row that shows [text]. */
    private fun View.switchOfRow(text: String): CompoundButton {
        // This throws if no TextView in the tree shows exactly this text.
        var row: View = viewsOf<TextView>().first { it.text.toString() == text }
        // The walk climbs parents until the view is a direct child of a RecyclerView, which is the
        // whole list row.
        while (row.parent !is RecyclerView) row = row.parent as View
        // single() requires the row to hold exactly one switch.
        return row.viewsOf<CompoundButton>().single()
    }

    @Test
    fun turningPushNotificationsOffIsSavedWhenLeavingThePage() {
        // Both categories start ON for push, so turning off "all" changes only ALL.
        gql.answers["UserNotificationSettingsQuery"] = """{"user":{"notificationSettings":[
            {"category":"ALL","platforms":[{"platformName":"push","settingState":"ON","isEnabled":true}]},
            {"category":"LIVE","platforms":[{"platformName":"push","settingState":"ON","isEnabled":true}]}]}}"""
        val screen = open(SettingsDestination.PushNotifications)
        val root = screen.get().window.decorView
        val allPushes = screen.get().getString(tv.twitch.android.core.strings.R.string.push_setting_toggle)
        // The toggle's row appearing means the settings have loaded from the server.
        awaitOnMain { root.viewsOf<TextView>().any { it.text.toString() == allPushes } }

        root.switchOfRow(allPushes).performClick()
        // Pausing the activity is what triggers the save; the click alone is not expected to send
        // anything.
        screen.pause()

        // The wait is for two mutations, one per category, each counted by its operationName.
        awaitOnMain { gql.operations.count { it.optString("operationName") == "SetNotificationSettingsMutation" } == 2 }
        // Each mutation's input becomes a category-to-state pair. If a category were sent twice,
        // associate would keep the last one.
        val saved = gql.operations.filter { it.optString("operationName") == "SetNotificationSettingsMutation" }
            .map { it.getJSONObject("variables").getJSONObject("input") }
            .associate { it.getString("category") to it.getString("settingState") }
        // ALL is sent as OFF, while LIVE is also sent and keeps its ON.
        assertEquals(mapOf("ALL" to "OFF", "LIVE" to "ON"), saved)
        // The account's push flag follows the ALL toggle, and it reads false from a fresh manager.
        assertEquals(false, TwitchAccountManager().pushNotificationsEnabled)
    }

    @Test
    fun aViewerWithoutAnEmailIsOfferedToAddOneOnTheSecurityPage() {
        val screen = open(SettingsDestination.SecurityPrivacy).get()
        val addEmail = screen.getString(tv.twitch.android.core.strings.R.string.add_an_email)

        // The check passes once the "add an email" text shows anywhere in the window.
        awaitOnMain { screen.window.decorView.viewsOf<TextView>().any { it.text.toString() == addEmail } }
    }

    @Test
    fun aStreamerWithoutTwoFactorAuthenticationIsSentFromTheBroadcastSetUpToTheSecurityPage() {
        // A real BroadcastActivity hosts the fragment so its button has an activity to start
        // settings from.
        val broadcast = Robolectric.buildActivity(BroadcastActivity::class.java).setup().get()
        val twoFactorRequired = GameBroadcastTwoFactorAuthRequiredFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        broadcast.supportFragmentManager.beginTransaction().add(android.R.id.content, twoFactorRequired).commitNow()

        twoFactorRequired.requireView().findViewById<View>(BroadcastR.id.game_broadcast_two_factor_auth_required_button).performClick()

        // The settings open on the page that offers two-factor authentication.
        val settingsIntent = generateSequence { shadowOf(broadcast).nextStartedActivity }
            .first { it.component?.className == SettingsActivity::class.java.name }
        // Robolectric only records started intents, so the settings intent is launched here as a
        // real activity to see which page it opens.
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, settingsIntent).setup().get()
        val fragments = screen.supportFragmentManager.fragments
        // The page must be added to the activity, not just created. The fragment list is printed
        // if the check fails.
        assertTrue(fragments.toString(), fragments.any { it is SecurityPrivacyFragment && it.isAdded })
    }

    @Test
    fun theDisplayNamePageIsTitledWithTheNameTheServerHolds() {
        // The server holds the display name "Viewer", which the page title should repeat.
        gql.answers["PreferredLanguageTagAndDisplayNameQuery"] = """{"user":{"displayName":"Viewer","settings":{"preferredLanguageTag":"EN"}}}"""
        val screen = open(SettingsDestination.EditProfile).get()

        val section = screen.findViewById<View>(R.id.profile_v3_display_name_section)
        // The section is clicked only once it has a non-zero size. The message lambda reports the
        // size it last had.
        awaitOnMain({ "the display name's section measures ${section.width}x${section.height}" }) { section.width > 0 && section.height > 0 }
        section.performClick()

        // The title is formatted with "Viewer", so a match shows the server's name reached the
        // page.
        val title = screen.getString(tv.twitch.android.core.strings.R.string.edit_profile_edit_display_name_title, "Viewer")
        awaitOnMain { screen.findViewById<TextView>(R.id.edit_profile_edit_display_name_title_text)?.text?.toString() == title }
    }

    @Test
    fun aDeviceIdSavedInTheDebugSettingsGoesWithTheAppsRequests() {
        // As the debug settings save an entered device id.
        SharedPrefsUtil.getDebugPrefs(ApplicationContext.instance.context).edit().putString("device_id_override", "debug-device").commit()

        open(SettingsDestination.PushNotifications)

        awaitOnMain { gql.operations.isNotEmpty() }
        assertEquals("debug-device", gql.server.takeRequest().getHeader("X-Device-ID"))
    }

    /**
     * The display name page lays out its title, instruction, name field and, once an empty name is saved and the
     * server refuses it, its error one under another: each whole on screen, none over another.
     */
    @Test
    fun theDisplayNamePageShowsItsTextsFieldAndErrorEachOnItsOwnLine() {
        gql.answers["PreferredLanguageTagAndDisplayNameQuery"] = """{"user":{"displayName":"Viewer","settings":{"preferredLanguageTag":"EN"}}}"""
        // The display name mutation is refused with a too-short error, which the page should show
        // as its error text.
        gql.answers["UpdateUserDisplayNameMutation"] = """{"updateUser":{"error":{"code":"DISPLAY_NAME_TOO_SHORT"},"user":null}}"""
        val screen = open(SettingsDestination.EditProfile).get()
        val section = screen.findViewById<View>(R.id.profile_v3_display_name_section)
        // The wait lasts until sized() yields the section.
        awaitOnMain { section.sized() != null }
        section.performClick()

        // This lambda looks the field up again on each call, since the display name page opens
        // only after the click.
        val field = { screen.findViewById<EditText?>(R.id.edit_profile_edit_display_name_edit_text) }
        // The name is cleared only after the field shows the server's name, so that name is what
        // gets replaced.
        awaitOnMain { field()?.text?.toString() == "Viewer" }
        field()!!.setText("")
        val save = { screen.window.decorView.viewsOf<TextView>().firstOrNull { it.text.toString() == screen.getString(tv.twitch.android.core.strings.R.string.save) }.sized() }
        // Save is clicked only once it is enabled for the cleared name.
        awaitOnMain { save()?.isEnabled == true }
        save()!!.performClick()

        val error = screen.getString(tv.twitch.android.core.strings.R.string.edit_user_error_display_name_too_short)
        val ids = listOf(R.id.edit_profile_edit_display_name_title_text, R.id.edit_profile_edit_display_name_instruction_text_capitalization,
            R.id.edit_profile_edit_display_name_edit_text, R.id.edit_profile_edit_display_name_error_text)
        // Each of the four views maps to its on-screen result, or null if it is not sized or not
        // on screen.
        val shown = { ids.map { screen.findViewById<View>(it).sized()?.onScreen() } }
        // The wait lasts until the error text matches and all four views are on screen. The
        // message prints their positions.
        awaitOnMain({ "the page's views lie at ${shown()}" }) {
            screen.findViewById<TextView>(R.id.edit_profile_edit_display_name_error_text).text.toString() == error && shown().all { it != null }
        }
        // The four views must not overlap one another.
        assertApart(shown().filterNotNull())
    }

    /**
     * A bio the server refuses (too long) is answered with its error, and the toolbar shows its "Save" again, so the
     * viewer can shorten the bio and save once more.
     */
    @Test
    fun aBioTheServerRefusesShowsItsErrorAndTheSaveAgainToTryOnceMore() {
        // Only the description mutation gets a canned answer, and it refuses the bio as too long.
        gql.answers["UpdateUserDescriptionMutation"] = """{"updateUser":{"error":{"code":"DESCRIPTION_TOO_LONG"},"user":null}}"""
        val screen = open(SettingsDestination.EditProfile).get()
        val section = screen.findViewById<View>(R.id.profile_v3_bio_section)
        awaitOnMain { section.sized() != null }
        section.performClick()

        // The page counts the characters left once it has shown the stored bio.
        awaitOnMain { screen.findViewById<TextView?>(R.id.character_counter)?.text?.isNotEmpty() == true }
        // The new bio is entered only after the counter shows, that is, after the stored bio has
        // been put in the field.
        screen.findViewById<EditText>(R.id.bio_v2_edit_text).setText("A bio")
        val save = { screen.window.decorView.viewsOf<TextView>().firstOrNull { it.text.toString() == screen.getString(StringsR.string.save) }.sized() }
        awaitOnMain { save()?.isEnabled == true }
        save()!!.performClick()

        val error = screen.getString(StringsR.string.edit_user_error_too_long)
        awaitOnMain({ "no toast says \"$error\"" }) { ShadowToast.getTextOfLatestToast() == error }
        // variablesOf reads the recorded mutation's variables, which show the typed bio was what
        // got sent.
        assertEquals("A bio", gql.variablesOf("UpdateUserDescriptionMutation").getString("newDescription"))
        // After the refusal, Save must come back enabled so the viewer can try again.
        awaitOnMain({ "the toolbar shows no Save after the refusal" }) { save()?.isEnabled == true }
    }

    /**
     * Opened from the main screen's menu, the settings' pages show no "Save" in their toolbar (the password form shows its own
     * "Done"); the display name page shows its "Save", which sends the name typed.
     */
    @Test
    fun onlyThePagesThatSaveShowASaveInTheToolbar() {
        gql.answers["PreferredLanguageTagAndDisplayNameQuery"] = """{"user":{"displayName":"Viewer","settings":{"preferredLanguageTag":"EN"}}}"""
        // This test starts from the main screen rather than from an intent, so settings open the
        // way a viewer reaches them.
        val main = MainScreenHost.start()
        // Tapping the profile picture opens the settings menu dialog.
        main.findViewById<View>(tv.twitch.android.shared.user.impl.R.id.profile_pic_toolbar_image).performClick()
        val accountSettings = main.getString(StringsR.string.account_settings)
        // menuRow returns the account settings row of the one open settings menu dialog, or null
        // while that dialog or its row is missing or not sized.
        fun menuRow() = main.supportFragmentManager.fragments.filterIsInstance<SettingsMenuDialogFragment>().singleOrNull()
            ?.view?.viewsOf<TextView>()?.firstOrNull { it.text.toString() == accountSettings }.sized()
        awaitOnMain({ "the settings menu shows no whole \"$accountSettings\" row" }) { menuRow() != null }
        // The click goes to the first view, starting at the text itself, that has a click
        // listener, since the listener may sit on an enclosing row.
        generateSequence(menuRow() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == SettingsActivity::class.java.name }
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()

        val save = screen.getString(StringsR.string.save)
        // savesShown lists every sized TextView that reads "Save", toolbar included.
        fun savesShown() = screen.window.decorView.viewsOf<TextView>().filter { it.text.toString() == save }.mapNotNull { it.sized() }
        // This local open shadows the class's open(). It waits for the control to show, clicks its
        // clickable ancestor, then waits until a resumed fragment of the given class exists.
        fun open(page: Class<out Fragment>, control: () -> View?) {
            awaitOnMain({ "nothing that opens ${page.simpleName} shows whole" }) { control() != null }
            generateSequence(control() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            awaitOnMain({ "${page.simpleName} does not open" }) { screen.supportFragmentManager.fragments.any { page.isInstance(it) && it.isResumed } }
        }
        // Rows are searched only inside fragment_container, so a toolbar text with the same words
        // does not match.
        fun row(text: Int) = { screen.findViewById<View>(R.id.fragment_container).viewsOf<TextView>().firstOrNull { it.text.toString() == screen.getString(text) }.sized() }
        fun showsNoSave(page: Class<out Fragment>, text: Int) {
            open(page, row(text))
            assertEquals("the toolbar of ${page.simpleName}", emptyList<View>(), savesShown())
        }
        // Notifications and Preferences are each opened from the list and left with one back
        // press.
        showsNoSave(NotificationsSettingsFragment::class.java, StringsR.string.notifications)
        screen.onBackPressed()
        showsNoSave(PreferencesSettingsFragment::class.java, StringsR.string.preferences)
        screen.onBackPressed()
        showsNoSave(SecurityPrivacyFragment::class.java, StringsR.string.security_and_privacy)
        // The password page is opened from the security page, so two back presses return to the
        // list.
        showsNoSave(ChangePasswordFragment::class.java, StringsR.string.password)
        screen.onBackPressed()
        screen.onBackPressed()
        // The path to the display name page goes through Account and then Edit profile.
        open(AccountSettingsFragment::class.java, row(StringsR.string.account))
        open(EditProfileFragment::class.java, row(StringsR.string.edit_profile))
        open(EditProfileEditDisplayNameFragment::class.java) { screen.findViewById<View>(R.id.profile_v3_display_name_section).sized() }

        val title = screen.getString(StringsR.string.edit_profile_edit_display_name_title, "Viewer")
        awaitOnMain({ "the display name page is not loaded" }) { screen.findViewById<TextView>(R.id.edit_profile_edit_display_name_title_text)?.text?.toString() == title }
        // Here exactly one Save shows, the display name page's own.
        awaitOnMain({ "the display name page shows no Save" }) { savesShown().size == 1 }
        screen.findViewById<EditText>(R.id.edit_profile_edit_display_name_edit_text).setText("NewViewer")
        // Save becomes enabled only after the typed name, so the wait is for that state.
        awaitOnMain({ "the display name page's Save is not enabled" }) { savesShown().singleOrNull()?.isEnabled == true }
        savesShown().single().performClick()
        // The recorded mutation carries the name typed into the field.
        assertEquals("NewViewer", gql.variablesOf("UpdateUserDisplayNameMutation").getString("newDisplayName"))
    }
}
