/*
 * Exercises the metadata coordinator together with the watch party sticky presenter: the
 * coordinator inflates the sticky metadata view, the presenter binds a party into it, and
 * layout-state changes move that view between containers. The order matters: the coordinator is
 * built first, then the sticky delegate is inflated, and only then is metadata bound and layout
 * applied.
 */
package tv.twitch.android.feature.theatre.metadata

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.feature.theatre.metadata.watchparty.WatchPartyStickyMetadataPresenter
import tv.twitch.android.models.MetadataLayoutState
import tv.twitch.android.models.NavTag
import tv.twitch.android.models.Playable
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.watchparties.WatchParty
import tv.twitch.android.models.watchparties.WatchPartyItemType
import tv.twitch.android.models.watchparties.WatchPartyState
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.watchparty.model.WatchPartyMetadataModel

@RunWith(RobolectricTestRunner::class)
class MetadataCoordinatorViewDelegateTest {

    @Test
    fun watchPartyBannerRendersAndMovesToGuestStarContainerInLandscape() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val landscapeSticky = FrameLayout(activity)
        val landscapeGuestStar = FrameLayout(activity)
        // After the container, the arguments are a frame the test never inspects, the landscape
        // sticky frame and the landscape guest star frame. Only the last of these and the
        // coordinator's own sticky container are checked as parents.
        val coordinator = MetadataCoordinatorViewDelegate.createAndAddToContainer(
            activity, container, FrameLayout(activity), landscapeSticky, landscapeGuestStar
        )
        val sticky = coordinator.inflateStickyMetadataViewDelegate()
        // A second inflation returns the same delegate rather than creating another one.
        assertSame(sticky, coordinator.inflateStickyMetadataViewDelegate())

        // A router whose methods do nothing, so binding the banner needs no real navigation.
        val router = object : TheatreRouter {
            override fun show(activity: FragmentActivity, model: Playable, argumentsBundle: Bundle?, videoThumbnailView: View?, tag: NavTag?) {}
            override fun showPreviewTheatre(activity: FragmentActivity, gameIds: Array<String>) {}
            override fun popPreviewTheatre(activity: FragmentActivity) {}
        }
        val party = WatchParty("1", WatchPartyState.IN_PROGRESS, WatchPartyItemType.MOVIE, "Film", null, false, null, null)
        WatchPartyStickyMetadataPresenter(activity, AnnotationSpanHelper(activity), router) { false }
            .bindMetadata(sticky, WatchPartyMetadataModel(StreamModel(), party, "Ann"))

        val banner = sticky.contentView.findViewById<TextView>(R.id.multi_stream_metadata)
        // The expected text joins the channel name given to the metadata model with the party's
        // title.
        assertEquals("Ann is watching Film", banner.text.toString())
        assertEquals(View.GONE, sticky.contentView.findViewById<View>(R.id.action_button).visibility)
        assertEquals(View.VISIBLE, sticky.contentView.visibility)

        // With the boolean argument true, this landscape state puts the sticky view in the guest
        // star frame rather than the landscape sticky frame.
        coordinator.layoutMetadataForState(MetadataLayoutState(false, true, PlayerMode.VIDEO_AND_CHAT, false, false, false), true)
        assertSame(landscapeGuestStar, sticky.contentView.parent)
        // With this other state and false, the view returns to the sticky container inside the
        // coordinator's own layout.
        coordinator.layoutMetadataForState(MetadataLayoutState(false, false, PlayerMode.VIDEO_AND_CHAT, false, false, false), false)
        assertSame(coordinator.contentView.findViewById<View>(R.id.sticky_metadata_container), sticky.contentView.parent)
    }
}
