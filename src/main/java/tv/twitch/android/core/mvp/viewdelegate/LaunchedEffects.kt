/*
 * Runs an effect only the first time this instance sees a given key and name pair.
 */
package tv.twitch.android.core.mvp.viewdelegate

import androidx.collection.ArraySet

class LaunchedEffects {
    /**
     * Data-class equality means any equal key and name counts as a repeat.
     */
    data class LaunchedEffect(val key: Any, val name: Any)

    private val previouslyLaunchedEffects = ArraySet<LaunchedEffect>()

    fun maybeLaunchEffect(key: Any, name: Any = Unit, effect: () -> Unit) {
        val launchedEffect = LaunchedEffect(key = key, name = name)
        if (previouslyLaunchedEffects.add(launchedEffect)) {
            effect()
        }
    }
}
