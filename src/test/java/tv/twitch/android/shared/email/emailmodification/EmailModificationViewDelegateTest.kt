/*
 * Renders email-modification states into a real view delegate and checks the views that result:
 * the subtitle text, the cannot-be-updated notice, the submit button's enabled flag and the
 * loading spinner. The delegate is built on a themed context so its layout inflates. The span
 * helper is a proxy that throws on any call, so rendering these states must not reach it.
 */
package tv.twitch.android.shared.email.emailmodification

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.shared.email.R
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

/**
 * The email form's screen states: an address that cannot be changed locks the form and says so;
 * an invalid entry disables submit until a valid one comes.
 */
@RunWith(RobolectricTestRunner::class)
class EmailModificationViewDelegateTest {

    /**
     * Every method of this proxy throws UnsupportedOperationException naming the method, so any
     * use of the span helper fails the test.
     */
    private val spanHelper = Proxy.newProxyInstance(
        ISpanHelper::class.java.classLoader,
        arrayOf(ISpanHelper::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as ISpanHelper

    @Test
    fun lockedAddressDisablesTheFormAndInvalidInputDisablesSubmit() {
        // Wrapping the application in the Twitch theme lets the layout's theme attributes resolve
        // when it inflates.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), ResourcesR.style.Theme_Twitch)
        val view = EmailModificationViewDelegate(context, spanHelper, null)
        val root = view.contentView
        val submit = root.findViewById<TextView>(R.id.submit_button)

        // With canUpdateEmail = false, the address becomes the subtitle, the notice becomes
        // visible and submit is disabled.
        view.render(EmailModificationState.ChangeEmailInitialized("Email", "a@b.c", canUpdateEmail = false))
        assertEquals("a@b.c", root.findViewById<TextView>(R.id.subtitle).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.email_cannot_be_updated).visibility)
        assertFalse(submit.isEnabled)

        view.render(EmailModificationState.ValidInput)
        assertTrue(submit.isEnabled)
        // InvalidInput with a null message disables submit again. The spinner is still hidden at
        // the end of the whole sequence.
        view.render(EmailModificationState.InvalidInput(null))
        assertFalse(submit.isEnabled)
        assertEquals(View.GONE, root.findViewById<View>(R.id.loading_spinner).visibility)
    }
}
