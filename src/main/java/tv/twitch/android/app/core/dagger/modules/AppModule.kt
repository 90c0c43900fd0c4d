package tv.twitch.android.app.core.dagger.modules

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import dagger.Module
import dagger.Provides
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.network.GlobalNetworkErrorEvent

/**
 * System services and app-wide streams for the application graph.
 */
@Module
class AppModule {

    @Provides
    fun provideAudioManager(context: Context): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @Provides
    fun providePackageManager(context: Context): PackageManager {
        return context.packageManager
    }

    /**
     * The network layer publishes its errors to the shared subject; readers get them as a
     * Flowable that keeps the latest one when they fall behind.
 * The application's system services, and the stream of network errors that the network layer
 * publishes.
 */
@Module
class AppModule {
    @Provides
    fun provideAudioManager(context: Context): AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Provides
    fun providePackageManager(context: Context): PackageManager = context.packageManager

    /**
     * Readers of the errors get the subject's events; a slow reader gets them all, buffered.
     */
    @Provides
    fun provideGlobalNetworkErrorObserver(
        globalNetworkErrorPublishSubject: PublishSubject<GlobalNetworkErrorEvent>
    ): Flowable<GlobalNetworkErrorEvent> {
        return globalNetworkErrorPublishSubject.toFlowable(BackpressureStrategy.LATEST)
    }
    ): Flowable<GlobalNetworkErrorEvent> =
        globalNetworkErrorPublishSubject.toFlowable(BackpressureStrategy.BUFFER)
}
