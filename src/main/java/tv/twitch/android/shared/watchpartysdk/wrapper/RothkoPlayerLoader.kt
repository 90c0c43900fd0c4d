package tv.twitch.android.shared.watchpartysdk.wrapper

import io.reactivex.Single

/**
 * Loads the Prime Video player SDK and gives a player on it.
 */
interface RothkoPlayerLoader {
    fun getSdk(data: RothkoPlayerSdkConfigData): Single<RothkoPlayer>
}
