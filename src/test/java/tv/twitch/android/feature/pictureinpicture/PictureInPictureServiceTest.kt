package tv.twitch.android.feature.pictureinpicture

import android.app.Activity
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.twitch.android.app.consumer.dagger.GraphTestApplication
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.shared.experiments.ExperimentCache

@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApplication::class)
class PictureInPictureServiceTest {

    // The core player's native library is not in this build: the debug override puts the device in
    // the Exo2 player's group, as the experiment does on a device.
    @Before
    fun useTheExoPlayer() {
        val players = listOf(Experiment.EXO2_ON_64BIT_DEVICE, Experiment.EXO2_ON_32BIT_DEVICE)
        ExperimentCache.setFetchedMiniExperimentsMap(players.associate { it.id to MiniExperimentModel(id = it.id, version = 1, experimentType = 1) })
        val overrides = RuntimeEnvironment.getApplication().getSharedPreferences("experimentDebug", Context.MODE_PRIVATE).edit()
        players.forEach { overrides.putString(it.id, it.onGroup) }
        overrides.commit()
    }

    @After
    fun forgetTheExperiments() = ExperimentCache.setFetchedMiniExperimentsMap(null)

    /**
     * The theatre hands its playback session to the picture-in-picture service (the starter's
     * playbackSessionId extra, which the service copies into its graph's launch arguments): the
     * service's player tracks under that session.
     */
    @Test
    fun thePictureInPicturePlayerTracksUnderTheTheatresPlaybackSession() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val channel = ChannelModel(id = 7, name = "chan", displayName = "Chan")
        PictureInPictureServiceStarterImpl().start(activity, "auto", channel, StreamModel(id = 1, channel = channel), null, null, 0, null)
        val intent = shadowOf(activity).nextStartedService
        val controller = Robolectric.buildService(PictureInPictureService::class.java, intent)

        val service = controller.create().startCommand(0, 1).get()

        assertEquals(intent.getStringExtra("playbackSessionId"), service.singleStreamPlayerPresenterLazy.get().playerTracker.playbackSessionId)
        controller.destroy()
    }
}
