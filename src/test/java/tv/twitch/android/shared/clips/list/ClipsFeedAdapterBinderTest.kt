/*
 * Checks, under Robolectric with a real activity, that the clip feed binder adds only clips it has
 * not listed yet, skips clips without a slug, lists the clips that come after a given one, and
 * forgets everything on clear. bindClips returns how many items it added, so each page's count
 * shows which clips were new.
 */
package tv.twitch.android.shared.clips.list

import android.app.Activity
import android.view.View
import javax.inject.Provider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.models.ThumbnailUrlsModel
import tv.twitch.android.models.clips.ClipCreationState
import tv.twitch.android.models.clips.ClipModel

@RunWith(RobolectricTestRunner::class)
class ClipsFeedAdapterBinderTest {

    /**
     * Builds a clip that uses the slug in its URL and in two more fields, with every other
     * argument fixed, so two clips differ only by slug.
     */
    private fun clip(slug: String?) = ClipModel(
        "https://clips/$slug", slug, "2026-01-01T00:00:00Z", slug, "t", 30, 1, ThumbnailUrlsModel(),
        null, null, "Streamer", "streamer", 1, null, false, null, null, null, null,
        ClipCreationState.CREATED, emptyList(), false, null
    )

    /**
     * A listener whose callbacks do nothing: binding needs one, but the test never taps an item.
     */
    private val listener = object : ClipRecyclerItem.ClipInteractionListener {
        override fun onModerationButtonClicked(clip: ClipModel) = Unit
        override fun onTitleClicked(clip: ClipModel?, position: Int) = Unit
        override fun onPlaybackStarted() = Unit
        override fun onClipTheatreModeClicked(clipModel: ClipModel, clipPosition: Int, thumbnailView: View, adapterPosition: Int) = Unit
    }

    @Test
    fun overlappingPagesAddOnlyNewClipsAndListTheFollowingOnes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The autoplay presenter provider throws if asked, so a passing test also shows that
        // binding never requests it.
        val binder = ClipsFeedAdapterBinder.create(activity, null, Provider<ClipAutoPlayPresenter> { error("not attached") })

        assertEquals(2, binder.bindClips(listOf(clip("a"), clip("b")), true, listener))
        // "b" is already listed and a clip without a slug gets no item.
        assertEquals(1, binder.bindClips(listOf(clip("b"), clip("c"), clip(null)), true, listener))

        // The following ids start after the given clip, so "a" is followed by "b" and by "c" from
        // the second page; the last clip and an id never bound both give null.
        assertArrayEquals(arrayOf("b", "c"), binder.getFollowingClipIds("a"))
        assertNull(binder.getFollowingClipIds("c"))
        assertNull(binder.getFollowingClipIds("unknown"))

        binder.clear()
        assertFalse(binder.hasClips())
        // A clip bound before clear counts as new again, so clear also drops the record of slugs
        // already seen.
        assertEquals(1, binder.bindClips(listOf(clip("a")), true, listener))
    }
}
