/*
 * Reads and writes the channel object of the social-link mutation result, which holds a __typename
 * plus the fields of the social medias fragment. fromJson makes one pass to find __typename, then
 * rewinds and gives the whole object to the fragment adapter, so the reader it receives must be
 * able to rewind. The CreateSocialMedia adapter provides such a reader by wrapping this adapter
 * with obj(true). toJson writes into the object that the obj wrapper has already opened.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.CreateSocialLinkMutation
import tv.twitch.gql.fragment.SocialMediasFragment
import tv.twitch.gql.fragment.SocialMediasFragmentImpl_ResponseAdapter

object `CreateSocialLinkMutation_ResponseAdapter$Channel` : Adapter<CreateSocialLinkMutation.Channel> {
  /**
   * Only __typename is listed, so the first pass picks out that field and skips every other field.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSocialLinkMutation.Channel {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A channel object without __typename fails here, before the fragment is read, so no Channel
    // is ever built with a null type name.
    if (__typename == null) throw IllegalStateException("__typename was not found")
    // The fragment reads the same object again from its start
    reader.rewind()

    val socialMediasFragment: SocialMediasFragment = SocialMediasFragmentImpl_ResponseAdapter.SocialMediasFragment.fromJson(reader, customScalarAdapters)

    return CreateSocialLinkMutation.Channel(
      __typename = __typename,
      socialMediasFragment = socialMediasFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSocialLinkMutation.Channel) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment writes its fields straight into the same open object after __typename, which
    // matches how fromJson reads both from one object.
    SocialMediasFragmentImpl_ResponseAdapter.SocialMediasFragment.toJson(writer, customScalarAdapters, value.socialMediasFragment)
  }
}
