/*
 * Supplies fake freeform tags in random order, drawn without duplicates from a fixed list of nine.
 */
package tv.twitch.android.api.tags

import javax.inject.Inject

import kotlin.math.min

import tv.twitch.android.models.tags.DebugTagInjector
import tv.twitch.android.models.tags.FreeformTag

class DebugTagInjectorImpl @Inject constructor() : DebugTagInjector {

    companion object {
        private val FAKE_FREEFORM_TAGS = listOf(
            FreeformTag(name = "FakeTagCats"),
            FreeformTag(name = "FakeTagDogs"),
            FreeformTag(name = "FakeTagLilDoodles"),
            FreeformTag(name = "FakeTag1"),
            FreeformTag(name = "FakeTag2"),
            FreeformTag(name = "FakeTag3"),
            FreeformTag(name = "FakeTag4"),
            FreeformTag(name = "FakeTag5"),
            FreeformTag(name = "FakeTag6")
        )
    }

    /**
     * Each call shuffles a new copy and takes the first min(count, 9) tags. For example, count 20
     * yields all nine and count 3 yields three distinct tags. A negative count makes subList
     * throw.
     */
    override fun getRandomFreeformTags(count: Int): List<FreeformTag> = FAKE_FREEFORM_TAGS.shuffled().subList(0, min(count, FAKE_FREEFORM_TAGS.size))
}
