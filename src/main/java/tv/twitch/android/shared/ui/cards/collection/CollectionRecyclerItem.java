/*
 * Binds a CollectionModel to a card view. It sizes the root from isStaticWidth, fills in the total
 * length, thumbnail, bottom info and item count, and sends clicks to the listener. The
 * BottomInfoModel is built once per item and bound again each time a holder is bound. The view
 * holder looks up its child views once, when it is created.
 */
package tv.twitch.android.shared.ui.cards.collection;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.app.core.ViewUtil;
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.core.strings.DateUtil;
import tv.twitch.android.models.CollectionModel;
import tv.twitch.android.shared.ui.cards.R;
import tv.twitch.android.shared.ui.cards.common.BottomInfoModel;
import tv.twitch.android.shared.ui.cards.common.BottomInfoViewDelegate;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public class CollectionRecyclerItem extends ModelRecyclerAdapterItem<CollectionModel> {
    private final CollectionListener mListener;
    private final boolean mIsStaticWidth;
    private final BottomInfoModel mBottomInfoModel;

    public CollectionRecyclerItem(Context context, CollectionModel collection, boolean isStaticWidth, CollectionListener listener) {
        super(context, collection);
        mIsStaticWidth = isStaticWidth;
        mListener = listener;
        // Built here rather than in bindToViewHolder, so rebinding does not rebuild it.
        mBottomInfoModel = BottomInfoModel.fromCollection(context, collection);
    }

    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder holder) {
        // Holders of any other type are ignored without error.
        if (!(holder instanceof CollectionViewHolder)) {
            return;
        }

        CollectionViewHolder colHolder = (CollectionViewHolder) holder;

        // A static width comes from ViewUtil.widthForVideoContentWithPeek with the full parent
        // height; otherwise the card fills the width and wraps its height.
        if (mIsStaticWidth) {
            colHolder.root.setLayoutParams(new RecyclerView.LayoutParams(ViewUtil.widthForVideoContentWithPeek(Experience.getInstance(), getContext()), ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            colHolder.root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        colHolder.totalTime.setText(DateUtil.convertSecondsToHMS(getModel().getLength(), false));
        colHolder.thumbnail.setImageURL(getModel().getThumbnailUrl());

        colHolder.collectionBottomInfoViewDelegate.bind(mBottomInfoModel);

        // A count of zero or less hides the label. Otherwise the count is formatted for the
        // locale, such as 1234 as "1,234" in US English, placed into an HTML string resource and
        // drawn through Html.fromHtml.
        if (getModel().getItemCount() > 0) {
            colHolder.itemCount.setVisibility(View.VISIBLE);
            String itemsString = getContext().getString(tv.twitch.android.core.strings.R.string.collection_item_count_html, NumberFormat.getInstance().format(getModel().getItemCount()));
            colHolder.itemCount.setText(Html.fromHtml(itemsString));
        } else {
            colHolder.itemCount.setVisibility(View.GONE);
        }

        // The position is read at click time through getAdapterPosition, so it reflects moves
        // since binding and is RecyclerView.NO_POSITION (-1) if the holder has been removed.
        colHolder.root.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCollectionClicked(getModel(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        return view -> new CollectionViewHolder(view.getContext(), view);
    }

    @Override
    public int getViewHolderResId() {
        return R.layout.collection_recycler_item;
    }

    static class CollectionViewHolder extends AbstractTwitchRecyclerViewHolder {
        final View root;
        final TextView totalTime;
        final TextView itemCount;
        final NetworkImageWidget thumbnail;
        final BottomInfoViewDelegate collectionBottomInfoViewDelegate;

        /**
         * The root parameter is the inflated item, while this.root is its child with id root,
         * which gets the layout params and click listener; the bottom info delegate is created
         * inside metadata_widget.
         */
        CollectionViewHolder(Context context, View root) {
            super(root);
            this.root = root.findViewById(R.id.root);
            totalTime = root.findViewById(R.id.collection_total_time);
            itemCount = root.findViewById(R.id.collection_item_count);
            thumbnail = root.findViewById(R.id.collection_thumbnail);
            collectionBottomInfoViewDelegate = BottomInfoViewDelegate.createAndAddToContainer(context, root.findViewById(R.id.metadata_widget));
        }
    }

    public interface CollectionListener {
        /**
         * The index is the adapter position read when the click happens.
         */
        void onCollectionClicked(CollectionModel collection, int index);
    }
}
