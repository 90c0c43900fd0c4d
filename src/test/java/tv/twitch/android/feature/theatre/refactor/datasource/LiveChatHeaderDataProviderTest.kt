/*
 * Subscribes to the chat header provider's observer before pushing coordinator states into a state
 * repository. The test observer then holds one header mode for each pushed state, in push order.
 * The test also checks the video details that the metadata model derives from an episode party.
 */
package tv.twitch.android.feature.theatre.refactor.datasource

import org.junit.Assert.assertEquals
import org.junit.Test
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.watchparties.WatchParty
import tv.twitch.android.models.watchparties.WatchPartyItemType
import tv.twitch.android.models.watchparties.WatchPartyState
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.watchparty.model.WatchPartyCoordinatorState
import tv.twitch.android.watchparty.model.WatchPartyMetadataModel

/**
 * The chat header switches to watch party mode while the coordinator reports a running party; the
 * party's banner metadata names an episode by its series.
 */
class LiveChatHeaderDataProviderTest {

    @Test
    fun headerFollowsWatchPartyState() {
        val state = StateObserverRepository<WatchPartyCoordinatorState>()
        val headers = LiveChatHeaderDataProvider(state).dataObserver().test()
        val party = WatchParty(
            "party", WatchPartyState.IN_PROGRESS, WatchPartyItemType.EPISODE, "Pilot", null, false, null,
            WatchParty.EpisodeDetails("Series", 1, 2)
        )
        // The series name, the numbers 1 and 2 and the title Pilot reappear together in the
        // model's info as VideoDetails.
        val metadata = WatchPartyMetadataModel(StreamModel(), party, "Channel")

        state.pushUpdate(WatchPartyCoordinatorState.Active(metadata))
        state.pushUpdate(WatchPartyCoordinatorState.Inactive)

        // The active party gives WATCH_PARTY, and the later inactive state gives DEFAULT.
        headers.assertValues(ChatHeaderMode.WATCH_PARTY, ChatHeaderMode.DEFAULT)
        assertEquals(WatchPartyMetadataModel.VideoDetails("Series", 1, 2, "Pilot"), metadata.info)
    }
}
