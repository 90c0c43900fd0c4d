package tv.twitch.android.shared.watchpartysdk

import android.content.Context
import io.reactivex.Single

/**
 * Loads the watch party SDK (with its Prime Video player) for the given config.
 */
interface WatchPartySdkFactory {
    fun create(context: Context, sdkConfig: SdkConfig): Single<WatchPartySdk>
}
