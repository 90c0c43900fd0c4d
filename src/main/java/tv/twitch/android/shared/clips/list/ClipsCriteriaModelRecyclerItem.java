/*
 * Recycler row for one clip sort option: it shows the sort's text, marks the selected option with
 * a check image, and reports taps to a listener along with its ClipSortViewModel. The adapter
 * creates a SortViewHolder through newViewHolderGenerator for the layout from getViewHolderResId,
 * then calls bindToViewHolder to fill it.
 */
package tv.twitch.android.shared.clips.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.models.clips.ClipSortViewModel;

public class ClipsCriteriaModelRecyclerItem extends ModelRecyclerAdapterItem<ClipSortViewModel> {
    /**
     * May be null, in which case bound rows get no click handler from this item.
     */
    private final ClipsCriteriaSelectedListener mClipsCriteriaSelectedListener;

    public interface ClipsCriteriaSelectedListener {
        void onClipsCriteriaSelected(ClipSortViewModel clipSortViewModel);
    }

    static class SortViewHolder extends AbstractTwitchRecyclerViewHolder {
        final View root;
        final ImageView selectedImageView;
        final TextView textView;

        SortViewHolder(View view) {
            super(view);
            this.root = view.findViewById(R$id.root);
            this.textView = view.findViewById(R$id.criteria_text);
            this.selectedImageView = view.findViewById(R$id.criteria_selected);
        }
    }

    ClipsCriteriaModelRecyclerItem(Context context, ClipSortViewModel clipSortViewModel, ClipsCriteriaSelectedListener clipsCriteriaSelectedListener) {
        super(context, clipSortViewModel);
        this.mClipsCriteriaSelectedListener = clipsCriteriaSelectedListener;
    }

    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder viewHolder) {
        // A holder of another type is left untouched instead of failing on the cast.
        if (!(viewHolder instanceof SortViewHolder)) {
            return;
        }
        SortViewHolder sortViewHolder = (SortViewHolder) viewHolder;
        if (this.mClipsCriteriaSelectedListener != null) {
            // getModel() is read when the tap happens, so the listener gets the model this item
            // holds at that moment.
            sortViewHolder.root.setOnClickListener(view -> this.mClipsCriteriaSelectedListener.onClipsCriteriaSelected(getModel()));
        }
        // The label comes from the sort's string resource id, so the text follows the device
        // locale.
        sortViewHolder.textView.setText(getModel().getSort().getTextResId());
        // GONE, so the check mark takes layout space only for the selected sort.
        sortViewHolder.selectedImageView.setVisibility(getModel().getSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        return SortViewHolder::new;
    }

    @Override
    public int getViewHolderResId() {
        return R$layout.clips_criteria_model_item;
    }

    @Override
    public RecyclerAdapterItem nestedItem() {
        // Returns itself, since this row wraps no other item.
        return this;
    }
}
