/*
 * Tests the generated GraphQL operations: reading nested fragments from a response, variable
 * names, and two checks across every operation class in the package. Those checks parse each
 * operation's document text with a small recursive-descent parser, Document, then compare the
 * arguments it finds with the compiled selections that compiledArguments walks. Both sides key
 * fields by their path of response names and hold variables as the same Variable type, so the two
 * maps can be compared directly.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import java.io.File
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
    // The event's creator is read through its User fragment, so a User creator gives the display
    // name.
    assertEquals("Maker", active.createdBy?.onUser?.displayName)
    assertEquals(PredictionEventStatus.ACTIVE, active.status)
    assertEquals("Yes", active.outcomes.single().communityPointsPredictionOutcomeFragment.title)
    assertNull(channel.lockedPredictionEvents)

    val resolved = channel.resolvedPredictionEvents!!.edges.single().node.communityPointsPredictionEventFragment
    // An ExtensionClient creator has no User fragment, so onUser is null.
    assertNull(resolved.createdBy?.onUser)
    assertEquals("o9", resolved.winningOutcome?.id)
  }

  @Test
  fun consentQuerySendsTheVariableNamesItsSelectionsRead() {
    val writer = MapJsonWriter()
    writer.beginObject()
    ConsentQuery(userId = "42", tcfEnabled = true).serializeVariables(writer, CustomScalarAdapters.Empty)
    writer.endObject()
    // The names sent are the document's variable names, not the Kotlin property names: userId goes
    // out as "user" and tcfEnabled as "includeTcfFields".
    assertEquals(mapOf("user" to "42", "includeTcfFields" to true), writer.root())
  }

  /**
   * Apollo's normalized cache keys each field by its name and arguments, so every operation's
   * selections must give each field the arguments its document gives it (a variable as
   * CompiledVariable): else every variable value reads the first answer from the cache.
   */
  @Test
  fun everyOperationsSelectionsCarryTheArgumentsOfItsDocument() {
    // allocateInstance creates each operation without running a constructor, so no argument values
    // are needed; only document() and rootField() are then called.
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
    // Operation classes are found by listing the class files beside ConsentQuery, leaving out
    // nested classes (names with '$').
    val operations = File(ConsentQuery::class.java.getResource("ConsentQuery.class")!!.toURI()).parentFile.list()!!.filter { it.endsWith(".class") && '$' !in it }
      .map { Class.forName("tv.twitch.gql." + it.removeSuffix(".class")) }
      .filter { Operation::class.java.isAssignableFrom(it) && !it.isInterface }
    // A path counts as a mismatch only when the two sets differ and one of them holds a non-empty
    // argument map. A field with no arguments on either side is therefore never reported.
    val mismatches = operations.flatMap { type ->
      val operation = allocate.invoke(unsafe, type) as Operation<*>
      val document = Document(operation.document())
      val written = mutableMapOf<String, MutableSet<Map<String, Any?>>>().also { compiledArguments(operation.rootField().selections, "", it) }
      (document.arguments.keys + written.keys).filter { path ->
        document.arguments[path] != written[path] && (document.arguments[path].orEmpty() + written[path].orEmpty()).any { it.isNotEmpty() }
      }.map { "${type.simpleName} $it: document ${document.arguments[it]}, selections ${written[it]}" }
    }
    // Guards against a scan that finds nothing and so passes with no mismatches.
    assertTrue(operations.size > 100)
    // All mismatches are joined into one string, so a failure lists every one at once.
    assertEquals("", mismatches.joinToString("\n"))
  }

  /** An empty argument list, as in `segmentList()`, is not valid GraphQL, so the server refuses the whole operation. */
  @Test
  fun noOperationsDocumentGivesAFieldAnEmptyArgumentList() {
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
    val documents = File(ConsentQuery::class.java.getResource("ConsentQuery.class")!!.toURI()).parentFile.list()!!.filter { it.endsWith(".class") && '$' !in it }
      .map { Class.forName("tv.twitch.gql." + it.removeSuffix(".class")) }
      .filter { Operation::class.java.isAssignableFrom(it) && !it.isInterface }
      .associate { it.simpleName to (allocate.invoke(unsafe, it) as Operation<*>).document() }
    assertTrue(documents.containsKey("ScheduleManagementQuery"))
    // The pattern is a name character, then "(" and ")" with only whitespace between them:
    // "segmentList()" matches, "user(id: $id)" does not.
    assertEquals("", documents.filterValues { Regex("""\w\s*\(\s*\)""").containsMatchIn(it) }.keys.sorted().joinToString())
  }

  /**
   * Both sides turn a variable into this type, so argument maps from the document and from the
   * selections compare equal by name.
   */
  private data class Variable(val name: String)

  /**
   * Collects each compiled field's arguments under its path of response names; fragments add their
   * fields to the parent's path, just as Document.collect does.
   */
  private fun compiledArguments(selections: List<CompiledSelection>, path: String, into: MutableMap<String, MutableSet<Map<String, Any?>>>) {
    /**
     * Converts variables found inside nested objects and lists too, so nested arguments compare by
     * value.
     */
    fun plain(value: Any?): Any? = when (value) {
      is CompiledVariable -> Variable(value.name)
      is Map<*, *> -> value.entries.associate { it.key to plain(it.value) }
      is List<*> -> value.map { plain(it) }
      else -> value
    }
    selections.forEach { selection ->
      when (selection) {
        is CompiledField -> "$path/${selection.responseName}".let { field ->
          into.getOrPut(field) { mutableSetOf() } += selection.arguments.associate { it.name to plain(it.value) }
          compiledArguments(selection.selections, field, into)
        }
        is CompiledFragment -> compiledArguments(selection.selections, path, into)
      }
    }
  }

  /** A GraphQL document's fields by their path of response names (fragments spread in), with the arguments each is given. */
  private class Document(text: String) {
    /**
     * The tokens are spreads, quoted strings with escapes, runs of name and number characters, and
     * any other single character. "..." is tried before the name run, which also allows dots.
     * Commas are dropped, and "$" stands alone, so "$id" gives "$" then "id".
     */
    private val tokens = Regex("""\.\.\.|"(?:\\.|[^"\\])*"|[-\w.]+|[^\s,]""").findAll(text).map { it.value }.toList()
    /**
     * The one read position that every parsing method advances.
     */
    private var at = 0
    /**
     * Fragments are kept by name and only spread in by collect, after the whole text has been
     * parsed.
     */
    private val fragments = mutableMapOf<String, List<Any>>()
    private val operation = mutableListOf<Any>()
    val arguments = mutableMapOf<String, MutableSet<Map<String, Any?>>>()

    private class Field(val name: String, val arguments: Map<String, Any?>, val selections: List<Any>)
    private class Spread(val name: String)

    init {
      while (at < tokens.size) {
        // "fragment Name on Type" is four tokens, so the name is three back from the cursor.
        if (tokens[at] == "fragment") {
          at += 4
          skipDirectives()
          fragments[tokens[at - 3]] = selectionSet()
        } else {
          // The operation header is skipped up to its selection set. Parenthesized variable
          // definitions are skipped as a whole, so a brace in a default value is not taken for the
          // selection set.
          while (tokens[at] != "{") if (tokens[at] == "(") skip("(", ")") else at++
          operation.addAll(selectionSet())
        }
      }
      // Runs only after all the text is parsed, because a spread can come before its fragment's
      // definition.
      collect(operation, "")
    }

    /**
     * Expects the cursor on [open] and leaves it just past the matching [close], counting nesting.
     */
    private fun skip(open: String, close: String) {
      var depth = 0
      do {
        when (tokens[at++]) { open -> depth++; close -> depth-- }
      } while (depth > 0)
    }

    private fun skipDirectives() {
      // A directive is "@" and a name, with an optional argument list.
      while (tokens.getOrNull(at) == "@") {
        at += 2
        if (tokens.getOrNull(at) == "(") skip("(", ")")
      }
    }

    /**
     * Expects the cursor on "{" and leaves it past the matching "}".
     */
    private fun selectionSet(): List<Any> {
      at++
      return buildList {
        while (tokens[at] != "}") add(selection())
        at++
      }
    }

    private fun selection(): Any {
      if (tokens[at] == "...") {
        at++
        if (tokens[at] == "on") at += 2
        // An inline fragment is returned as a plain list of selections, which collect spreads into
        // the same path.
        if (tokens[at] == "{" || tokens[at] == "@") return skipDirectives().let { selectionSet() }
        return Spread(tokens[at++]).also { skipDirectives() }
      }
      // With an alias, the first token is the alias, which is the response name that the compiled
      // side keys by as well; the real field name after ":" is skipped.
      val name = tokens[at++]
      if (tokens[at] == ":") at += 2
      val arguments = if (tokens[at] == "(") objectValue(")") else emptyMap()
      skipDirectives()
      return Field(name, arguments, if (tokens.getOrNull(at) == "{") selectionSet() else emptyList())
    }

    /** The entries up to [close] (an argument list or an object value) from the token after the opening one. */
    private fun objectValue(close: String): Map<String, Any?> {
      at++
      return buildMap {
        // Each entry is a key, then ":", which is skipped, then a value.
        while (tokens[at] != close) put(tokens[at].also { at += 2 }, value())
        at++
      }
    }

    private fun value(): Any? {
      val token = tokens[at++]
      return when {
        token == "$" -> Variable(tokens[at++])
        token == "[" -> buildList { while (tokens[at] != "]") add(value()); at++ }
        // Steps back onto "{" because objectValue skips the opening token itself.
        token == "{" -> { at--; objectValue("}") }
        // Only the quotes are stripped; escape sequences stay as written.
        token.startsWith("\"") -> token.substring(1, token.length - 1)
        token == "true" || token == "false" -> token.toBoolean()
        token == "null" -> null
        // Integers that fit an Int become Int; others become Double: "10" gives 10, "1.5" gives
        // 1.5.
        token[0] == '-' || token[0].isDigit() -> token.toIntOrNull() ?: token.toDouble()
        else -> token
      }
    }

    private fun collect(selections: List<Any>, path: String) {
      selections.forEach { selection ->
        when (selection) {
          is Field -> "$path/${selection.name}".let { field ->
            arguments.getOrPut(field) { mutableSetOf() } += selection.arguments
            collect(selection.selections, field)
          }
          is Spread -> collect(fragments.getValue(selection.name), path)
          else -> @Suppress("UNCHECKED_CAST") collect(selection as List<Any>, path)
        }
      }
    }
  }
}
