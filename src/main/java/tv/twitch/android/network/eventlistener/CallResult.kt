package tv.twitch.android.network.eventlistener

import java.io.IOException
import okhttp3.Response

/**
 * How a network call ended: with a response, or with an error (null when none was given).
 */
sealed class CallResult {
    data class Success(val response: Response) : CallResult()
    data class Error(val ioe: IOException?) : CallResult()
}
