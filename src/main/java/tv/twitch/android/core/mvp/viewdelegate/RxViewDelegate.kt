package tv.twitch.android.core.mvp.viewdelegate

import android.content.Context
import android.view.View
import io.reactivex.Flowable

/**
 * A view delegate implementation, that has support for reactive states and events.
 */
abstract class RxViewDelegate<S : ViewDelegateState, E : Any> (
    context: Context,
    contentView: View,
    val eventDispatcher: EventDispatcher<E> = EventDispatcher(),
) : BaseViewDelegate(context, contentView), IEventDispatcher<E> by eventDispatcher {

    /**
     * Takes the context from the view and uses a fresh dispatcher.
     */
    constructor(contentView: View) : this(contentView.context, contentView)

    abstract fun render(state: S)

    /**
     * Tracking lasts only as long as this delegate, so a new delegate reruns every effect.
     */
    private val launchedEffects = LaunchedEffects()

    /**
     * This will do the following:
     * 1. run the effect block, if nothing was registered with the [key] and [name] parameters
     * 2. keep track of it and won't run it with the same [key] and [name] parameters again
     */
    fun launchEffect(key: Any, name: Any = Unit, effect: () -> Unit) {
        launchedEffects.maybeLaunchEffect(key, name, effect)
    }
}
