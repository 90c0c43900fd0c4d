package tv.twitch.android.network.graphql

import javax.inject.Inject
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class GqlUtil @Inject constructor() {
    /**
     * Non-object, non-array JSON yields null; malformed JSON makes the parser throw instead.
     */
    fun getOperationName(requestBodyContent: String): String? {
        val requestBodyElement = JsonParser.parseString(requestBodyContent)
        return when {
            requestBodyElement.isJsonObject -> getOperationNameFromJsonObject(requestBodyElement.asJsonObject)
            requestBodyElement.isJsonArray -> {
                val requestBodyJsonArray = requestBodyElement.asJsonArray
                when {
                    // Get the operation name of a single query array request
                    requestBodyJsonArray.size() == 1 && requestBodyJsonArray[0].isJsonObject -> {
                        getOperationNameFromJsonObject(requestBodyJsonArray[0].asJsonObject)
                    }
                    else -> "BatchedQuery #${requestBodyJsonArray.hashCode()}"
                }
            }
            else -> null
        }
    }

    /**
     * Tries to get the operation name from a JsonObject representing the request body.
     * The actual GQL query doesn't always have an operation name as part of the query. When they do not,
     * tries to get the operation name by parsing the string.
     */
    private fun getOperationNameFromJsonObject(requestBodyJson: JsonObject): String? {
        // An explicit operationName wins over parsing the query text; surrounding quote characters
        // are stripped.
        requestBodyJson.get(OPERATION_NAME_KEY)?.run {
            return this.asString.removeSurrounding("\"")
        }
        requestBodyJson.get(QUERY_KEY)?.let { queryElement ->
            return getOperationNameFromQueryDocumentAfterKeyWord(
                queryElement.asString.replace("\\n", ""),
                listOf(MUTATION_KEYWORD, QUERY_KEYWORD)
            )
        }

        return null
    }

    private fun getOperationNameFromQueryDocumentAfterKeyWord(
        queryString: String,
        keywords: List<String>
    ): String? {
        // Keywords are tried in list order and matched anywhere in the text, so "mutation " wins
        // if present. Example: "query GetUser($id: ID!) {" yields "GetUser".
        keywords.forEach { keyword ->
            val operationKeywordIndex = queryString.indexOf(keyword)
            if (operationKeywordIndex > -1) {
                val operationNameStartIndex = operationKeywordIndex + keyword.length
                // Expects a "{" after the keyword; the name is the text between them.
                val queryParamsStartIndex = queryString.indexOf("{", operationNameStartIndex)
                var operationName =
                    queryString.substring(operationNameStartIndex, queryParamsStartIndex).trim()
                // Some mutations have input variables after the operation name eg. "mutation addContactPolicy($isAllowed: Boolean!, $creatorId: ID!){"
                // and we just want the operation name itself
                operationName.indexOf("(").let { inputArgumentsStartIndex ->
                    if (inputArgumentsStartIndex > 0) {
                        operationName = operationName.substring(0, inputArgumentsStartIndex).trim()
                    }
                }
                return operationName
            }
        }
        return null
    }

    companion object {
        private const val OPERATION_NAME_KEY = "operationName"
        private const val QUERY_KEY = "query"
        private const val MUTATION_KEYWORD = "mutation "
        private const val QUERY_KEYWORD = "query "
    }
}
