/*
 * Builds a GraphQL query for the radio track currently playing on a channel picked by an optional
 * user ID, together with the immutable models its response is read into. The Apollo runtime sends
 * the text from document() or the identifier from id(), writes the user variable through the
 * variables adapter, and turns the response JSON into Data through adapter(). The result nests as
 * Data, Channel, CurrentRadioTrack, and then Track or a list of ContentPromotion. Types built from
 * fragments keep __typename beside the fragment's model. Every model writes out its own toString,
 * hashCode and equals, field by field.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.CurrentSongInfoQuery_ResponseAdapter
import tv.twitch.gql.adapter.CurrentSongInfoQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChannelModelFragment
import tv.twitch.gql.fragment.ContentPromotionFragment
import tv.twitch.gql.selections.CurrentSongInfoQuerySelections

/**
 * Optional.Absent means the user variable was never set, while Optional.Present can still carry
 * null; the document declares $user as a nullable ID.
 */
data class CurrentSongInfoQuery(val user: Optional<String> = Optional.Absent) : Query<CurrentSongInfoQuery.Data> {
  companion object {}

  /**
   * Apollo can send this fixed identifier in place of the full text. It has to stay paired with
   * the string document() returns, so changing one without the other breaks that pairing.
   */
  override fun id(): String = "0b4eb105772ef061d56946b478265612c1349b04b8ec5c09a504fcd963cfc15d"

  /**
   * The fragment definitions follow the query because ChannelModelFragment spreads
   * ChannelModelWithoutStreamModelFragment, so both definitions must be sent. ${'$'} puts a
   * literal dollar sign into the Kotlin string. Owner selects stream { id type } next to the
   * fragment's own stream selection, and GraphQL merges the two.
   */
  override fun document(): String =
      "query CurrentSongInfoQuery(${'$'}user: ID) { channel(id: ${'$'}user) { currentRadioTrack { track { title id album { name imageURL } artists { id name creatorChannelID channel { id name owner { __typename ...ChannelModelFragment stream { id type } } } } } contentPromotions { __typename ...ContentPromotionFragment } } } }  fragment ChannelModelWithoutStreamModelFragment on User { channelId: id profileViewCount followers { totalCount } description login displayName profileImageURL(width: 300) bannerImageURL roles { isPartner isAffiliate } lastBroadcast { startedAt } broadcastSettings { isMature } }  fragment ChannelModelFragment on User { __typename stream { id game { id name } } ...ChannelModelWithoutStreamModelFragment }  fragment ContentPromotionFragment on RadioContentPromotion { buttonText icon(format: PNG) { darkURL lightURL } rank url title }"

  override fun name(): String = "CurrentSongInfoQuery"

  /**
   * obj() turns the object adapter into an Adapter<Data> that reads a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = CurrentSongInfoQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CurrentSongInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Gives the same selection tree under "data" as compiled objects, so it has to match the query
   * text in document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(CurrentSongInfoQuerySelections.root).build()

  /**
   * channel is nullable, so callers must handle a response that has no channel.
   */
  data class Data(
    val channel: Channel?
  ) : Query.Data {
    override fun toString(): String = "Data(channel=$channel)"

    // When channel is null, Kotlin's nullable hashCode() gives 0, so a Data without a channel
    // hashes to 0.
    override fun hashCode(): Int = channel.hashCode()

    override fun equals(other: Any?): Boolean = this === other || other is Data && this.channel ==
        other.channel
  }

  data class Channel(
    val currentRadioTrack: CurrentRadioTrack?
  ) {
    override fun toString(): String = "Channel(currentRadioTrack=$currentRadioTrack)"

    override fun hashCode(): Int = currentRadioTrack.hashCode()

    override fun equals(other: Any?): Boolean = this === other || other is Channel &&
        this.currentRadioTrack == other.currentRadioTrack
  }

