/*
 * Tests PlayerSyncHelper, built on SeekSyncHelper, against a fake player that records every seek.
 * Each call to syncPlaybackToPosition compares the player's position with the party position minus
 * the latency. It returns whether a seek was made. Calls share the helper's state, so the order of
 * the three calls matters: a small drift, then a large drift that seeks, then a drift right after
 * that seek.
 */
package tv.twitch.android.shared.watchpartysdk.sync

import com.amazon.video.sdk.player.ContentConfigData
import com.amazon.video.sdk.player.RenderingConfigData
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.shared.watchpartysdk.playback.PlaybackPosition
import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrack
import tv.twitch.android.shared.watchpartysdk.playback.options.AudioTrackType
import tv.twitch.android.shared.watchpartysdk.playback.options.SubtitleTrack
import tv.twitch.android.shared.watchpartysdk.wrapper.RothkoPlayer
import tv.twitch.android.util.CoreDateUtil

/**
 * A player 10 s off the party (after the stream's 2 s latency) is sent to the shifted position
 * once; a second drift right after is held back by the seek backoff, and a small drift never syncs.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerSyncHelperTest {
    /**
     * The fake player moves its position on each seek, so later calls see where the last seek left
     * it. All other player calls do nothing.
     */
    private class FakePlayer(var positionMs: Long) : RothkoPlayer {
        val seeks = mutableListOf<Long>()
        override fun start(contentConfig: ContentConfigData, renderingConfig: RenderingConfigData) = Unit
        override fun pause() = Unit
        override fun seek(positionMs: Long) { seeks.add(positionMs); this.positionMs = positionMs }
        override fun destroy() = Unit
        override fun getPlaybackPosition() = PlaybackPosition(positionMs)
        override var volume = 1f
        override var muted = false
        override fun isShowingSubtitles() = false
        override var selectedSubtitleTrack = SubtitleTrack("off", "")
        override val subtitleOptions = emptyList<SubtitleTrack>()
        override var selectedAudioTrack = AudioTrack("en", AudioTrackType.Dialog)
        override val audioTrackOptions = emptyList<AudioTrack>()
        override fun observePlaybackStateChanges() = Flowable.empty<RothkoPlayer.PlaybackStateChangedEvent>()
        override fun observePlayerErrors() = Flowable.empty<RothkoPlayer.PlaybackErrorEvent>()
        override fun observeContentErrors() = Flowable.empty<RothkoPlayer.PlaybackErrorEvent>()
    }

    @Test
    fun seeksToLatencyShiftedPositionThenBacksOff() {
        // The real CoreDateUtil makes the backoff follow the wall clock; the calls here come right
        // after one another.
        val helper = PlayerSyncHelper(SeekSyncHelper(SyncOperationTracker(), CoreDateUtil()))
        val player = FakePlayer(positionMs = 50_000)

        // 53_000 minus the 2_000 latency is 51_000, only 1 s past 50_000, so the helper makes no
        // seek and returns false.
        assertFalse(helper.syncPlaybackToPosition(player, 53_000, null, 2_000))
        // 62_000 minus 2_000 is 60_000, 10 s past 50_000, so the helper seeks to 60_000 and
        // returns true.
        assertTrue(helper.syncPlaybackToPosition(player, 62_000, null, 2_000))
        assertEquals(listOf(60_000L), player.seeks)

        // Resetting to 0 makes the drift 60 s, yet no second seek happens, because this call comes
        // right after the first seek.
        player.positionMs = 0
        assertFalse(helper.syncPlaybackToPosition(player, 62_000, null, 2_000))
        assertEquals(1, player.seeks.size)
    }
}
