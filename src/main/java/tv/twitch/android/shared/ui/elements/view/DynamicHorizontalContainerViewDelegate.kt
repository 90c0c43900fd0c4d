package tv.twitch.android.shared.ui.elements.view

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.util.Logger

/**
 * ViewDelegate that will dynamically hide views in the container when we run out of room to show horizontally.
 * @param container The LinearLayout to add views to
 */
class DynamicHorizontalContainerViewDelegate(context: Context, val container: LinearLayout) :
    BaseViewDelegate(context, container) {

    private var viewTreeObserverListener: ViewTreeObserver.OnPreDrawListener? = null
    private var disposable: Disposable = Disposables.empty()

    fun <T, VD: BaseViewDelegate> bindElements(
        items: List<T>,
        transformer: (item: T) -> VD,
        allowSkipElements: Boolean = true,
        doOnAdd: ((View) -> Unit)? = null
    ) {
        container.visibilityForBoolean(items.isNotEmpty())
        container.removeAllViews()
        // Drops any measuring still running for an earlier list, so its result is never added on
        // top of this one.
        disposable.dispose()
        // The tag marks the newest bind, so a pre-draw pass left over from an earlier bind that
        // fires afterwards adds nothing.
        val taskId = UUID.randomUUID().toString()
        disposable = Observable.fromIterable(items)
            .map { element -> transformer(element).apply { contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED) }}
            .toList()
            // Measure views in the background.
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { container.tag = taskId }
            .subscribe(
                { maybeAdd(it, taskId, allowSkipElements, doOnAdd) },
                { t -> Logger.e("Error measuring view", t) }
            )
    }

    private fun maybeAdd(
        viewDelegate: List<BaseViewDelegate>,
        taskId: String,
        allowSkipElements: Boolean,
        doOnAdd: ((View) -> Unit)?
    ) {
        // If this callback was already attached, remove it
        viewTreeObserverListener?.let {
            container.viewTreeObserver.removeOnPreDrawListener(it)
        }
        viewTreeObserverListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // One-shot: the listener removes itself first, so each bind adds views during a
                // single pre-draw pass only.
                container.viewTreeObserver.removeOnPreDrawListener(this)
                // Only the most recent bind may add views. A listener from a superseded call
                // removes itself and does nothing else.
                if (container.tag == taskId) {
                    var availableSpace = container.measuredWidth
                    viewDelegate.forEach { delegate ->
                        if (availableSpace <= 0) return true
                        availableSpace = addIfEnoughSpace(delegate, availableSpace, allowSkipElements, doOnAdd)
                    }
                }
                return true
            }
        }
        container.viewTreeObserver.addOnPreDrawListener(viewTreeObserverListener)
        // Forces a draw pass so the pre-draw listener runs even if nothing else changes.
        container.invalidate()
    }

    /**
     * @param allowSkipElements determines how we handle running out of room in the container; if true,
     * then we continue attempting to add views after we encounter a view that doesn't fit. If false,
     * we stop trying to add views after the first one fails.
     *
     * @return The amount of space left on the parent viewgroup after attempting to add view, if that
     * fails to fit and allowSkipElements is true, it returns the same amount of space left.
     */
    private fun addIfEnoughSpace(
        viewDelegate: BaseViewDelegate,
        availableSpace: Int,
        allowSkipElements: Boolean,
        doOnAdd: ((View) -> Unit)?
    ): Int {
        val newSpace = availableSpace - viewDelegate.contentView.measuredWidth
        // Strictly positive, so a view that would fill the last pixel exactly is not added. With
        // 100px free and widths 40, 30, 30, the first two fit (60, then 30 left) and the third
        // would leave 0, so it is skipped.
        if (newSpace > 0) {
            viewDelegate.removeFromParentAndAddTo(container)
            doOnAdd?.invoke(viewDelegate.contentView)
            return newSpace
        } else if (allowSkipElements) {
            return availableSpace
        }
        // Zero or negative here makes onPreDraw stop adding any later views.
        return newSpace
    }
}