  data class CurrentRadioTrack(
    val track: Track?,
    val contentPromotions: List<ContentPromotion>?
  ) {
    override fun toString(): String =
        "CurrentRadioTrack(track=$track, contentPromotions=$contentPromotions)"

    /**
     * Uses the usual 31-multiplier fold. If both fields are null, the result is 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
      var __result = track.hashCode()
      __result = 31 * __result + contentPromotions.hashCode()
      return __result
    }

    override fun equals(other: Any?): Boolean = this === other || other is CurrentRadioTrack &&
        this.track == other.track && this.contentPromotions == other.contentPromotions
  }

  /**
   * Every field is non-null, so a track cannot be built without an album and an artist list. An
   * empty artist list is still allowed.
   */
  data class Track(
    val title: String,
    val id: String,
    val album: Album,
    val artists: List<Artist>
  ) {
    override fun toString(): String =
        "Track(title=$title, id=$id, album=$album, artists=$artists)"

    override fun hashCode(): Int {
      var __result = title.hashCode()
      __result = 31 * __result + id.hashCode()
      __result = 31 * __result + album.hashCode()
      __result = 31 * __result + artists.hashCode()
      return __result
    }

    override fun equals(other: Any?): Boolean = this === other || other is Track &&
        this.title == other.title && this.id == other.id && this.album == other.album &&
        this.artists == other.artists
  }

  data class Album(
    val name: String,
    val imageURL: String
  ) {
    override fun toString(): String = "Album(name=$name, imageURL=$imageURL)"

    override fun hashCode(): Int {
      var __result = name.hashCode()
      __result = 31 * __result + imageURL.hashCode()
      return __result
    }

    override fun equals(other: Any?): Boolean = this === other || other is Album &&
        this.name == other.name && this.imageURL == other.imageURL
  }

  /**
   * creatorChannelID and channel may both be null. Channel1 is a type separate from Channel and
   * holds the artist channel's id, name and owner.
   */
  data class Artist(
    val id: String,
    val name: String,
    val creatorChannelID: String?,
    val channel: Channel1?
  ) {
    override fun toString(): String =
        "Artist(id=$id, name=$name, creatorChannelID=$creatorChannelID, channel=$channel)"

    override fun hashCode(): Int {
      var __result = id.hashCode()
      __result = 31 * __result + name.hashCode()
      // A null field adds 0 to the hash, so an artist with no creatorChannelID hashes as if that
      // field contributed nothing.
      __result = 31 * __result + (creatorChannelID?.hashCode() ?: 0)
      __result = 31 * __result + (channel?.hashCode() ?: 0)
      return __result
    }

    override fun equals(other: Any?): Boolean = this === other || other is Artist && this.id ==
        other.id && this.name == other.name && this.creatorChannelID == other.creatorChannelID &&
        this.channel == other.channel
  }

  data class Channel1(
    val id: String,
    val name: String,
    val owner: Owner?
  ) {
    override fun toString(): String = "Channel1(id=$id, name=$name, owner=$owner)"

    override fun hashCode(): Int {
      var __result = id.hashCode()
      __result = 31 * __result + name.hashCode()
      __result = 31 * __result + (owner?.hashCode() ?: 0)
      return __result
    }

    override fun equals(other: Any?): Boolean = this === other || other is Channel1 &&
        this.id == other.id && this.name == other.name && this.owner == other.owner
  }

  /**
   * stream holds only the id and type picked by this query. channelModelFragment carries the
   * fragment's fields, which include its own stream view.
   */
  data class Owner(
    val __typename: String,
    val stream: Stream?,
    val channelModelFragment: ChannelModelFragment
  ) {
    override fun toString(): String =
        "Owner(__typename=$__typename, stream=$stream, channelModelFragment=$channelModelFragment)"

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (stream?.hashCode() ?: 0)
      __result = 31 * __result + channelModelFragment.hashCode()
      return __result
    }

    override fun equals(other: Any?): Boolean = this === other || other is Owner &&
        this.__typename == other.__typename && this.stream == other.stream &&
        this.channelModelFragment == other.channelModelFragment
  }

  data class Stream(
    val id: String,
    val type: String?
  ) {
    override fun toString(): String = "Stream(id=$id, type=$type)"

    override fun hashCode(): Int {
      var __result = id.hashCode()
      __result = 31 * __result + (type?.hashCode() ?: 0)
      return __result
    }

    override fun equals(other: Any?): Boolean = this === other || other is Stream &&
        this.id == other.id && this.type == other.type
  }

  /**
   * Wraps one promotion item, and its fields are read through contentPromotionFragment.
   */
  data class ContentPromotion(
    val __typename: String,
    val contentPromotionFragment: ContentPromotionFragment
  ) {
    override fun toString(): String =
        "ContentPromotion(__typename=$__typename, contentPromotionFragment=$contentPromotionFragment)"

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + contentPromotionFragment.hashCode()
      return __result
    }

    override fun equals(other: Any?): Boolean = this === other || other is ContentPromotion &&
        this.__typename == other.__typename && this.contentPromotionFragment ==
        other.contentPromotionFragment
  }
}
