/*
 * Maps the Retrofit Response emitted by a Single into a TwitchResponse. Success bodies are paired
 * with the request URL, and failures are wrapped as ErrorResponse.
 */
@file:JvmName("TwitchResponseKt")

package tv.twitch.android.network.retrofit

import io.reactivex.Single
import retrofit2.Response

fun <T> Single<Response<T>>.toTwitchResponse(): Single<TwitchResponse<T>> = map { mapToTwitchResponse(it) }

@Suppress("UNCHECKED_CAST")
private fun <T> mapToTwitchResponse(response: Response<T>): TwitchResponse<T> {
    return if (response.isSuccessful) {
        val body = response.body()
        val baseUrl = response.raw().request.url.toString()
        // The body may be null, and the erased cast lets null through.
        TwitchResponse.Success(body as T, baseUrl)
    } else {
        val errorResponse = ErrorResponse.create(response)
        TwitchResponse.Failure(errorResponse)
    }
}
