/*
 * Converts GraphQL tag fragments from streams, games and VODs into the app's tag models. Every
 * curated-tag path goes through parseTagModel, which copies the fragment's fields into a
 * CuratedTag, maps the scope enum and asks the eligibility provider whether the tag id is a
 * sub-only-live tag. parseTagsForStreamModel uses the freeform tags experiment to choose between
 * freeform and curated stream tags. When freeform tags are on, the experiment can also swap in
 * debug-injected random tags. The per-source parsers return null for a null list and drop null
 * entries.
 */
package tv.twitch.android.core.apollo.schema

import javax.inject.Inject
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.DebugTagInjector
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.models.tags.TagSubOnlyLiveEligibilityProvider
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment
import tv.twitch.gql.fragment.FreeformTagFragment
import tv.twitch.gql.fragment.GameModelFragment
import tv.twitch.gql.fragment.StreamModelWithoutChannelModelFragment
import tv.twitch.gql.fragment.TagModelFragment
import tv.twitch.gql.fragment.VodModelFragment
import tv.twitch.gql.type.TagScope

class CoreTagModelParser @Inject constructor(
    private val tagSubOnlyLiveEligibilityProvider: TagSubOnlyLiveEligibilityProvider,
    private val debugTagInjector: DebugTagInjector,
    private val freeformTagsExperiment: FreeformTagsExperiment
) {

    /**
     * Parse live tags from the stream object if they exist
     */
    fun parseTagModelsFromStreamTags(streamTags: List<StreamModelWithoutChannelModelFragment.StreamTag?>?): List<CuratedTag>? {
        // A null element, or an element with a null fragment, is dropped by mapNotNull. A null
        // list returns null rather than an empty list, so callers can tell absent tags from no
        // tags.
        return streamTags?.mapNotNull { parseTagModel(it?.tagModelFragment) }
    }

    /**
     * Parse tags for basic stream model from response data.
     */
    fun parseTagsForStreamModel(
        streamTags: List<StreamModelWithoutChannelModelFragment.StreamTag?>?,
        freeformTags: List<FreeformTagFragment>
    ): List<Tag> {
        // With the experiment on, streamTags is ignored entirely. With it off, freeformTags is
        // ignored and a null stream tag list becomes an empty list.
        return if (freeformTagsExperiment.isFreeformTagsEnabled()) {
            parseFreeformTags(freeformTags)
        } else {
            parseTagModelsFromStreamTags(streamTags) ?: emptyList()
        }
    }

    private fun parseFreeformTags(freeformTags: List<FreeformTagFragment>): List<FreeformTag> {
        // This check is only reached when freeform tags are enabled, so injected debug tags
        // replace the response's freeform tags and never curated ones.
        return if (freeformTagsExperiment.shouldInjectFakeFreeformTags()) {
            debugTagInjector.getRandomFreeformTags()
        } else {
            // Only the name is carried over, and the response's order and duplicates are kept.
            freeformTags.map { FreeformTag(it.name) }
        }
    }

    /**
     * Parse tags from the game object if they exist
     */
    fun parseTagModelsFromGameTags(gameTags: List<GameModelFragment.GameTag?>?): List<CuratedTag>? {
        return gameTags?.mapNotNull { parseTagModel(it?.tagModelFragment) }
    }

    /**
     * Parse VOD content tags if they exist
     */
    fun parseTagModelsFromVodContentTags(contentTags: List<VodModelFragment.ContentTag>?): List<CuratedTag>? {
        // Elements here are non-null, so an entry is dropped only when its tagModelFragment parses
        // to null.
        return contentTags?.mapNotNull {
            parseTagModel(it.tagModelFragment)
        }
    }

    /**
     * Parse VOD tags from both playback metadata and game if they exist
     */
    fun parseTagModelsForVod(
        contentTags: List<VodModelFragment.ContentTag>?,
        vodTags: List<VodModelFragment.Tag>?
    ): List<CuratedTag> {
        val contentTagModels = contentTags?.mapNotNull {
            parseTagModel(it.tagModelFragment)
        }
        val vodTagModels = vodTags?.mapNotNull {
            parseTagModel(it.tagModelFragment)
        }
        // buildSet keeps insertion order, so content tags come before VOD tags. A tag present in
        // both sources is kept once only when the two CuratedTag values are equal. A null list
        // adds nothing, and two null lists give an empty list.
        return buildSet {
            contentTagModels?.let { addAll(it) }
            vodTagModels?.let { addAll(it) }
        }.toList()
    }

    /**
     * Returns null for a null fragment, which lets every list parser use it inside mapNotNull. The
     * sub-only flag is looked up from the provider on each call.
     */
    fun parseTagModel(fragment: TagModelFragment?) =
        fragment?.let {
            CuratedTag(
                it.id,
                it.tagName,
                it.localizedName,
                it.isAutomated,
                it.isLanguageTag,
                it.localizedDescription,
                parseTagScope(it.scope),
                tagSubOnlyLiveEligibilityProvider.isSubOnlyLiveTag(it.id)
            )
        }

    /**
     * The when covers every generated enum value, so adding a scope to the schema requires a new
     * branch here. UNKNOWN__ is the generated catch-all for values the client does not recognise.
     */
    private fun parseTagScope(scope: TagScope) = when (scope) {
        TagScope.ALL -> CuratedTag.TagScope.All
        TagScope.CATEGORY -> CuratedTag.TagScope.Category
        TagScope.UNKNOWN__ -> CuratedTag.TagScope.Unknown
    }
}
