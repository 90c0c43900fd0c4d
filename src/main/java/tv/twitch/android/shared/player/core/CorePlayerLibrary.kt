/*
 * Loads the native playercore library at most once per instance, recording crash-report flags
 * before and after the attempt.
 */
package tv.twitch.android.shared.player.core

import android.content.Context
import com.getkeepsafe.relinker.ReLinker
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.buildconfig.IBuildConfig

@Singleton
class CorePlayerLibrary @Inject constructor(
    private val context: Context,
    private val buildConfig: IBuildConfig,
) {
    private var isLoaded: Boolean = false

    fun load(interactionTracker: CorePlayerInteractionTracker) {
        interactionTracker.trackLibraryLoadAttempt()
        // The lock makes concurrent callers wait instead of loading twice; if loadLibrary throws,
        // isLoaded stays false and trackLibraryLoaded is skipped, leaving only the attempt flag
        // set and allowing a later retry.
        synchronized(this) {
            // The native library only needs to be loaded once
            if (!isLoaded) {
                ReLinker.loadLibrary(
                    context,
                    "playercore",
                    "${buildConfig.versionCode}"
                )
                isLoaded = true
            }
        }
        interactionTracker.trackLibraryLoaded()
    }
}
