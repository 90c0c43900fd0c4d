package tv.twitch.android.util

import android.os.Looper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Lets work that is not needed for the first screen wait until the app has launched: the signal
 * comes once the main thread has drained its queue (the first frames are drawn) and goes idle.
 */
class AfterAppLaunchObserver @Inject constructor() {

    /**
     * Completes on the main thread the first time the main thread goes idle after subscription.
     */
    fun observeAppLaunched(): Completable = Completable.create { emitter ->
        Looper.myQueue().addIdleHandler {
            emitter.onComplete()
            false
        }
    }.subscribeOn(AndroidSchedulers.mainThread())
}
