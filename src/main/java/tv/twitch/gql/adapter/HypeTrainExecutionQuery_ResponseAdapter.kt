/*
 * Maps the response of a hype train query for a channel into value objects and back, going from
 * Data to User to Channel to HypeTrain, and then into execution and approaching. Channel and
 * HypeTrain are plain field readers. Execution and Approaching each read only __typename, rewind,
 * and pass the same object to a fragment adapter that reads the rest. For that reason, HypeTrain
 * opens both of them with obj(true), which buffers each object so it can be read twice. user,
 * channel, execution and approaching may be null, while id and hypeTrain are required and throw
 * when absent.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.HypeTrainExecutionQuery
import tv.twitch.gql.fragment.HypeTrainApproachingImpl_ResponseAdapter
import tv.twitch.gql.fragment.HypeTrainExecutionImpl_ResponseAdapter

object HypeTrainExecutionQuery_ResponseAdapter {
  object Data : Adapter<HypeTrainExecutionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainExecutionQuery.Data {
      var user: HypeTrainExecutionQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // user may be null in the response; nullable() turns a JSON null into a null User
          // instead of entering obj().
          0 -> user = HypeTrainExecutionQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HypeTrainExecutionQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HypeTrainExecutionQuery.Data,
    ) {
      writer.name("user")
      HypeTrainExecutionQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<HypeTrainExecutionQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainExecutionQuery.User {
      var channel: HypeTrainExecutionQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same pattern applies one level down: a JSON null channel leaves User.channel null
          // without reading further.
          0 -> channel = HypeTrainExecutionQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HypeTrainExecutionQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HypeTrainExecutionQuery.User,
    ) {
      writer.name("channel")
      HypeTrainExecutionQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<HypeTrainExecutionQuery.Channel> {
    /**
     * Keys may arrive in any order: selectName maps "id" to 0 and "hypeTrain" to 1 wherever they
     * appear in the object.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "hypeTrain")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainExecutionQuery.Channel {
      var id: String? = null
      var hypeTrain: HypeTrainExecutionQuery.HypeTrain? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // There is no nullable() here, because hypeTrain is a required object; a JSON null would
          // reach obj() and fail there instead of being stored as null.
          1 -> hypeTrain = HypeTrainExecutionQuery_ResponseAdapter.HypeTrain.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required: if either key was absent, its !! throws a NullPointerException
      // and parsing of the whole response stops.
      return HypeTrainExecutionQuery.Channel(
        id = id!!,
        hypeTrain = hypeTrain!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HypeTrainExecutionQuery.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("hypeTrain")
      HypeTrainExecutionQuery_ResponseAdapter.HypeTrain.obj().toJson(writer, customScalarAdapters, value.hypeTrain)
    }
  }

  object HypeTrain : Adapter<HypeTrainExecutionQuery.HypeTrain> {
    /**
     * Example: {"execution":null,"approaching":{"__typename":"X"}} gives execution = null and an
     * Approaching built by the Approaching adapter from that object.
     */
    val RESPONSE_NAMES: List<String> = listOf("execution", "approaching")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainExecutionQuery.HypeTrain {
      var execution: HypeTrainExecutionQuery.Execution? = null
      var approaching: HypeTrainExecutionQuery.Approaching? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the execution object first, and the rewind in Execution.fromJson
          // depends on that buffer; plain obj() would not wrap the object this way.
          0 -> execution = HypeTrainExecutionQuery_ResponseAdapter.Execution.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> approaching = HypeTrainExecutionQuery_ResponseAdapter.Approaching.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HypeTrainExecutionQuery.HypeTrain(
        execution = execution,
        approaching = approaching
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HypeTrainExecutionQuery.HypeTrain,
    ) {
      writer.name("execution")
      // Both objects are written with the same wrappers used for reading, so the output has the
      // shape fromJson accepts.
      HypeTrainExecutionQuery_ResponseAdapter.Execution.obj(true).nullable().toJson(writer, customScalarAdapters, value.execution)
      writer.name("approaching")
      HypeTrainExecutionQuery_ResponseAdapter.Approaching.obj(true).nullable().toJson(writer, customScalarAdapters, value.approaching)
    }
  }

  object Execution : Adapter<HypeTrainExecutionQuery.Execution> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainExecutionQuery.Execution {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename must be present before the fragment is read; a missing one ends parsing with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind() moves back to the first key of the buffered execution object, so the fragment
      // adapter sees every field again.
      reader.rewind()
      val _hypeTrainExecution = HypeTrainExecutionImpl_ResponseAdapter.HypeTrainExecution.fromJson(reader, customScalarAdapters)

      return HypeTrainExecutionQuery.Execution(
        __typename = __typename!!,
        hypeTrainExecution = _hypeTrainExecution
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HypeTrainExecutionQuery.Execution,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written after __typename without a name of their own, so they
      // share the execution object.
      HypeTrainExecutionImpl_ResponseAdapter.HypeTrainExecution.toJson(writer, customScalarAdapters, value.hypeTrainExecution)
    }
  }

  object Approaching : Adapter<HypeTrainExecutionQuery.Approaching> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HypeTrainExecutionQuery.Approaching {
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

      reader.rewind()
      // This is the same two-pass read as in Execution, but the rest of the object goes to the
      // HypeTrainApproaching fragment adapter.
      val _hypeTrainApproaching = HypeTrainApproachingImpl_ResponseAdapter.HypeTrainApproaching.fromJson(reader, customScalarAdapters)

      return HypeTrainExecutionQuery.Approaching(
        __typename = __typename!!,
        hypeTrainApproaching = _hypeTrainApproaching
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HypeTrainExecutionQuery.Approaching,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      HypeTrainApproachingImpl_ResponseAdapter.HypeTrainApproaching.toJson(writer, customScalarAdapters, value.hypeTrainApproaching)
    }
  }
}
