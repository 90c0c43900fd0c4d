package tv.twitch.android.shared.tags

import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.models.tags.Tag

/**
 * Compares the id's string form. A null receiver or null id becomes "null", which yields false.
 */
fun GameModelBase?.isMusicCategory(): Boolean = this?.id.toString() == "26936"

fun Tag.isMusicTag() = this is CuratedTag && TagConstants.isMusicTag(this.id)

fun List<Tag>.filterMusicTags(): List<CuratedTag> =
    filterGraffitiTags().filter { it.isMusicTag() }

/**
 * Drops music tags and also every FreeformTag, since only CuratedTag survives the final filter.
 */
fun List<Tag>.filterNotMusicTags(): List<CuratedTag> =
    filterNot { it.isMusicTag() }.filterGraffitiTags()

fun Tag.isSubOnly(): Boolean =
    this is CuratedTag && this.isSubOnlyLiveTag

/**
 * && binds tighter than ||, so every FreeformTag counts as applicable.
 */
fun Tag.isApplicable(): Boolean =
    this is CuratedTag && this.isApplicable() || this is FreeformTag

fun List<Tag>.filterFreeformTags(): List<FreeformTag> = filterIsInstance<FreeformTag>()

fun List<Tag>.filterGraffitiTags(): List<CuratedTag> = filterIsInstance<CuratedTag>()

/**
 * The same filters called with the list as an argument, as several trackers and presenters do.
 */
@JvmName("filterGraffitiTagsOf")
fun filterGraffitiTags(tags: List<Tag>): List<CuratedTag> = tags.filterGraffitiTags()

@JvmName("filterFreeformTagsOf")
fun filterFreeformTags(tags: List<Tag>): List<FreeformTag> = tags.filterFreeformTags()
