/*
 * Reads one JSON object from a Jackson parser and returns an immutable map holding at most the
 * orderedFallbackBaseUrls entry. The caller must leave the parser on START_OBJECT. The loop walks
 * the field names until the object closes.
 */
package com.amazon.avod.config.internal

import com.amazon.avod.json.JacksonCache
import com.amazon.avod.util.json.JacksonJsonStreamParser
import com.amazon.avod.util.json.JsonValidator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.node.TextNode
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableMap

/**
 * Stream parser for the resiliency config. The ordered fallback base urls are joined
 * into a single comma separated value; all other fields are skipped.
 */
class ResiliencyConfigParser : JacksonJsonStreamParser<ImmutableMap<String, String>> {
    override fun parse(parser: JsonParser): ImmutableMap<String, String> {
        JsonValidator.checkEqual(JsonToken.START_OBJECT, parser.currentToken, parser)
        // readValueAsTree below needs a codec set on the parser.
        parser.codec = JacksonCache.OBJECT_MAPPER
        val config = ImmutableMap.builder<String, String>()

        var token = parser.nextToken()

        while (JsonValidator.isInsideObject(token)) {
            when (token) {
                JsonToken.FIELD_NAME -> {
                    val field = parser.currentName
                    if ("orderedFallbackBaseUrls" == field) {
                        parser.nextToken() // START_ARRAY of field value
                        val urls = ArrayList<String>()
                        while (parser.nextValue() !== JsonToken.END_ARRAY) {
                            val textNode = parser.readValueAsTree<TextNode>()
                            urls.add(textNode.toString().replace("\"", ""))
                        }
                        // If the field appears twice, build() throws, because the Guava builder
                        // rejects duplicate keys.
                        config.put(field, Joiner.on(',').join(urls))
                    } else {
                        parser.nextToken() // value of the skipped field
                        // skipChildren passes over a nested object or array in full, and it leaves
                        // a scalar value as it is.
                        parser.skipChildren()
                    }
                }
            }

            token = parser.nextToken()
        }

        return config.build()
    }
}
