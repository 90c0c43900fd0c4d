/*
 * Builds the experiment debug screen and forwards every user action to one Listener. Search text
 * becomes an Rx stream that is debounced and passed on as a search request. setExperiments turns
 * view models into rows that carry the same Listener for per-row actions. Call setListener before
 * setExperiments, because rows keep the listener they were built with. Call setDestroyed when the
 * screen goes away, to stop search events.
 */
package tv.twitch.android.shared.inspection

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.provider.experiments.RemoteConfigurable

class ExperimentDebugViewDelegate(
    context: Context,
    root: View
) : BaseViewDelegate(context, root)  {

    private val experimentsList: RecyclerView = root.findViewById(R.id.experiment_list)
    private val refresh: TextView = root.findViewById(R.id.refresh_experiments)
    private val clearOverrides: TextView = root.findViewById(R.id.clear_overrides)
    private val experimentSearch: EditText = root.findViewById(R.id.experiment_search)
    private val sortAlphabeticallySwitch: SwitchCompat = root.findViewById(R.id.sort_by_alphabet)

    private val adapter = TwitchAdapter()
    /**
     * Holds the search subscription made in init; setDestroyed disposes it.
     */
    private var disposable: Disposable?
    private var listener: Listener? = null

    init {
        experimentsList.layoutManager = LinearLayoutManager(context)
        experimentsList.adapter = adapter
        // Clicks that come before setListener is called meet a null listener and are dropped, and
        // the same goes for every other event here.
        refresh.setOnClickListener { listener?.onManualRefresh() }
        clearOverrides.setOnClickListener { listener?.onClearOverrides() }

        // Each text change is pushed into the emitter. Debounce on the main thread then passes on
        // only text that has stayed unchanged for 300 ms, so typing "abc" quickly gives one search
        // for "abc", not three.
        disposable = Observable.create { t: ObservableEmitter<CharSequence> ->
            experimentSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Once setDestroyed disposes the stream, the watcher stays on the field but
                    // stops emitting.
                    if (!t.isDisposed) {
                        sequence?.let { t.onNext(it) }
                    }
                }
            })
        }
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ sequence ->
                listener?.onSearchRequested(sequence)
            }, {})

        sortAlphabeticallySwitch.setOnCheckedChangeListener { _, isChecked ->
            listener?.onSortAlphabeticallyToggled(isChecked)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setDestroyed() {
        disposable?.dispose()
    }

    /**
     * Builds a fresh row list that replaces all of the adapter's content; an empty list clears it.
     */
    fun setExperiments(viewModels: List<ExperimentSelectorViewModel>) {
        val adapterItems = mutableListOf<ModelRecyclerAdapterItem<*>>()
        viewModels.forEach {
            // Each row captures the listener that is current at this call, so a later setListener
            // does not reach rows already built.
            adapterItems.add(
                ExperimentSelectorRecyclerItem(
                    context,
                    it,
                    listener
                )
            )
        }
        adapter.setAdapterItems(adapterItems)
    }

    interface Listener {
        fun onManualRefresh()
        fun onClearOverrides()
        fun onSearchRequested(query: CharSequence)
        fun onExperimentBucketOverridden(experiment: RemoteConfigurable, bucket: String)
        fun onFavoriteIconClicked(experiment: RemoteConfigurable, isFavorite: Boolean)
        fun onSortAlphabeticallyToggled(sortByAlphabet: Boolean)
    }

    companion object {
        /**
         * Inflates without attaching to the container, so the caller decides where the root goes.
         */
        fun create(context: Context, container: ViewGroup?): ExperimentDebugViewDelegate {
            val root = LayoutInflater
                .from(context)
                .inflate(R.layout.experiment_debug_dialog, container, false)

            return ExperimentDebugViewDelegate(context, root)
        }
    }
}
