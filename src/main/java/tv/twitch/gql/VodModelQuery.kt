/*
 * Defines a GraphQL query that fetches one video by id and maps the response into Data, which
 * holds a nullable Video carrying its typename and a VodModelFragment. serializeVariables writes
 * vodId through the variables adapter, adapter() parses the reply through the response adapter,
 * and rootField() supplies the compiled selection tree used to read the data field. document()
 * holds the query text followed by every fragment it spreads, which nest from VodModelFragment
 * into ChannelModelFragment, ChannelModelWithoutStreamModelFragment and TagModelFragment. Equality
 * and hashing of the query depend only on vodId.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.VodModelQuery_ResponseAdapter
import tv.twitch.gql.adapter.VodModelQuery_VariablesAdapter
import tv.twitch.gql.fragment.VodModelFragment
import tv.twitch.gql.selections.VodModelQuerySelections

class VodModelQuery(
    val vodId: String
) : Query<VodModelQuery.Data> {
    class Data(
        val video: VodModelQuery.Video?
    ) : Query.Data {
        override fun toString(): String = "Data(video=$video)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            return video == other.video
        }

        /**
         * video may be null, and Kotlin's hashCode on a null receiver returns 0, so two Data with
         * no video are equal and hash alike.
         */
        override fun hashCode(): Int = video.hashCode()
    }

    class Video(
        val __typename: String,
        val vodModelFragment: VodModelFragment
    ) {
        override fun toString(): String =
            "Video(__typename=$__typename, vodModelFragment=$vodModelFragment)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Video) return false

            if (__typename != other.__typename) return false
            return vodModelFragment == other.vodModelFragment
        }

        /**
         * Combines the fields as 31 times the typename hash plus the fragment hash, so hashes 2
         * and 5 give 67; equals compares the same two fields, which keeps equal objects hashing
         * alike.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + vodModelFragment.hashCode()
            return result
        }
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        VodModelQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        VodModelQuery_ResponseAdapter.Data.obj()

    /**
     * Roots the selection tree at the data field of the schema's Query type, using the selections
     * generated for this operation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data",
            tv.twitch.gql.type.Query.type).selections(
            VodModelQuerySelections.root).build()

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template;
     * the fragment definitions follow the operation so each spread in it can be resolved.
     */
    override fun document(): String =
        "query VodModelQuery(${'$'}vodId: ID!) { video(id: ${'$'}vodId) { __typename ...VodModelFragment } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment TagModelFragment on Tag { id localizedName tagName isAutomated isLanguageTag localizedDescription scope }  fragment VodModelFragment on Video { id broadcastType vodDate: createdAt owner { __typename ...ChannelModelFragment } game { id name displayName tags(tagType: CONTENT) { __typename ...TagModelFragment } } self { isRestricted viewingHistory { position } } lengthSeconds previewThumbnailURLMedium: previewThumbnailURL(width: 320, height: 180) previewThumbnailURLLarge: previewThumbnailURL(width: 640, height: 360) publishedAt vodTitle: title vodViewCount: viewCount contentTags { __typename ...TagModelFragment } resourceRestriction { type options } }"

    /**
     * Returned as the operation's identifier alongside name(); neither equals nor hashCode uses
     * it.
     */
    override fun id(): String = "8e21f57aaf87fc668686dbe5083a3d49f423c502d015a3e9d7f6b8d3ce00dc1c"

    override fun name(): String = "VodModelQuery"

    override fun toString(): String = "VodModelQuery(vodId=$vodId)"

    /**
     * Only vodId decides equality, so two separate instances built for the same video compare
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodModelQuery) return false

        if (vodId != other.vodId) return false
        return true
    }

    override fun hashCode(): Int {
        return vodId.hashCode()
    }

    companion object
}
