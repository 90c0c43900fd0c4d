/*
 * Tests the onboarding games fetcher against a GamesApi made as a java.lang.reflect.Proxy, so no
 * network is used. The proxy answers getGame with one of the two pinned games, matched by
 * lowercased name. It answers getTopGames with a page ending in cursor "page2" when the call's
 * second argument is null, and with a last page when that argument is set. ids subscribes and
 * drives the main looper until the fetcher delivers.
 */
package tv.twitch.android.feature.onboarding.game

import android.os.Looper
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.onboarding.OnboardingGameWrapper
import tv.twitch.android.shared.api.pub.GamesApi
import tv.twitch.android.shared.api.pub.TopGamesQueryResponse

/**
 * The MGST onboarding list: its first page leads with the two pinned mobile games, which the top
 * games then leave out; later pages hold top games only.
 */
@RunWith(RobolectricTestRunner::class)
class MgstOnboardingGamesFetcherTest {
    /**
     * The top-game pages repeat the pinned ids 1 and 2, so the assertions show whether the fetcher
     * drops duplicates.
     */
    private val freeFire = GameModel(id = 1, name = "Free Fire: Battlegrounds")
    private val pubgMobile = GameModel(id = 2, name = "PUBG Mobile")
    private val chess = GameModel(id = 3, name = "Chess")
    private val art = GameModel(id = 4, name = "Art")

    /**
     * Any method other than getGame and getTopGames throws UnsupportedOperationException, so an
     * unexpected API call fails the test. In getGame, first throws NoSuchElementException if
     * args[0] is not one of the two lowercased names.
     */
    private val gamesApi = Proxy.newProxyInstance(GamesApi::class.java.classLoader, arrayOf(GamesApi::class.java)) { _, method, args ->
        when (method.name) {
            "getGame" -> Single.just(listOf(freeFire, pubgMobile).first { it.name.lowercase() == args[0] })
            "getTopGames" -> Single.just(
                if (args[1] == null) TopGamesQueryResponse("page2", listOf(chess, freeFire))
                else TopGamesQueryResponse(null, listOf(art, pubgMobile))
            )
            else -> throw UnsupportedOperationException(method.name)
        }
    } as GamesApi

    // The fetcher delivers on the main thread.
    private fun Maybe<List<OnboardingGameWrapper>>.ids(): List<Long> {
        // Polls at most 400 times, idling the main looper and sleeping 5 ms while no value has
        // arrived, which is roughly a two-second limit; single() then fails if zero values or more
        // than one arrived.
        val observer = test()
        repeat(400) {
            if (observer.valueCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        return observer.values().single().map { it.id }
    }

    @Test
    fun firstPageLeadsWithPinnedGamesAndLaterPagesHoldTopGamesOnly() {
        // A 60-second refresh policy, so the test runs well within the cache's lifetime.
        val fetcher = MgstOnboardingGamesFetcher(RefreshPolicy(60_000), gamesApi)

        // Page one is pins 1 and 2, then top games chess (3) and freeFire (1), with 1 dropped: [1,
        // 2, 3]; page two is art (4) and pubgMobile (2), with 2 dropped: [4].
        assertEquals(listOf(1L, 2L, 3L), fetcher.fetchInitial().ids())
        assertEquals(listOf(4L), fetcher.fetchMore().ids())
    }

    @Test
    fun refreshingAfterTheFirstPageLoadedStartsAgainWithThePinnedGames() {
        // With an always-refresh policy, the second fetchInitial rebuilds the first page instead
        // of continuing after it.
        val fetcher = MgstOnboardingGamesFetcher(RefreshPolicy.createAlwaysRefresh(), gamesApi)

        assertEquals(listOf(1L, 2L, 3L), fetcher.fetchInitial().ids())
        // An always-refresh policy reports a refresh as due once a millisecond has passed.
        Thread.sleep(2)
        assertEquals(listOf(1L, 2L, 3L), fetcher.fetchInitial().ids())
    }
}
