/*
 * Tests generated Apollo operations: their adapters reading response JSON, and the serializing of
 * their variables, including null, absent and missing values.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GqlAdaptersTest {
  /**
   * Wraps the JSON in an okio buffer so the generated adapters can read it as a stream.
   */
  private fun reader(json: String) = BufferedSourceJsonReader(Buffer().writeUtf8(json))

  @Test
  fun userIdQueryReadsDataAndWritesVariables() {
    val query = UserIdQuery(login = Optional.Present("somebody"))

    // The unknown "extra" key is skipped, not rejected.
    val data = query.adapter().fromJson(reader("""{"user":{"id":"12345","extra":true}}"""), CustomScalarAdapters.Empty)
    assertEquals("12345", data.user?.id)

    val noUser = query.adapter().fromJson(reader("""{"user":null}"""), CustomScalarAdapters.Empty)
    assertNull(noUser.user)

    // Variables are written as entries into an object that the test opens and closes itself.
    val writer = MapJsonWriter()
    writer.beginObject()
    query.serializeVariables(writer, CustomScalarAdapters.Empty)
    writer.endObject()
    assertEquals(mapOf("login" to "somebody"), writer.root())

    val absentWriter = MapJsonWriter()
    absentWriter.beginObject()
    // An absent Optional login writes no entry at all, not a null one, so the map stays empty.
    UserIdQuery().serializeVariables(absentWriter, CustomScalarAdapters.Empty)
    absentWriter.endObject()
    assertEquals(emptyMap<String, Any?>(), absentWriter.root())
  }

  @Test
  fun channelBroadcastInfoQueryReadsAUserWhoseTagListsHoldANullEntry() {
    val json = """{"user":{"__typename":"User","channelId":"1","login":"somebody","displayName":"Somebody","stream":null,
      "lastBroadcast":null,"broadcastSettings":null,
      "tags":[null,{"__typename":"Tag","id":"t1","localizedName":"English","tagName":"English","isAutomated":false,
        "isLanguageTag":true,"localizedDescription":"","scope":"ALL"}],
      "freeformTags":[{"__typename":"FreeformTag","name":"chill"},null]}}"""

    val user = ChannelBroadcastInfoQuery("1", true).adapter().fromJson(reader(json), CustomScalarAdapters.Empty).user!!
    // A null entry keeps its place in the list: the result is [null, "t1"], not just ["t1"].
    assertEquals(listOf(null, "t1"), user.tags!!.map { it?.tagModelFragment?.id })
    assertEquals(listOf("chill", null), user.freeformTags!!.map { it?.freeformTagFragment?.name })
  }

  @Test(expected = NullPointerException::class)
  fun userIdQueryMissingRequiredIdFails() {
    // A missing required id makes reading fail with a NullPointerException instead of giving a
    // default value.
    UserIdQuery().adapter().fromJson(reader("""{"user":{}}"""), CustomScalarAdapters.Empty)
  }
}
