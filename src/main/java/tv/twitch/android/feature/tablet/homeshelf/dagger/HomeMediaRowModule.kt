/*
 * Registers HomeMediaRowWorker.Factory in Dagger's map of AssistedWorkerFactory instances under
 * its WorkerKey, so the worker can be built through that map. It also supplies a
 * PreviewChannelHelper built from the injected Context.
 */
package tv.twitch.android.feature.tablet.homeshelf.dagger

import android.content.Context
import androidx.work.ListenableWorker
import com.google.android.mediahome.video.PreviewChannelHelper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import tv.twitch.android.core.work.AssistedWorkerFactory
import tv.twitch.android.core.work.WorkerKey
import tv.twitch.android.feature.tablet.homeshelf.HomeMediaRowWorker

@Module
abstract class HomeMediaRowModule {

    @Binds
    @IntoMap
    @WorkerKey(HomeMediaRowWorker::class)
    abstract fun bindsHomeMediaRowWorker(
        factory: HomeMediaRowWorker.Factory
    ): AssistedWorkerFactory<out ListenableWorker>

    companion object {
        @Provides
        fun providePreviewChannelHelper(
            context: Context
        ): PreviewChannelHelper {
            // With no scope annotation on this provider, each injection gets a new helper.
            return PreviewChannelHelper(context)
        }
    }
}
