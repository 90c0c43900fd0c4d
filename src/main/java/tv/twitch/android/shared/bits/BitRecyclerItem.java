/*
 * Describes one bits icon cell in a RecyclerView, built by one of two static factories and bound
 * onto a BitViewHolder inflated from bits_item. createNoText gives an icon-only cell that may be
 * highlighted. createWithText gives a tier cell whose bit count is shown as formatted text under
 * an icon that may be animated. bindToViewHolder pushes the stored URLs, text, color and highlight
 * into the holder's views and wires clicks to BitClickListener with the stored prefix and count.
 */
package tv.twitch.android.shared.bits;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.NumberFormat;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;
import tv.twitch.android.util.StringUtils;
import tv.twitch.android.util.UiTestUtil;

public class BitRecyclerItem implements RecyclerAdapterItem {
    /**
     * Shared by every item and created with the default locale when the class loads, so 1000
     * formats as "1,000" under an English locale.
     */
    private static NumberFormat sNumberFormatter = NumberFormat.getInstance();
    private int mBitsCount;
    private String mStaticUrl;
    private String mAnimatedUrl;
    private String mText;
    private String mPrefix;
    private int mColor;
    private BitClickListener mListener;
    private boolean mSelectingBitsTier;
    private boolean mShouldHighlight;

    public static BitRecyclerItem createNoText(String staticUrl, int color, String prefix, boolean shouldHighlight, BitClickListener listener) {
        return new BitRecyclerItem(staticUrl, color, null, prefix, null, listener, false, shouldHighlight);
    }

    public static BitRecyclerItem createWithText(String staticUrl, int color, String animatedUrl,
        String prefix, int bitsCount, BitClickListener listener) {
        return new BitRecyclerItem(staticUrl, color, animatedUrl, prefix, bitsCount, listener, true, false);
    }

    /**
     * bitsCount is an Integer so the icon-only path can pass null. mBitsCount and mText are set
     * only when selectingBitsTier is true and a count is given; otherwise they stay 0 and null.
     */
    private BitRecyclerItem(String staticUrl, int color, String animatedUrl, String prefix, Integer bitsCount,
                          BitClickListener listener, boolean selectingBitsTier, boolean shouldHighlight) {
        super();

        this.mStaticUrl = staticUrl;
        this.mColor = color;
        this.mAnimatedUrl = animatedUrl;
        this.mPrefix = prefix;
        this.mSelectingBitsTier = selectingBitsTier;
        this.mShouldHighlight = shouldHighlight;

        if (selectingBitsTier && bitsCount != null) {
            this.mBitsCount = bitsCount;
            this.mText = sNumberFormatter.format(bitsCount);
        }

        this.mListener = listener;
    }

    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder holder) {
        // Any other holder type is ignored, and that view is left untouched.
        if (!(holder instanceof BitViewHolder)) {
            return;
        }
        BitViewHolder itemHolder = (BitViewHolder) holder;

        // The animated URL is skipped when it is empty or while UI tests run. Otherwise Glide
        // shows the static image as a thumbnail until the animated one has loaded.
        if (!StringUtils.isEmpty(mAnimatedUrl) && !UiTestUtil.INSTANCE.isRunningUiTests(itemHolder.itemView.getContext())) {
            // Use Glide to load animated icon
            Glide.with(itemHolder.icon.getContext()).load(mAnimatedUrl).apply(RequestOptions.fitCenterTransform())
                    .thumbnail(Glide.with(itemHolder.icon.getContext()).load(mStaticUrl)).into(itemHolder.icon);
        } else {
            itemHolder.icon.setImageURL(mStaticUrl);
        }
        if (mSelectingBitsTier) {
            itemHolder.text.setText(mText);
            itemHolder.text.setTextColor(mColor);
        }

        // The background and the text visibility are set on every bind, including the reset to no
        // background (resource 0) and GONE. A recycled holder would otherwise keep the look of the
        // item bound to it before.
        itemHolder.background.setBackgroundResource(mShouldHighlight ? tv.twitch.android.core.resources.R.drawable.rounded_campaign_highlight : 0);
        itemHolder.text.setVisibility(mSelectingBitsTier ? View.VISIBLE : View.GONE);

        // The listener is replaced on each bind. For icon-only items the reported count is 0, and
        // clicks do nothing when no listener was given.
        itemHolder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onBitItemClicked(mPrefix, mBitsCount);
            }
        });
    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        return BitViewHolder::new;
    }

    @Override
    public int getViewHolderResId() {
        return R.layout.bits_item;
    }

    @Override
    public RecyclerAdapterItem nestedItem() {
        return this;
    }

    public interface BitClickListener {
        void onBitItemClicked(String prefix, int bitCount);
    }

    static class BitViewHolder extends AbstractTwitchRecyclerViewHolder {
        final NetworkImageWidget icon;
        final TextView text;
        final ViewGroup background;

        BitViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.bit_icon);
            text = view.findViewById(R.id.bit_text);
            background = view.findViewById(R.id.bits_item_background);
        }
    }
}
