/*
 * Binds one header row for a group of video items in a sectioned RecyclerView: the items go to the
 * RecyclerAdapterSection base, and this class fills the header with text, a click action and an
 * optional icon. The header layout comes from getViewHolderResId, and newViewHolderGenerator wraps
 * each inflated view in a VideoAdapterHeader, which bindToViewHolder then populates.
 * setActionListener and showSeeMore only store state; they show on screen at the next bind of the
 * header.
 */
package tv.twitch.android.shared.videos.list.sectioned;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.ActionListener;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.RecyclerAdapterSection;
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.shared.videos.list.R;

/**
 * A section of videos with a header
 */
public class VideoAdapterSection extends RecyclerAdapterSection {

    /**
     * Package-private, so classes in this package may set it directly; it is read on every bind.
     */
    String mHeaderText;
    /**
     * May stay null, in which case the header is bound as not clickable.
     */
    ActionListener mActionListener;
    private boolean mShowSeeMore;

    public VideoAdapterSection(ArrayList<RecyclerAdapterItem> videoItems, String headerText) {
        // IF_CONTENT is passed to the base class, which owns the choice of when the header shows.
        super(videoItems, SectionHeaderDisplayConfig.IF_CONTENT);
        mHeaderText = headerText;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void showSeeMore(boolean shouldShow) {
        mShowSeeMore = shouldShow;
    }

    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder sectionViewHolder) {
        // Any other holder type is left untouched, so a header bound with a different holder class
        // shows no text.
        if (!(sectionViewHolder instanceof VideoAdapterHeader)) {
            return;
        }

        VideoAdapterHeader videoAdapterHeader = (VideoAdapterHeader) sectionViewHolder;
        videoAdapterHeader.headerText.setText(mHeaderText);
        // The listener is read when the click happens, not at bind time, so a listener set after
        // binding still gets the click.
        videoAdapterHeader.root.setOnClickListener(v -> {
            ActionListener actionListener = mActionListener;
            if (actionListener != null) {
                actionListener.onActionRequested();
            }
        });
        // Clickability is fixed at bind time, so setting a listener on a header already on screen
        // leaves it non-clickable until the next bind.
        videoAdapterHeader.root.setClickable(mActionListener != null);
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so header text does not
        // shift when see-more toggles.
        videoAdapterHeader.headerIcon.setVisibility(mShowSeeMore ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        return VideoAdapterHeader::new;
    }

    @Override
    public int getViewHolderResId() {
        return R.layout.video_section_header;
    }

    static class VideoAdapterHeader extends AbstractTwitchRecyclerViewHolder {

        ImageView headerIcon;
        TextView headerText;
        View root;

        public VideoAdapterHeader(View root) {
            super(root);
            headerText = root.findViewById(R.id.video_section_header_text);
            // Looks up R.id.root within the inflated view; findViewById can also return the
            // inflated view itself when it carries that id.
            this.root = root.findViewById(R.id.root);
            headerIcon = root.findViewById(R.id.video_section_header_icon);
        }
    }
}
