package tv.twitch.android.core.work

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * The key of a worker's assisted factory in the map that [TwitchWorkerFactory] reads: the worker's class.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
