package tv.twitch.android.shared.ui.elements.inset

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

/**
 * Holds the latest window insets of the activity (the space taken by the system bars), for
 * screens that lay out under those bars.
 */
class ActivityInsetsHolder @Inject constructor() {

    data class Values(val left: Int, val top: Int, val right: Int, val bottom: Int)

    private val processor = BehaviorProcessor.createDefault(Values(0, 0, 0, 0))

    fun update(values: Values) {
        processor.onNext(values)
    }

    /**
     * The current insets, then every change.
     */
    fun observe(): Flowable<Values> = processor.distinctUntilChanged()
}
