/*
 * Binds one experiment row: its name, its description, a favorite star and a spinner of buckets
 * whose first entry stands for the real assignment. bindToViewHolder fills the views from the
 * model. setBuckets builds the spinner items and gets the starting position from
 * getSelectedBucketIndex. setupSpinner then installs the adapter and the selection callback. Star
 * clicks and bucket changes go to the listener passed in; when that listener is null, they are
 * ignored.
 */
package tv.twitch.android.shared.inspection

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tv.twitch.android.app.core.setOnSelectedListener
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.provider.experiments.RemoteConfigurable

class ExperimentSelectorRecyclerItem(
    context: Context,
    model: ExperimentSelectorViewModel,
    private val listener: ExperimentDebugViewDelegate.Listener?
) : ModelRecyclerAdapterItem<ExperimentSelectorViewModel>(context, model) {

    override fun getViewHolderResId(): Int {
        return R.layout.experiment_selector_item
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // A holder of any other type is left untouched.
        if (viewHolder is ExperimentSelectorViewHolder) {
            viewHolder.name.text = model.experiment.displayName
            viewHolder.description.text = model.experiment.description
            // The debug bucket sets where the spinner starts, while the selected bucket only fills
            // the text line.
            setBuckets(model.experiment, model.buckets, model.debugBucket, model.selectedBucket, viewHolder)

            val favoriteImageView = viewHolder.favoriteIcon
            if (model.isFavorite) {
                favoriteImageView.setImageResource(tv.twitch.android.core.resources.R.drawable.ic_subscribe_button_star_filled)
            } else {
                favoriteImageView.setImageResource(tv.twitch.android.core.resources.R.drawable.ic_subscribe_button_star_empty)
            }
            favoriteImageView.setOnClickListener {
                // Reports the current favorite state, not a toggled one.
                listener?.onFavoriteIconClicked(model.experiment, model.isFavorite)
            }
        }
    }

    class ExperimentSelectorViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val name: TextView = view.findViewById(R.id.experiment_name)
        val bucket: TextView = view.findViewById(R.id.experiment_bucket)
        val description: TextView = view.findViewById(R.id.experiment_description)
        val spinner: Spinner = view.findViewById(R.id.experiment_spinner)
        val favoriteIcon: ImageView = view.findViewById(R.id.favorite_icon)
    }

    private fun setBuckets(
        experiment: RemoteConfigurable,
        buckets: List<String>,
        bucketOverridden: String,
        bucketAssigned: String?,
        viewHolder: ExperimentSelectorViewHolder
    ) {
        val spinnerItems = mutableListOf<String>()
        // Index 0 of the spinner is this reality entry, so each bucket sits one position after its
        // index in buckets.
        spinnerItems.add("reality!! ")
        spinnerItems.addAll(buckets)
        val selectedBucketIndex = getSelectedBucketIndex(buckets, bucketOverridden)
        setupSpinner(experiment, spinnerItems, selectedBucketIndex, viewHolder)
        // A null bucketAssigned is passed to the format as it is.
        viewHolder.bucket.text = context.getString(tv.twitch.android.core.strings.R.string.debug_reality_bucket, bucketAssigned)
    }

    private fun setupSpinner(
        experiment: RemoteConfigurable,
        spinnerItems: List<String>,
        selectedBucketIndex: Int,
        viewHolder: ExperimentSelectorViewHolder
    ) {
        val spinner = viewHolder.spinner
        // A new adapter and callback are set on every bind, replacing those of whatever experiment
        // this recycled holder showed before.
        val adapter = ArrayAdapter(
            spinner.context,
            tv.twitch.android.core.resources.R.layout.twitch_spinner_dropdown_item,
            spinnerItems
        )
        spinner.adapter = adapter
        spinner.setSelection(selectedBucketIndex)
        spinner.setOnSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The spinner also reports the selection made above once it lays out; only another
                // bucket is an override (reporting the same one again refreshed the list, and so
                // bound and reported it again, without end).
                if (position == selectedBucketIndex) return
                // Items are the strings built in setBuckets, so choosing position 0 reports the
                // reality entry's text as the bucket. With buckets ["a", "b"] and "a" overridden,
                // picking position 2 reports "b".
                val newBucket = parent.getItemAtPosition(position) as String
                listener?.onExperimentBucketOverridden(experiment, newBucket)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
    }

    /**
     * With buckets ["control", "treatment"], overriding "treatment" gives 1 + 1 = 2; an unknown
     * bucket gives -1 + 1 = 0. A duplicated name resolves to its first occurrence.
     */
    private fun getSelectedBucketIndex(buckets: List<String>, overriddenBucket: String): Int {
        // Shifted by one for the leading reality entry; a missing bucket maps to it
        val index = buckets.indexOf(overriddenBucket)
        return index + 1
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        // Builds the holder type that bindToViewHolder checks for.
        return ViewHolderGenerator { ExperimentSelectorViewHolder(it) }
    }
}
