/*
 * Recycler header row that shows the current clip sort and tells a listener when it is tapped,
 * leaving the listener to decide what to show next. Its view holder takes the root view from this
 * package's ids and the sort text view from the core adapters ids. That matches the shared
 * sort_by_header layout returned by getViewHolderResId.
 */
package tv.twitch.android.shared.clips.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.models.clips.ClipsSort;

public class ClipsCriteriaSectionItem implements RecyclerAdapterItem {
    private final OnCriteriaClickListener mOnCriteriaClickListener;
    /**
     * Only the sort's text resource id is used here.
     */
    private final ClipsSort mModel;

    public interface OnCriteriaClickListener {
        void onCriteriaClick();
    }

    static class ClipsSortCriteriaViewHolder extends AbstractTwitchRecyclerViewHolder {
        final View root;
        final TextView sortBytext;

        ClipsSortCriteriaViewHolder(View view) {
            super(view);
            this.root = view.findViewById(R$id.root);
            this.sortBytext = view.findViewById(tv.twitch.android.core.adapters.R$id.sort_by_text);
        }
    }

    public ClipsCriteriaSectionItem(ClipsSort clipsSort, OnCriteriaClickListener onCriteriaClickListener) {
        this.mOnCriteriaClickListener = onCriteriaClickListener;
        this.mModel = clipsSort;
    }

    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Holders of any other type are skipped without binding.
        if (!(viewHolder instanceof ClipsSortCriteriaViewHolder)) {
            return;
        }
        ClipsSortCriteriaViewHolder clipsSortCriteriaViewHolder = (ClipsSortCriteriaViewHolder) viewHolder;
        clipsSortCriteriaViewHolder.sortBytext.setText(this.mModel.getTextResId());
        // The tap carries no sort value, so the listener has to know the current sort itself.
        clipsSortCriteriaViewHolder.root.setOnClickListener(view -> this.mOnCriteriaClickListener.onCriteriaClick());
    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        return ClipsSortCriteriaViewHolder::new;
    }

    @Override
    public int getViewHolderResId() {
        return tv.twitch.android.core.adapters.R$layout.sort_by_header;
    }

    @Override
    public RecyclerAdapterItem nestedItem() {
        return this;
    }
}
