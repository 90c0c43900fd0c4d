/*
 * Builds a fresh stream picker on each createSelectorView call and reports the viewer's choice
 * through one shared stream. The picker wires impression and done/cancel listeners, fetches the
 * primary channel's selectable streams, turns them into rows (pre-marked when already shown) and
 * binds them with a tap listener that enforces the limits. The rows field is shared state: each
 * successful fetch replaces it, and the impression, tap and done handlers all read it. Tracking
 * events for impressions, selections, dismissals and completion go through one subject to the
 * tracking observer.
 */
package tv.twitch.android.feature.theatre.multi.selector

import androidx.fragment.app.FragmentActivity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tv.twitch.android.core.adapters.ImpressionTracker
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.feature.theatre.multi.MultiStreamPresenter
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.analytics.squads.MultiStreamTrackingObserver
import tv.twitch.android.shared.api.pub.multistream.MultiStreamApi

/**
 * The multi-view stream picker: lists the streams the primary channel offers (most viewers first),
 * lets the viewer pick up to the screen's maximum, keeping the primary stream, and hands the picked
 * streams on when done.
 */
class MultiStreamSelectorPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val multiStreamApi: MultiStreamApi,
    private val adapterBinder: MultiStreamSelectorAdapterBinder,
    private val viewFactory: ViewFactory,
    private val impressionTracker: ImpressionTracker,
    private val multiStreamTrackingObserver: MultiStreamTrackingObserver,
    private val multiStreamConfig: MultiStreamPresenter.MultiStreamConfig
) : BasePresenter() {

    /**
     * Each call inflates a new view delegate with the title and empty-state strings, so every
     * picker starts blank.
     */
    class ViewFactory @Inject constructor(private val activity: FragmentActivity) {
        fun create(): MultiStreamSelectorViewDelegate = MultiStreamSelectorViewDelegate(
            activity,
            activity.getString(R.string.multi_stream_selector_title),
            activity.getString(R.string.multi_stream_selector_no_streams)
        )
    }

    /**
     * A publish subject keeps no past emission, so only subscribers already present, such as
     * MultiStreamPresenter's init, see a choice.
     */
    private val selectedStreamsSubject = PublishSubject.create<List<StreamModel>>()
    private val trackingEvents = PublishSubject.create<MultiStreamTrackingEvents>()
    /**
     * Read by every listener at the time it fires rather than captured, so handlers act on
     * whatever the latest successful fetch stored.
     */
    private var rows: List<MultiStreamSelectorStreamRecyclerItem.StreamWrapper> = emptyList()

    init {
        // Subscribed once in init, so the events of every picker this presenter creates reach the
        // same observer.
        multiStreamTrackingObserver.observeEvents(trackingEvents).autoDispose()
    }

    /** The streams picked when the viewer taps done, the primary stream first. */
    fun selectedStreamsObserver(): Flowable<List<StreamModel>> =
        selectedStreamsSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * A new picker for [currentStreams] (the primary first, as now shown); it loads the channel's
     * streams while it is shown.
     */
    fun createSelectorView(currentStreams: List<StreamModel>): MultiStreamSelectorViewDelegate {
        val viewDelegate = viewFactory.create()
        // Null when no stream is shown. That case skips the fetch below and shows the empty state.
        val primary = currentStreams.firstOrNull()
        viewDelegate.setAdapter(adapterBinder.adapter)
        viewDelegate.addImpressionTracker(impressionTracker)
        // The tracker and its listener are shared, so a new picker replaces the previous picker's
        // listener.
        impressionTracker.setListener(object : ImpressionTracker.Listener {
            override fun onScrollFinished(items: Set<ImpressionTracker.Item>) {
                items.forEach { item ->
                    rows.getOrNull(item.position)?.let {
                        trackingEvents.onNext(MultiStreamTrackingEvents.StreamSelectorImpression(it.streamSelectable, item.position))
                    }
                }
            }
        })
        viewDelegate.setListener(object : MultiStreamSelectorViewDelegate.Listener {
            override fun onCancel() {
                trackingEvents.onNext(MultiStreamTrackingEvents.StreamSelectorDismissed(null))
                // Cancel re-emits the unchanged list, so the host still closes the sheet and
                // receives the same streams.
                selectedStreamsSubject.onNext(currentStreams)
            }

            override fun onDone() {
                trackingEvents.onNext(MultiStreamTrackingEvents.StreamSelectorCompleted(null))
                val picked = rows.filter { it.selected }.map { it.streamSelectable.streamModel }
                // The primary is put first and removed from the picks to avoid a duplicate.
                // Example: primary A with rows A and B selected gives picked [A, B], which becomes
                // [A] + [B].
                selectedStreamsSubject.onNext(listOfNotNull(primary) + picked.filter { it.channelId != primary?.channelId })
            }
        })

        // With no primary there is no channel to ask for selectable streams, and the done button
        // is not enabled on this path.
        if (primary == null) {
            viewDelegate.setNoResultsVisible()
            return viewDelegate
        }
        viewDelegate.showProgress()
        multiStreamApi.fetchChannelMultiViewSelectable(primary.channelId).asyncSubscribe(
            onSuccess = { selectable ->
                val currentIds = currentStreams.map { it.channelId }.toSet()
                rows = selectable.viewerCountOrderedStreamSelectables.map {
                    // Rows for streams already on screen start selected, which includes the
                    // primary's row when the fetch returns it.
                    MultiStreamSelectorStreamRecyclerItem.StreamWrapper(it, it.streamModel.channelId in currentIds)
                }
                if (rows.isEmpty()) {
                    viewDelegate.setNoResultsVisible()
                } else {
                    viewDelegate.hideProgress()
                    adapterBinder.bindStreams(rows, rowListener(viewDelegate, primary))
                    viewDelegate.setDoneButtonEnabled(true)
                }
            },
            onError = { viewDelegate.showError() }
        )
        // Returned before the fetch answers; the rows and the done button fill in later on
        // success.
        return viewDelegate
    }

    /** A tap picks or drops a stream; the primary stays, and no more than the maximum are picked. */
    private fun rowListener(viewDelegate: MultiStreamSelectorViewDelegate, primary: StreamModel) = object : MultiStreamSelectorStreamRecyclerItem.Listener {
        override fun onClick(selectableStream: MultiStreamSelectorStreamRecyclerItem.StreamWrapper) {
            // The count includes the primary's row. Example: with maxNumStreams 3 and A (primary)
            // and B picked, tapping C selects it (2 < 3), and tapping D afterwards is ignored (3
            // >= 3).
            val pickedCount = rows.count { it.selected }
            if (!selectableStream.selected && pickedCount >= multiStreamConfig.maxNumStreams) {
                return
            }
            // The primary cannot be dropped, while any other selected row can be.
            if (selectableStream.selected && selectableStream.streamSelectable.streamModel.channelId == primary.channelId) {
                return
            }
            selectableStream.selected = !selectableStream.selected
            val position = rows.indexOf(selectableStream)
            if (selectableStream.selected) {
                // Only a new pick is tracked; dropping a stream sends no event.
                trackingEvents.onNext(MultiStreamTrackingEvents.StreamSelectorSelection(selectableStream.streamSelectable, position))
            }
            adapterBinder.refresh()
            // While the primary's row is selected this stays true, so done remains enabled.
            viewDelegate.setDoneButtonEnabled(rows.any { it.selected })
        }
    }
}
