package tv.twitch.android.shared.chromecast

import com.google.android.gms.cast.framework.CastStateListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider

/**
 * The cast state (a CastState constant): the current one first, then each change. Without a
 * cast context (no Play services) nothing is emitted.
 */
class CastStateRepository @Inject constructor(
    private val castContextProvider: CastContextProvider
) : DataProvider<Int> {

    override fun dataObserver(): Flowable<Int> {
        val castContext = castContextProvider.getCastContext() ?: return Flowable.empty()
        return Flowable.create<Int>({ emitter ->
            val listener = CastStateListener { newState -> emitter.onNext(newState) }
            emitter.onNext(castContext.castState)
            castContext.addCastStateListener(listener)
            emitter.setCancellable { castContext.removeCastStateListener(listener) }
        }, BackpressureStrategy.LATEST)
    }
}
