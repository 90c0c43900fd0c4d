/*
 * Retrofit asks each factory in the order it was added. Returning null for non-String types passes
 * them on, so this factory must come before a catch-all converter such as Gson to handle String.
 */
package tv.twitch.android.network.retrofit

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts String bodies as plain text both ways; other types are left to later converters.
 */
class StringConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return if (type == String::class.java) {
            // string() reads the whole body into memory and decodes it with the body's charset,
            // defaulting to UTF-8.
            Converter<ResponseBody, String> { it.string() }
        } else {
            null
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return if (type == String::class.java) {
            // The string is encoded as UTF-8 and labelled text/plain.
            Converter<String, RequestBody> { it.toRequestBody(TEXT_PLAIN) }
        } else {
            null
        }
    }

    companion object {
        private val TEXT_PLAIN = "text/plain; charset=UTF-8".toMediaType()

        @JvmStatic
        fun create(): StringConverterFactory = StringConverterFactory()
    }
}
