/*
 * Drives the clip state updater by hand, feeding each returned state back in, to check three
 * things: a pending creation fails with the event's offset, the failed state survives a second
 * failure unchanged, and a create request resets it to pending.
 */
package tv.twitch.android.feature.theatre.clip

import org.junit.Assert.assertEquals
import org.junit.Test
import tv.twitch.android.feature.theatre.clip.CreateClipPresenter.State
import tv.twitch.android.feature.theatre.clip.CreateClipPresenter.UpdateEvent

class CreateClipStateUpdaterTest {
    private val updater = CreateClipStateUpdater()

    @Test
    fun failedCreationKeepsItsOffsetUntilARetryIsRequested() {
        val failed = updater.processStateUpdate(State.ClipCreationPending, UpdateEvent.ClipFetchFailed(42L))
        assertEquals(State.ClipCreationFailed(42L), failed)
        // A late failure of an earlier request does not replace the offset the retry will use.
        assertEquals(failed, updater.processStateUpdate(failed, UpdateEvent.ClipFetchFailed(7L)))
        assertEquals(State.ClipCreationPending, updater.processStateUpdate(failed, UpdateEvent.CreateClipRequested))
    }
}
