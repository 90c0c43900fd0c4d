package tv.twitch.android.core.mvp.rxutil

import io.reactivex.disposables.Disposable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property holding one subscription: assigning a new one disposes the previous one, and the held
 * subscription is also disposed by its owner on [disposeOn].
 */
class AutoDisposeProperty(
    private val disposeOn: DisposeOn = DisposeOn.DESTROY
) : ReadWriteProperty<ISubscriptionHelper, Disposable?> {
    private var disposable: Disposable? = null

    override fun getValue(thisRef: ISubscriptionHelper, property: KProperty<*>): Disposable? = disposable

    override fun setValue(thisRef: ISubscriptionHelper, property: KProperty<*>, value: Disposable?) {
        disposable?.dispose()
        disposable = value
        thisRef.addDisposable(value, disposeOn)
    }
}
