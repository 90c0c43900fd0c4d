/*
 * Feeds BitsInfoProvider a BitsApi proxy that records each method name called on it and answers
 * every call with the same channel rules. Alongside it is an account manager on Robolectric's
 * application with nobody logged in. The test then checks the balance and rules that
 * fetchBitsInfo(42) returns, and which API calls it made.
 */
package tv.twitch.android.shared.bits

import org.robolectric.RuntimeEnvironment
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.bits.ChannelBitsInfoModel
import tv.twitch.android.shared.api.pub.bits.BitsApi

/**
 * A logged-out viewer's balance is never asked of the server: it is empty, beside the channel's rules.
 */
@RunWith(RobolectricTestRunner::class)
class BitsInfoProviderTest {

    @Test
    fun loggedOutViewerHasAnEmptyBalanceWithoutAskingTheServer() {
        val calls = mutableListOf<String>()
        // The rules are compared by equality, so they must come back as the very value the proxy
        // returned.
        val rules = ChannelBitsInfoModel.eligible(100, 1)
        val bitsApi = java.lang.reflect.Proxy.newProxyInstance(
            BitsApi::class.java.classLoader, arrayOf(BitsApi::class.java)
        ) { _, method, _ -> calls.add(method.name); Single.just(rules) } as BitsApi

        // fetchBitsInfo emits a pair: the viewer's balance first and the channel's rules second.
        val (balance, info) = BitsInfoProvider(bitsApi, TwitchAccountManager(RuntimeEnvironment.getApplication()))
            .fetchBitsInfo(42).blockingGet()

        assertEquals(0, balance.balance)
        assertEquals(rules, info)
        // Only the channel call was recorded, so the zero balance was made locally and no balance
        // request was sent.
        assertEquals(listOf("getChannelBitsInfo"), calls)
    }
}
