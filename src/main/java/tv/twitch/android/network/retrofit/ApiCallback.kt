package tv.twitch.android.network.retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit callback that reports a successful response's body, or an [ErrorResponse] for an
 * unsuccessful response or a failed call.
 */
interface ApiCallback<T> : Callback<T> {
    fun onRequestSucceeded(response: T?)

    fun onRequestFailed(errorResponse: ErrorResponse)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            onRequestSucceeded(response.body())
        } else {
            onRequestFailed(ErrorResponse.create(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onRequestFailed(ErrorResponse.create(tv.twitch.android.network.KrakenApi.ErrorType.NetworkError))
    }
}
