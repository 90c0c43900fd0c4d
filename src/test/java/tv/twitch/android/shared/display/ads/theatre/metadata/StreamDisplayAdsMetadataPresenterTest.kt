/*
 * Feeds display-ad states to the metadata presenter and reads the metadata states it emits. The
 * channel name comes from a data provider that emits one channel. The view delegate factory is
 * built on a real activity, so the message string can be resolved. The test pushes an active ad,
 * then the same ad with the keyboard-or-bits condition set, and expects the metadata to end
 * inactive.
 */
package tv.twitch.android.shared.display.ads.theatre.metadata

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.shared.ads.models.display.DisplayAdInfo
import tv.twitch.android.shared.ads.models.display.DisplayAdType
import tv.twitch.android.shared.display.ads.theatre.StreamDisplayAdsPresenter
import tv.twitch.android.util.CoreDateUtil

@RunWith(RobolectricTestRunner::class)
class StreamDisplayAdsMetadataPresenterTest {

    @Test
    fun aShownAdNamesTheChannelAndCountsDownAndAHiddenOneClearsTheMetadata() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val channels = object : DataProvider<ChannelModel> {
            override fun dataObserver(): Flowable<ChannelModel> = Flowable.just(ChannelModel(name = "somechannel"))
        }
        val presenter = StreamDisplayAdsMetadataPresenter(
            CoreDateUtil(), channels, StreamDisplayAdsMetadataViewDelegate.Factory(activity)
        )
        // A PublishProcessor lets the test push each ad state by hand, after the presenter is
        // bound to it.
        val adStates = PublishProcessor.create<StreamDisplayAdsPresenter.State>()
        presenter.bindDisplayAdsState(adStates)
        // The test observer subscribes after binding. values()[0] is the first state it receives,
        // and the metadata for the first active ad is expected at index 1.
        val states = presenter.stateObserver().test()
        // The expected "1:15" is 75 seconds, the number passed after the session id.
        val ad = StreamDisplayAdsPresenter.State.Active(
            DisplayAdInfo(160, 600, null, DisplayAdType.LeftThird, 90, "<html></html>"), "session", 75,
            StreamDisplayAdsPresenter.ShowConditions()
        )

        adStates.onNext(ad)
        // copy keeps the ad and the session and changes only the show conditions. With the
        // keyboard or bits UI visible, the last state is expected to be Inactive.
        adStates.onNext(ad.copy(conditions = StreamDisplayAdsPresenter.ShowConditions(isKeyboardOrBitsUiVisible = true)))

        val shown = states.values()[1] as StreamDisplayAdsMetadataPresenter.State.Active
        assertEquals("1:15", shown.secondsRemaining)
        // The message is a string resource with the channel name filled in, resolved here against
        // the activity.
        assertEquals("Ad supporting somechannel", shown.message.getString(activity))
        assertEquals(StreamDisplayAdsMetadataPresenter.State.Inactive, states.values().last())
    }
}
