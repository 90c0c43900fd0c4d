/*
 * Checks the per-implementation player counters in PlayerInteractionSharedPreferencesFile: the
 * created count and the live count. The counts are stored, so a new file object for the same
 * implementation reads them. reset clears them for every implementation.
 */
package tv.twitch.android.shared.player

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.models.player.PlayerImplementation

@RunWith(RobolectricTestRunner::class)
class PlayerInteractionSharedPreferencesFileTest {

    @Test
    fun countsAreKeptPerImplementationAndResetClearsThem() {
        val context = RuntimeEnvironment.getApplication()
        // The Core and Exo2 files keep separate counts.
        val core = PlayerInteractionSharedPreferencesFile(context, PlayerImplementation.Core)
        val exo = PlayerInteractionSharedPreferencesFile(context, PlayerImplementation.Exo2)

        // Each increment returns the new count: 1, then 2.
        assertEquals(1, core.incrementAndGetCreatedPlayersCount())
        assertEquals(2, core.incrementAndGetCreatedPlayersCount())
        // The delta is added and the sum returned: 0 + 1 = 1.
        assertEquals(1, core.updateAndGetLivePlayersCount(1))
        // The live count is not clamped: releasing more than were live goes below zero.
        assertEquals(-1, core.updateAndGetLivePlayersCount(-2))
        assertEquals(1, exo.incrementAndGetCreatedPlayersCount())

        // A new file for the same implementation reads the stored counts.
        val coreAgain = PlayerInteractionSharedPreferencesFile(context, PlayerImplementation.Core)
        assertEquals(2, coreAgain.createdPlayersCount())
        assertEquals(-1, coreAgain.livePlayersCount())
        assertEquals(1, exo.createdPlayersCount())

        // reset is called on the class with a context. The objects made earlier then read 0, so
        // their reads come from the stored values.
        PlayerInteractionSharedPreferencesFile.reset(context)
        assertEquals(0, coreAgain.createdPlayersCount())
        assertEquals(0, coreAgain.livePlayersCount())
        assertEquals(0, exo.createdPlayersCount())
    }
}
