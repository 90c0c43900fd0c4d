/*
 * Supplies a recycler-adapter section whose header shows a channel title and description above the
 * section's items. setLabels stores the two texts, and bindToViewHolder copies them into the
 * header holder. The adapter creates that holder from the section's generator and layout id. The
 * labels therefore need to be set before the header is bound, and a later change appears only on
 * the next bind.
 */
package tv.twitch.android.shared.subscriptions.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.RecyclerAdapterSection;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.shared.subscriptions.R$id;
import tv.twitch.android.shared.subscriptions.R$layout;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;

public class SubscriptionInfoSection extends RecyclerAdapterSection {

    private SubscriptionInfoPanelHeaderViewHolder mHeaderHolder;
    private CharSequence mTitle;
    private CharSequence mDescription;

    public SubscriptionInfoSection(ArrayList<RecyclerAdapterItem> items) {
        super(items);
    }

    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder holder) {
        // The cast holds because newViewHolderGenerator builds only this holder type. The most
        // recently bound holder is kept in mHeaderHolder.
        mHeaderHolder = (SubscriptionInfoPanelHeaderViewHolder) holder;
        // TextView.setText treats null as empty, so an unset title or description shows as blank
        // text.
        mHeaderHolder.channelTitle.setText(mTitle);
        mHeaderHolder.channelDescription.setText(mDescription);

    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        // This constructor reference receives the view inflated from getViewHolderResId() and
        // wraps it in a header holder.
        return SubscriptionInfoPanelHeaderViewHolder::new;
    }

    @Override
    public int getViewHolderResId() {
        return R$layout.subscription_info_panel_header;
    }

    private static class SubscriptionInfoPanelHeaderViewHolder extends AbstractTwitchRecyclerViewHolder {

        final NetworkImageWidget channelLogo;
        final TextView channelTitle;
        final TextView channelDescription;
        final View headerDivider;
        final LinearLayout benefitsContainer;

        /**
         * findViewById returns null for any id missing from the inflated layout, so these fields
         * become null if the layout drops a view.
         */
        SubscriptionInfoPanelHeaderViewHolder(View v) {
            super(v);
            channelLogo = v.findViewById(R$id.channel_logo);
            channelTitle = v.findViewById(R$id.channel_title);
            channelDescription = v.findViewById(R$id.channel_description);
            headerDivider = v.findViewById(R$id.header_divider);
            benefitsContainer = v.findViewById(R$id.benefits_container);
        }
    }

    public void setLabels(CharSequence title, CharSequence description) {
        mTitle = title;
        mDescription = description;
    }
}
