/*
 * Both paths only log: a non-2xx response logs its status code, and a transport failure logs the
 * throwable. Successful responses are ignored, and nothing is retried.
 */
package tv.twitch.android.network.retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tv.twitch.android.util.Logger

/**
 * For fire-and-forget requests: the result is only logged on failure.
 */
class NoOpCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            Logger.d("Request to ${call.request().url} failed with ${response.code()}")
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Logger.d("Request to ${call.request().url} failed: $t")
    }
}
