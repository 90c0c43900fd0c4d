package tv.twitch.gql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tv.twitch.gql.type.PredictionEventStatus

class GqlOperationsTest {
  private fun reader(json: String) = BufferedSourceJsonReader(Buffer().writeUtf8(json))

  @Test
  fun predictionQueryReadsEventFragmentsWithActorAndOutcomes() {
    val json = """
      {"user":{"channel":{
        "activePredictionEvents":[{"__typename":"PredictionEvent","id":"e1","channel":{"id":"c1"},
          "createdAt":"2020-01-01T00:00:00Z",
          "createdBy":{"__typename":"User","displayName":"Maker","id":"u1"},
          "endedAt":null,
          "outcomes":[{"__typename":"PredictionOutcome","id":"o1","color":"BLUE","title":"Yes",
            "totalPoints":10,"totalUsers":2,"topPredictors":[],"badge":null}],
          "predictionWindowSeconds":60,"status":"ACTIVE","title":"Will it?","winningOutcome":null}],
        "lockedPredictionEvents":null,
        "resolvedPredictionEvents":{"edges":[{"node":{"__typename":"PredictionEvent","id":"e2",
          "channel":null,"createdAt":"2020-01-01T00:00:00Z",
          "createdBy":{"__typename":"ExtensionClient"},"endedAt":"2020-01-02T00:00:00Z",
          "outcomes":[],"predictionWindowSeconds":30,"status":"RESOLVED","title":"Done",
          "winningOutcome":{"id":"o9"}}}]}
      }}}
    """
    val data = CommunityPointsPredictionQuery(id = "c1").adapter().fromJson(reader(json), CustomScalarAdapters.Empty)
    val channel = data.user!!.channel!!

    val active = channel.activePredictionEvents!!.single().communityPointsPredictionEventFragment
    assertEquals("Maker", active.createdBy?.onUser?.displayName)
    assertEquals(PredictionEventStatus.ACTIVE, active.status)
    assertEquals("Yes", active.outcomes.single().communityPointsPredictionOutcomeFragment.title)
    assertNull(channel.lockedPredictionEvents)

    val resolved = channel.resolvedPredictionEvents!!.edges.single().node.communityPointsPredictionEventFragment
    assertNull(resolved.createdBy?.onUser)
    assertEquals("o9", resolved.winningOutcome?.id)
  }

  @Test
  fun consentQuerySendsTheVariableNamesItsSelectionsRead() {
    val writer = MapJsonWriter()
    writer.beginObject()
    ConsentQuery(userId = "42", tcfEnabled = true).serializeVariables(writer, CustomScalarAdapters.Empty)
    writer.endObject()
    assertEquals(mapOf("user" to "42", "includeTcfFields" to true), writer.root())
  }
}
