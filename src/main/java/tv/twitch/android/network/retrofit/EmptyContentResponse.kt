package tv.twitch.android.network.retrofit

/**
 * The body of a response that carries no content (e.g. 204), read as null by
 * [nullOnEmptyConverterFactory].
 */
class EmptyContentResponse
