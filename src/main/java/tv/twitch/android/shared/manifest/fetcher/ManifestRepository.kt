/*
 * Keeps up to 100 manifest models in memory by string key, drops expired entries as they are read,
 * and is scoped as one shared instance by dependency injection.
 */
package tv.twitch.android.shared.manifest.fetcher

import android.util.LruCache
import tv.twitch.android.models.manifest.ManifestModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ManifestRepository @Inject constructor() {
    private val inMemoryCache = LruCache<String, ManifestModel>(MAX_MODEL_COUNT)

    fun addManifest(manifestKey: String, manifest: ManifestModel) {
        inMemoryCache.put(manifestKey, manifest)
    }

    fun getManifest(manifestKey: String): ManifestModel? = inMemoryCache.get(manifestKey)?.let {
        if (it.isExpired) {
            removeManifest(manifestKey)
            null
        } else {
            it
        }
    }

    fun removeManifest(manifestKey: String) {
        // Calls invalidate on the cached model before removing it; when the key is absent, neither
        // step does anything.
        inMemoryCache.get(manifestKey)?.invalidate()
        inMemoryCache.remove(manifestKey)
    }

    companion object {
        private const val MAX_MODEL_COUNT = 100
    }
}
