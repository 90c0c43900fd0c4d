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
    ): Flowable<GlobalNetworkErrorEvent> =
        globalNetworkErrorPublishSubject.toFlowable(BackpressureStrategy.BUFFER)
}
