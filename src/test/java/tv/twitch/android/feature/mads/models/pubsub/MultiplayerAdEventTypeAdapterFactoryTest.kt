package tv.twitch.android.feature.mads.models.pubsub

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.twitch.android.models.ads.MultiplayerAdReward
import tv.twitch.android.models.ads.RewardType

/**
 * The ad poll events' Gson factories read a reward's type as the server spells it ("BITS"); a type
 * the app does not know becomes Unknown instead of failing the whole event.
 */
class MultiplayerAdEventTypeAdapterFactoryTest {

    private val gson = GsonBuilder().apply {
        MultiplayerAdEventTypeAdapterFactory().getFactories().forEach { registerTypeAdapterFactory(it) }
    }.create()

    private fun reward(type: String) =
        gson.fromJson("""{"type":"$type","current_total":5,"next_vote_total":10}""", MultiplayerAdReward::class.java)

    @Test
    fun serverRewardTypesAreRead() {
        assertEquals(RewardType.Bits, reward("BITS").type)
        assertEquals(5, reward("BITS").currentTotal)
        assertEquals(RewardType.Unknown, reward("CHANNEL_POINTS").type)
    }
}
