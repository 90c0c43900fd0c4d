/*
 * Checks that cancelling the mature-content warning makes the presenter both dismiss the dialog
 * through its dismiss delegate and publish a cancelled event on the dispatcher's observer.
 */
package tv.twitch.android.feature.theatre.watchparty.mature

import org.junit.Assert.assertTrue
import org.junit.Test
import tv.twitch.android.core.fragments.DialogDismissDelegate

class MatureContentWarningPresenterTest {
    @Test
    fun cancellingClosesTheDialogAndTellsTheWatchParty() {
        // Set only by the anonymous delegate below, so it shows whether the presenter called
        // dismiss.
        var dismissed = false
        val dispatcher = MatureContentWarningEventDispatcher()
        val events = dispatcher.observer().test()
        val presenter = MatureContentWarningPresenter(
            object : DialogDismissDelegate {
                override fun dismiss() {
                    dismissed = true
                }
            },
            dispatcher,
            "TV-MA"
        )

        presenter.onDialogCancel()

        assertTrue(dismissed)
        events.assertValue(MatureContentWarningEvent.MatureContentWarningCancelled)
    }
}
