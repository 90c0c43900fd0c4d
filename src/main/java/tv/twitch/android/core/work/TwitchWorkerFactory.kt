/*
 * A WorkManager WorkerFactory that turns a worker class name into a worker. It first looks up an
 * injected AssistedWorkerFactory provider keyed by that exact class. If there is none, it falls
 * back to the first map key that is a subclass of the class. That factory then builds the worker
 * from the context and parameters.
 */
package tv.twitch.android.core.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class TwitchWorkerFactory @Inject constructor(
  private val assistedWorkerFactoryMap: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<AssistedWorkerFactory<out ListenableWorker>>>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Class.forName throws ClassNotFoundException if the name does not resolve.
        val workerClass = Class.forName(workerClassName)
        var factoryProvider = assistedWorkerFactoryMap[workerClass]
        if (factoryProvider == null) {
            // isAssignableFrom(type) matches keys that are the requested class or its subclasses.
            // A request for a base worker class picks whichever matching subclass the map iterates
            // first.
            val matchingFactory =
                assistedWorkerFactoryMap.entries.firstOrNull { (type, _) -> workerClass.isAssignableFrom(type) }
            factoryProvider = matchingFactory?.value
                ?: throw IllegalArgumentException("Unknown worker class name: $workerClassName")
        }
        // A null from the provider makes this method return null.
        return factoryProvider.get()?.createWorker(appContext, workerParameters)
    }
}
