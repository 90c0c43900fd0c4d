/*
 * Logs a failure to switch back to the original channel; the error is only logged and otherwise
 * dropped.
 */
package tv.twitch.android.feature.theatre.live

import kotlin.jvm.functions.Function1
import tv.twitch.android.util.Logger

internal object LiveChatPresenterExitHostErrorLambda : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logger.e("Error switching to back original channel", error)
    }
}
