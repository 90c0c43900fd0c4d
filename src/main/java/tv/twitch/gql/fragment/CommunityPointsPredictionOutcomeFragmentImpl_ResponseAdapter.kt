/*
 * Converts the JSON of a prediction outcome to and from CommunityPointsPredictionOutcomeFragment
 * objects. It uses one adapter for the outcome itself and one each for its top-predictor entries
 * and its optional badge. The outcome adapter reads named fields in a loop and hands the
 * topPredictors and badge values to the two nested adapters. Each nested adapter first reads only
 * __typename, then rewinds the reader so another fragment's adapter can read the same JSON object
 * again, and both results end up in one Kotlin object. Writing follows the same path, with the
 * nested fragment writing its fields into the same JSON object after __typename.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.PredictionOutcomeColor
import tv.twitch.gql.type.adapter.PredictionOutcomeColor_ResponseAdapter

object CommunityPointsPredictionOutcomeFragmentImpl_ResponseAdapter {
  /**
   * Shared by Badge and TopPredictor, which look up only __typename here; the outcome adapter
   * declares its own list under the same name and uses that instead.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename")


  public object Badge : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment.Badge> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment.Badge {
      var _0: String? = null
      while (true) {
        // selectName gives the position of the next field name in RESPONSE_NAMES, so 0 means
        // __typename; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required, so the read fails here, before the embedded fragment is parsed.
      if (_0 == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Because the reader was rewound to the start of this object, UserBadgeFragment's adapter
      // reads the whole object from its first field.
      val userBadgeFragment =
          UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.fromJson(reader,
          customScalarAdapters)

      return tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment.Badge(
        __typename = _0,
        userBadgeFragment = userBadgeFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment.Badge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name call comes first because the fragment adapter writes its own fields into
      // the same object as __typename, mirroring how fromJson reads both from one object.
      UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.toJson(writer, customScalarAdapters,
          value.userBadgeFragment)
    }
  }


  /**
   * Uses the same two-pass read as Badge, but the second pass builds a
   * CommunityPointsPredictionFragment.
   */
  public object TopPredictor : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment.TopPredictor> {

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment.TopPredictor {
      var _0: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_0 == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val communityPointsPredictionFragment =
          CommunityPointsPredictionFragmentImpl_ResponseAdapter.CommunityPointsPredictionFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment.TopPredictor(
        __typename = _0,
        communityPointsPredictionFragment = communityPointsPredictionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment.TopPredictor,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in Badge, the embedded fragment's fields go into the same JSON object as __typename.
      CommunityPointsPredictionFragmentImpl_ResponseAdapter.CommunityPointsPredictionFragment.toJson(writer,
          customScalarAdapters, value.communityPointsPredictionFragment)
    }
  }


  public object CommunityPointsPredictionOutcomeFragment :
      Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment> {
    /**
     * A name's position in this list is the index that selectName returns and that the when
     * branches below match, so the names and the branches must stay in the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "color",
      "title",
      "totalPoints",
      "totalUsers",
      "topPredictors",
      "badge"
    )


    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment {
      // Every field starts null, so a field that never appears in the JSON is still null when the
      // object is built.
      var id: String? = null
      var color: PredictionOutcomeColor? = null
      var title: String? = null
      var totalPoints: Int? = null
      var totalUsers: Int? = null
      var topPredictors: List<tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment.TopPredictor>? = null
      var badge: tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment.Badge? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> color = PredictionOutcomeColor_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> totalPoints = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> totalUsers = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element so the TopPredictor adapter can rewind within it,
          // and list() applies that to every element of the JSON array.
          5 -> topPredictors =
              CommunityPointsPredictionOutcomeFragmentImpl_ResponseAdapter.TopPredictor.obj(
              true).list().fromJson(reader, customScalarAdapters)
          // Wrapped in nullable(), so a JSON null gives a null badge instead of a failure.
          6 -> badge =
              CommunityPointsPredictionOutcomeFragmentImpl_ResponseAdapter.Badge.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws NullPointerException when a required field never appeared, for example a
      // response without totalUsers; only badge may stay null, including when its key is absent.
      return tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment(
        id = id!!,
        color = color!!,
        title = title!!,
        totalPoints = totalPoints!!,
        totalUsers = totalUsers!!,
        topPredictors = topPredictors!!,
        badge = badge
      )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionOutcomeFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("color")
      PredictionOutcomeColor_ResponseAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("totalPoints")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalPoints)
      writer.name("totalUsers")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalUsers)
      writer.name("topPredictors")
      // Uses the same obj(true).list() wrapping as fromJson, so the written form can be read back
      // by this adapter.
      CommunityPointsPredictionOutcomeFragmentImpl_ResponseAdapter.TopPredictor.obj(
          true).list().toJson(writer, customScalarAdapters, value.topPredictors)
      writer.name("badge")
      CommunityPointsPredictionOutcomeFragmentImpl_ResponseAdapter.Badge.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.badge)
    }
  }
}
