/*
 * Opens SettingsActivity straight at streamer destinations and works through its real view tree.
 * Rows are found by their visible string resource rather than by id, so each test first waits
 * until that text is showing. One test toggles a row and checks that the stored preference and the
 * switch agree, and the other checks that the phone page has a phone input.
 */
package tv.twitch.android.settings

import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.CompoundButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.testing.awaitOnMain
import tv.twitch.android.testing.viewsOf

/** The streamer's settings pages that the settings screen opens, with the views their rows read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class StreamerSettingsPagesTest {

    @Before
    fun logIn() {
        // Sets the same token, id and name before every test, so each page opens for one known
        // account.
        TwitchAccountManager().apply {
            setAuthToken("token")
            userId = 1234
            username = "streamer"
        }
    }

    /**
     * The destination travels as its enum ordinal under a literal key, so the same int points at a
     * different page if SettingsDestination is reordered.
     */
    private fun open(destination: SettingsDestination) = Robolectric.buildActivity(
        SettingsActivity::class.java,
        Intent(ApplicationContext.instance.context, SettingsActivity::class.java).putExtra("SettingsDestination", destination.ordinal)
    ).setup().get()

    @Test
    fun tappingTheStreamStatsRowOfTheStreamManagerSettingsStoresTheChoice() {
        val screen = open(SettingsDestination.Dashboard)
        val root = screen.window.decorView
        val statsBar = screen.getString(StringsR.string.stats_bar)
        awaitOnMain { root.viewsOf<TextView>().any { it.text.toString() == statsBar } }
        // Read before the click, so the test holds whichever value the preference starts with.
        val before = AppSettingsManager.getInstance().showStreamStatsHeader
        val title = root.viewsOf<TextView>().first { it.text.toString() == statsBar }
        // Walks up from the title's parent to the first ancestor that contains a compound button;
        // that ancestor is the row that gets clicked, and first() throws if no ancestor has one.
        val row = generateSequence(title.parent as View) { it.parent as? View }.first { it.viewsOf<CompoundButton>().isNotEmpty() }

        row.performClick()

        awaitOnMain { AppSettingsManager.getInstance().showStreamStatsHeader != before }
        assertEquals(!before, row.viewsOf<CompoundButton>().single().isChecked)
    }

    @Test
    fun thePhoneNumberPageOffersALabelledPhoneInput() {
        val screen = open(SettingsDestination.PhoneNumberSettings)
        val root = screen.window.decorView
        val label = screen.getString(StringsR.string.phone_number)

        awaitOnMain { root.viewsOf<TextView>().any { it.text.toString() == label } }
        // The check is equality with TYPE_CLASS_PHONE, so an input type with added flags would not
        // match.
        assertTrue(root.viewsOf<EditText>().any { it.inputType == InputType.TYPE_CLASS_PHONE })
    }
}
