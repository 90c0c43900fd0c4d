/*
 * Parses and writes the response of a subscription products query for one user. That response
 * holds login and display names, an optional profile image, a nullable self object with tenure and
 * badge progress, and a required subscriptionProductsResult that can be a product connection or an
 * error. Fields are read with selectName loops, and required ones are forced with !! after the
 * loop, so a missing required key surfaces as a NullPointerException. The result is polymorphic:
 * its adapter reads __typename, then rewinds and tests that name against each possible type,
 * parsing only the matching branches. Each product node likewise rewinds once to feed the shared
 * SubscriptionProductFragment adapter.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.SubscriptionProductsQuery
import tv.twitch.gql.fragment.SubscriptionProductFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.SubscriptionProductsErrorCode
import tv.twitch.gql.type.adapter.SubscriptionProductsErrorCode_ResponseAdapter

object SubscriptionProductsQuery_ResponseAdapter {
  object Data : Adapter<SubscriptionProductsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionProductsQuery.Data {
      var user: SubscriptionProductsQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = SubscriptionProductsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SubscriptionProductsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionProductsQuery.Data,
    ) {
      writer.name("user")
      SubscriptionProductsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<SubscriptionProductsQuery.User> {
    /**
     * These five names map to indices 0 through 4 in the when below, so any reordering here must
     * be matched there.
     */
    val RESPONSE_NAMES: List<String> = listOf("login", "displayName", "profileImageURL", "self", "subscriptionProductsResult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionProductsQuery.User {
      var login: String? = null
      var displayName: String? = null
      var profileImageURL: String? = null
      var self: SubscriptionProductsQuery.Self? = null
      var subscriptionProductsResult: SubscriptionProductsQuery.SubscriptionProductsResult? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // login and displayName use the non-null StringAdapter, so a JSON null there fails
          // during parsing, and a missing key fails at the !! in the constructor call.
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> self = SubscriptionProductsQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          // The result uses obj(true), a buffered object, because
          // SubscriptionProductsResult.fromJson rewinds the reader to read this same object
          // several times.
          4 -> subscriptionProductsResult = SubscriptionProductsQuery_ResponseAdapter.SubscriptionProductsResult.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only login, displayName and subscriptionProductsResult are forced. For example, a user
      // object without displayName throws here even if every other field parsed.
      return SubscriptionProductsQuery.User(
        login = login!!,
        displayName = displayName!!,
        profileImageURL = profileImageURL,
        self = self,
        subscriptionProductsResult = subscriptionProductsResult!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionProductsQuery.User,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
      writer.name("self")
      SubscriptionProductsQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
      writer.name("subscriptionProductsResult")
      SubscriptionProductsQuery_ResponseAdapter.SubscriptionProductsResult.obj(true).toJson(writer, customScalarAdapters, value.subscriptionProductsResult)
    }
  }

  object Self : Adapter<SubscriptionProductsQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("subscriptionTenure", "subscriberBadgeProgress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionProductsQuery.Self {
      var subscriptionTenure: SubscriptionProductsQuery.SubscriptionTenure? = null
      var subscriberBadgeProgress: List<SubscriptionProductsQuery.SubscriberBadgeProgress>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subscriptionTenure = SubscriptionProductsQuery_ResponseAdapter.SubscriptionTenure.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list as a whole may be null, but its elements use a non-nullable obj(), so a null
          // entry inside the array fails to parse.
          1 -> subscriberBadgeProgress = SubscriptionProductsQuery_ResponseAdapter.SubscriberBadgeProgress.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SubscriptionProductsQuery.Self(
        subscriptionTenure = subscriptionTenure,
        subscriberBadgeProgress = subscriberBadgeProgress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionProductsQuery.Self,
    ) {
      writer.name("subscriptionTenure")
      SubscriptionProductsQuery_ResponseAdapter.SubscriptionTenure.obj().nullable().toJson(writer, customScalarAdapters, value.subscriptionTenure)
      writer.name("subscriberBadgeProgress")
      SubscriptionProductsQuery_ResponseAdapter.SubscriberBadgeProgress.obj().list().nullable().toJson(writer, customScalarAdapters, value.subscriberBadgeProgress)
    }
  }

  object SubscriptionTenure : Adapter<SubscriptionProductsQuery.SubscriptionTenure> {
    val RESPONSE_NAMES: List<String> = listOf("months")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionProductsQuery.SubscriptionTenure {
      var months: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // months is required: IntAdapter takes no null, and the !! below rejects a tenure object
          // that has no months key.
          0 -> months = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SubscriptionProductsQuery.SubscriptionTenure(
        months = months!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionProductsQuery.SubscriptionTenure,
    ) {
      writer.name("months")
      IntAdapter.toJson(writer, customScalarAdapters, value.months)
    }
  }

  object SubscriberBadgeProgress : Adapter<SubscriptionProductsQuery.SubscriberBadgeProgress> {
    val RESPONSE_NAMES: List<String> = listOf("percentCompleted", "version")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionProductsQuery.SubscriberBadgeProgress {
      var percentCompleted: Double? = null
      var version: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DoubleAdapter reads any JSON number, so an integer value such as 50 is stored as 50.0.
          0 -> percentCompleted = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> version = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SubscriptionProductsQuery.SubscriberBadgeProgress(
        percentCompleted = percentCompleted!!,
        version = version!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionProductsQuery.SubscriberBadgeProgress,
    ) {
      writer.name("percentCompleted")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.percentCompleted)
      writer.name("version")
      StringAdapter.toJson(writer, customScalarAdapters, value.version)
    }
  }

  object SubscriptionProductsResult : Adapter<SubscriptionProductsQuery.SubscriptionProductsResult> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionProductsQuery.SubscriptionProductsResult {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the result cannot be matched to a branch, so parsing stops here with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each branch starts as null and is filled only when its type condition holds. A typename
      // that matches neither branch yields a result with both branches null, and toJson then
      // writes only __typename.
      var _onSubscriptionProductsConnection: SubscriptionProductsQuery.OnSubscriptionProductsConnection? = null
      // possibleTypes builds a condition that holds when __typename is one of the listed names,
      // and evaluate is also given the operation's variables. For example, a typename of
      // "SubscriptionProductsConnection" fills this branch and leaves the error branch null.
      if (possibleTypes("SubscriptionProductsConnection").evaluate(customScalarAdapters.variables(), __typename)) {
        // Each branch gets its own rewind, so the error branch can still read from the first field
        // after the connection test has run.
        reader.rewind()
        _onSubscriptionProductsConnection = SubscriptionProductsQuery_ResponseAdapter.OnSubscriptionProductsConnection.fromJson(reader, customScalarAdapters)
      }

      var _onSubscriptionProductsError: SubscriptionProductsQuery.OnSubscriptionProductsError? = null
      if (possibleTypes("SubscriptionProductsError").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onSubscriptionProductsError = SubscriptionProductsQuery_ResponseAdapter.OnSubscriptionProductsError.fromJson(reader, customScalarAdapters)
      }

      return SubscriptionProductsQuery.SubscriptionProductsResult(
        __typename = __typename!!,
        onSubscriptionProductsConnection = _onSubscriptionProductsConnection,
        onSubscriptionProductsError = _onSubscriptionProductsError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionProductsQuery.SubscriptionProductsResult,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Null branches are skipped, so only the matched type adds fields. No name is written
      // because those fields merge into this same object.
      if (value.onSubscriptionProductsConnection != null) {
        SubscriptionProductsQuery_ResponseAdapter.OnSubscriptionProductsConnection.toJson(writer, customScalarAdapters, value.onSubscriptionProductsConnection)
      }

      if (value.onSubscriptionProductsError != null) {
        SubscriptionProductsQuery_ResponseAdapter.OnSubscriptionProductsError.toJson(writer, customScalarAdapters, value.onSubscriptionProductsError)
      }
    }
  }

  object OnSubscriptionProductsConnection : Adapter<SubscriptionProductsQuery.OnSubscriptionProductsConnection> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionProductsQuery.OnSubscriptionProductsConnection {
      var nodes: List<SubscriptionProductsQuery.Node>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nodes is a required, non-null list of buffered Node objects. obj(true) is needed
          // because Node.fromJson rewinds and reads each element twice.
          0 -> nodes = SubscriptionProductsQuery_ResponseAdapter.Node.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A connection with no nodes key throws here, while an empty JSON array gives an empty list.
      return SubscriptionProductsQuery.OnSubscriptionProductsConnection(
        nodes = nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionProductsQuery.OnSubscriptionProductsConnection,
    ) {
      writer.name("nodes")
      SubscriptionProductsQuery_ResponseAdapter.Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<SubscriptionProductsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionProductsQuery.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // After the typename pass, rewind lets SubscriptionProductFragment read the node from its
      // first field, including fields the loop above skipped.
      reader.rewind()
      val _subscriptionProductFragment = SubscriptionProductFragmentImpl_ResponseAdapter.SubscriptionProductFragment.fromJson(reader, customScalarAdapters)

      return SubscriptionProductsQuery.Node(
        __typename = __typename!!,
        subscriptionProductFragment = _subscriptionProductFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionProductsQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written straight after __typename, so the fragment ends up
      // flattened into the node object.
      SubscriptionProductFragmentImpl_ResponseAdapter.SubscriptionProductFragment.toJson(writer, customScalarAdapters, value.subscriptionProductFragment)
    }
  }

  object OnSubscriptionProductsError : Adapter<SubscriptionProductsQuery.OnSubscriptionProductsError> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionProductsQuery.OnSubscriptionProductsError {
      var code: SubscriptionProductsErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code is an enum read by SubscriptionProductsErrorCode_ResponseAdapter. It is required,
          // so an error object without a code key throws at the !! below.
          0 -> code = SubscriptionProductsErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SubscriptionProductsQuery.OnSubscriptionProductsError(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubscriptionProductsQuery.OnSubscriptionProductsError,
    ) {
      writer.name("code")
      SubscriptionProductsErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
