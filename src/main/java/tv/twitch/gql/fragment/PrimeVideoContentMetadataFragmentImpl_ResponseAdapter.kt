/*
 * Converts the JSON of a Prime Video content metadata fragment to and from its Kotlin model
 * through four nested adapter objects. The top-level PrimeVideoContentMetadataFragment adapter
 * reads response fields by their position in its name list. It hands the nested details and rating
 * objects to the Details and PrimeVideoRating adapters. Details reads the type name first,
 * rewinds, and only then lets OnEpisodeDetails parse the same JSON object when the type is
 * EpisodeDetails. Writing follows the same field order as reading, and the episode fields are
 * written flat into the details object rather than nested under their own key.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.type.WatchPartyItemType
import tv.twitch.gql.type.adapter.WatchPartyItemType_ResponseAdapter

object PrimeVideoContentMetadataFragmentImpl_ResponseAdapter {
  /**
   * Reads __typename first, then rewinds and parses the fields of the matching type condition.
   */
  object Details : Adapter<tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.Details> {
    /**
     * Only __typename is selected here; selectName gives the index in this list, so 0 means the
     * type name and any other result ends the scan.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.Details {
      var __typename: String? = null
      // Stays null unless the type condition below matches, so a details object of any other type
      // carries only its type name.
      var onEpisodeDetails: tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.OnEpisodeDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A details object without __typename cannot be matched against a type condition, so parsing
      // fails here with an IllegalStateException instead of building a partial model.
      check(__typename != null) {
        "__typename was not found"
      }
      // Moves the reader back to the start of this object so OnEpisodeDetails can still read
      // series, season and episode even if they came before __typename; this relies on the
      // buffered reader the caller supplies through Details.obj(true).
      reader.rewind()
      // Example: __typename "EpisodeDetails" matches and the episode fields are parsed from the
      // rewound object; any other type name leaves onEpisodeDetails null.
      if (possibleTypes("EpisodeDetails").evaluate(customScalarAdapters.variables(), __typename)) {
        onEpisodeDetails = OnEpisodeDetails.fromJson(reader, customScalarAdapters)
      }
      return tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.Details(
        __typename = __typename!!,
        onEpisodeDetails = onEpisodeDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.Details
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No key is written for the episode part: OnEpisodeDetails writes series, season and episode
      // into the same object right after __typename, giving the flat shape that fromJson reads
      // back.
      value.onEpisodeDetails?.let { OnEpisodeDetails.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnEpisodeDetails :
      Adapter<tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.OnEpisodeDetails> {
    /**
     * Indices 0 to 2 of this list are the branch numbers in fromJson, so the order of names and
     * branches must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "series",
      "season",
      "episode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.OnEpisodeDetails {
      // All three fields are nullable, so a missing key and an explicit JSON null both end up as
      // null, and absence is not an error for this adapter.
      var series: String? = null
      var season: Int? = null
      var episode: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> series = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> season = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> episode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.OnEpisodeDetails(
        series = series,
        season = season,
        episode = episode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.OnEpisodeDetails
    ) {
      writer.name("series")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.series)

      writer.name("season")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.season)

      writer.name("episode")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episode)
    }
  }

  object PrimeVideoContentMetadataFragment :
      Adapter<tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment> {
    /**
     * Positions 0 to 11 are the branch numbers in fromJson; reordering this list without
     * reordering the branches would put values into the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "type",
      "details",
      "contentRating",
      "genres",
      "isMature",
      "isParentalControlRestricted",
      "primeVideoRating",
      "starring",
      "summary",
      "thumbnailURL",
      "yearPublished"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment {
      // Each field starts null so the constructor call below can tell a required field that never
      // appeared from one that was read.
      var title: String? = null
      var type: WatchPartyItemType? = null
      var details: tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.Details? = null
      var contentRating: String? = null
      var genres: List<String>? = null
      var isMature: Boolean? = null
      var isParentalControlRestricted: Boolean? = null
      var primeVideoRating: tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.PrimeVideoRating? = null
      var starring: List<String>? = null
      var summary: String? = null
      var thumbnailURL: String? = null
      var yearPublished: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = WatchPartyItemType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The true flag buffers the details object so Details can rewind after reading
          // __typename; nullable() lets a JSON null pass through as a null details value.
          2 ->
              details = Details.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 ->
              contentRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // genres and starring use list() without nullable(), so each is read as a JSON array of
          // strings rather than as an optional value.
          4 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> isMature = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 ->
              isParentalControlRestricted =
                  NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The rating object is read with plain obj(), because PrimeVideoRating reads its fields
          // in one pass and never rewinds.
          7 ->
              primeVideoRating =
                  PrimeVideoRating.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> starring = StringAdapter.list().fromJson(reader, customScalarAdapters)
          9 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> yearPublished = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title, type, genres, isMature, starring and thumbnailURL are forced with !!, so a response
      // missing any of them throws NullPointerException here; the other six fields may stay null.
      return tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment(
        title = title!!,
        type = type!!,
        details = details,
        contentRating = contentRating,
        genres = genres!!,
        isMature = isMature!!,
        isParentalControlRestricted = isParentalControlRestricted,
        primeVideoRating = primeVideoRating,
        starring = starring!!,
        summary = summary,
        thumbnailURL = thumbnailURL!!,
        yearPublished = yearPublished
      )
    }

    /**
     * Writes every field, including nulls, in the same order as RESPONSE_NAMES; this adapter
     * writes only the fields, and the enclosing object is opened and closed by the obj() wrapper
     * around it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      WatchPartyItemType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("details")
      // Writes JSON null when details is null; otherwise Details writes __typename and any episode
      // fields inside the nested object.
      Details.obj(true).nullable().toJson(writer, customScalarAdapters, value.details)

      writer.name("contentRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentRating)

      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)

      writer.name("isMature")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMature)

      writer.name("isParentalControlRestricted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isParentalControlRestricted)

      writer.name("primeVideoRating")
      PrimeVideoRating.obj().nullable().toJson(writer, customScalarAdapters,
          value.primeVideoRating)

      writer.name("starring")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.starring)

      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)

      writer.name("thumbnailURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)

      writer.name("yearPublished")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yearPublished)
    }
  }

  object PrimeVideoRating :
      Adapter<tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.PrimeVideoRating> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "count",
      "stars"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.PrimeVideoRating {
      // Unlike the parent's optional fields, count and stars are both required, and a rating
      // object missing either one throws NullPointerException at construction below.
      var count: Int? = null
      var stars: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          // stars is read as a Double, so a fractional rating such as 4.5 keeps its fraction while
          // count stays a whole number.
          1 -> stars = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.PrimeVideoRating(
        count = count!!,
        stars = stars!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.PrimeVideoContentMetadataFragment.PrimeVideoRating
    ) {
      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)

      writer.name("stars")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.stars)
    }
  }
}
