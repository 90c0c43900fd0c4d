package tv.twitch.android.util

import android.content.Context
import android.provider.Settings

/**
 * Tells whether the app runs under an instrumented UI test or in a test-lab device farm, where
 * some behaviour (autoplay, animations) is turned off.
 */
object UiTestUtil {

    private const val TEST_LAB_SETTING = "firebase.test.lab"
    private const val ESPRESSO_CLASS = "androidx.test.espresso.Espresso"

    private val espressoPresent: Boolean by lazy {
        try {
            Class.forName(ESPRESSO_CLASS)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * True when the test framework's classes are loaded in this process.
     */
    @JvmStatic
    fun isRunningUiTests(context: Context?): Boolean = espressoPresent

    /**
     * True on a test-lab device, which marks itself with a system setting.
     */
    @JvmStatic
    fun isRunningInTestLab(context: Context): Boolean =
        Settings.System.getString(context.contentResolver, TEST_LAB_SETTING) == "true"

    /**
     * Cards must not start playing by themselves under tests, where playback makes runs flaky.
     */
    @JvmStatic
    fun preventAutoPlayCards(context: Context): Boolean =
        isRunningUiTests(context) || isRunningInTestLab(context)
}
