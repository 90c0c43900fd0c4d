/*
 * Shows a fixed set of rows in a bottom sheet and turns row clicks into action events.
 * configureItems finds each model's row by id, then titles and wires the visible rows and hides
 * the rest. A click goes through the transform from setEventTransform into a subject that
 * observeItemClicks exposes.
 */
package tv.twitch.android.shared.ui.elements.bottomsheet

import android.content.Context
import android.view.View
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

class BottomSheetListViewDelegate<E>(
    context: Context,
    contentView: View
) : BaseViewDelegate(context, contentView) {

    private val clickedSubject = PublishSubject.create<BottomSheetActionEvent<E>>()
    private var eventTransform: ((E) -> BottomSheetActionEvent<E>)? = null

    fun configureItems(items: List<BottomSheetListItemModel<E>>) {
        items.forEach { model ->
            val itemView = contentView.findViewById<InteractiveRowView>(model.itemIdRes)
            if (model.isVisible) {
                itemView.setTitle(model.itemLabel)
                itemView.setOnClickListener {
                    // The transform is read at click time, so it may be set after configureItems,
                    // but clicks made before it is set are dropped.
                    eventTransform?.let { clickedSubject.onNext(it(model.clickEvent)) }
                }
                itemView.visibility = View.VISIBLE
            } else {
                itemView.visibility = View.GONE
            }
        }
    }

    fun setEventTransform(transform: (E) -> BottomSheetActionEvent<E>) {
        this.eventTransform = transform
    }

    fun observeItemClicks(): Flowable<BottomSheetActionEvent<E>> {
        // LATEST keeps only the newest click when the subscriber falls behind.
        return clickedSubject.toFlowable(BackpressureStrategy.LATEST)
    }
}
