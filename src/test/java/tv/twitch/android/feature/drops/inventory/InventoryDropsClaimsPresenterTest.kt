/*
 * Drives InventoryDropsClaimsPresenter with an inline provider whose claimDrop answers with a
 * fixed response carrying the given status, then checks the single state the presenter emits.
 * stateAfterClaim subscribes to the state stream before requesting the claim. It then polls the
 * main looper until a state arrives, so each test sees one emitted state and one recorded claim
 * id.
 */
package tv.twitch.android.feature.drops.inventory

import android.os.Looper
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.twitch.android.shared.api.pub.drops.DropClaimResponse
import tv.twitch.android.shared.api.pub.drops.DropClaimStatus
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider

/** Claiming a drop from the inventory or a drop's details: only a successful claim counts as claimed. */
@RunWith(RobolectricTestRunner::class)
class InventoryDropsClaimsPresenterTest {

    /**
     * Returns the one state emitted after claiming "instance-7". It fails through single() if none
     * or several arrived, and through the claimed-list check unless the provider got exactly that
     * id once.
     */
    private fun stateAfterClaim(status: DropClaimStatus): InventoryDropsClaimsPresenter.State {
        val claimed = mutableListOf<String>()
        val provider = object : DropsInventoryProvider {
            // The id is recorded on subscription, so it is logged only if the presenter actually
            // subscribes to the claim.
            override fun claimDrop(id: String) =
                Single.just(DropClaimResponse("drop-1", status, true)).doOnSubscribe { claimed.add(id) }
            // Every other provider call throws, so any use of it on the claim path fails the test.
            override fun subscribeToClaimUpdates(channelId: Int): Nothing = error("unused")
            override fun getCombinedInventoryAndInProgressCampaigns(): Nothing = error("unused")
            override fun getGameMappedCampaigns(): Nothing = error("unused")
            override fun getViewerDropCampaigns(channelId: Int): Nothing = error("unused")
            override fun getUserDropCampaign(id: String): Nothing = error("unused")
            override fun getCurrentDropSession(userId: String): Nothing = error("unused")
        }
        val presenter = InventoryDropsClaimsPresenter(provider)
        // Subscribed before requestClaim so the emitted state cannot be missed.
        val states = presenter.stateObserver().test()

        presenter.requestClaim("instance-7")
        // The claim runs on the io scheduler and its result is delivered on the main looper.
        repeat(100) {
            // Each round is a 20 ms sleep plus a main-looper drain, and 100 rounds give about two
            // seconds at most; once a value is in, the remaining rounds do nothing.
            if (states.valueCount() == 0) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(listOf("instance-7"), claimed)
        return states.values().single()
    }

    @Test
    fun successfulClaimIsClaimed() {
        val state = stateAfterClaim(DropClaimStatus.CLAIM_SUCCESS)
        // Claimed wraps the provider's response and is compared by equality with a freshly built
        // one.
        assertEquals(InventoryDropsClaimsPresenter.State.Claimed(DropClaimResponse("drop-1", DropClaimStatus.CLAIM_SUCCESS, true)), state)
    }

    @Test
    fun alreadyClaimedDropFails() {
        // ALREADY_CLAIMED maps to ClaimFailure even though the provider call itself succeeded.
        assertEquals(InventoryDropsClaimsPresenter.State.ClaimFailure, stateAfterClaim(DropClaimStatus.ALREADY_CLAIMED))
    }
}
