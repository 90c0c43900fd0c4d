/*
 * Feeds events one at a time to StreamParametersUpdater and compares the returned parameters with
 * their inputs. Each call takes parameters and returns new ones, so results chain: titled is built
 * from start and is the base for the later events. Checks cover the replaced field and, where it
 * matters, a field that must survive.
 */
package tv.twitch.android.broadcast.onboarding.config

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.app.broadcast.BroadcastingConstants
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.app.broadcast.ingest.StreamQualitySource
import tv.twitch.android.app.broadcast.quality.StreamQualityParams
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryModel
import tv.twitch.android.models.UserModel
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage

/**
 * Each setup event replaces only its own field of the stream parameters; a failed ingest test
 * falls back to the default ingest parameters.
 */
@RunWith(RobolectricTestRunner::class)
class StreamParametersUpdaterTest {

    @Test
    fun eventsReplaceOnlyTheirOwnField() {
        // Only created, not started; the activity is just passed along to each update.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        val category = GameBroadcastCategoryModel("1", "Chess", null, null)
        // A measured result of 2500 that the failed ingest test below must replace.
        val measured = IngestTestResult(StreamQualitySource.RECOMMENDED, IngestServerModel(1, "SFO", 0, "rtmp://x/{stream_key}"), 2500)
        val start = StreamParameters(
            UserModel(1, "name", "Name"),
            StreamMetadata("", null, "", emptyList(), emptyList(), category, BroadcasterLanguage.Other),
            measured,
            StreamQualityParams(),
            null
        )
        // One updater instance is reused for every event.
        val updater = StreamParametersUpdater()
        fun update(params: StreamParameters, event: GameBroadcastConfigUpdateEvent) =
            updater.updateStreamParameters(activity, params, event)

        val titled = update(start, GameBroadcastConfigUpdateEvent.StreamInfoEvent.StreamTitleUpdated("Hi"))
        assertEquals("Hi", titled.streamMetadata.title)
        // The title change keeps the category.
        assertEquals(category, titled.streamMetadata.category)
        assertEquals(true, update(titled, GameBroadcastConfigUpdateEvent.StreamInfoEvent.ArchiveVodsSettingUpdated(true)).shouldForceArchive)
        assertNull(update(titled, GameBroadcastConfigUpdateEvent.StreamQualityEvent.SavedStreamQualityCleared).customStreamQualityParams)
        val failed = update(titled, GameBroadcastConfigUpdateEvent.StreamQualityEvent.IngestTestFailed)
        // IngestTestFailed swaps the measured result for the default one, while the title set
        // earlier survives.
        assertEquals(BroadcastingConstants.DEFAULT_INGEST_PARAMS, failed.ingestTestResult)
        assertEquals("Hi", failed.streamMetadata.title)
        // A back press returns parameters equal to its input.
        assertEquals(start, update(start, GameBroadcastConfigUpdateEvent.ViewEvent.BackPressed))
    }
}
