package tv.twitch.android.shared.watchpartysdk.util

import io.reactivex.disposables.Disposable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property holding one subscription: assigning a new value (or null) disposes the one held
 * before. Unlike core's AutoDisposeProperty it needs no subscription-helper owner.
 */
class TryDisposeProperty : ReadWriteProperty<Any, Disposable?> {
    private var disposable: Disposable? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): Disposable? = disposable

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Disposable?) {
        disposable?.dispose()
        disposable = value
    }
}
