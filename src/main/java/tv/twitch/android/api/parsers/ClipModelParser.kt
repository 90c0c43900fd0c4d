package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.core.apollo.schema.CoreClipModelParser
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.gql.fragment.ClipModelFragment

/**
 * The api-side clip parser: clip fragments from any clip query go through the core parser.
 */
class ClipModelParser @Inject constructor(
    private val coreClipModelParser: CoreClipModelParser
) {
    fun parseClipModel(fragment: ClipModelFragment?): ClipModel? =
        coreClipModelParser.parseClipModel(fragment)
}
