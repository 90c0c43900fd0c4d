/*
 * Spaces the items of a horizontal RecyclerView by giving each one half the margin on its left and
 * right, so neighbours end up one full margin apart. When end padding is on, the first and last
 * items get the full margin on their outer side instead.
 */
package tv.twitch.android.core.adapters.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tv.twitch.android.app.core.ApplicationContext;
import tv.twitch.android.core.resources.R;

public class SectionedHorizontalLinearLayoutMarginDecoration extends RecyclerView.ItemDecoration {
    /**
     * This value is read once, when the class loads, through the application context, so that
     * context must already be set up before the class is first used.
     */
    private static final int DEFAULT_MARGIN_PX = ApplicationContext.getInstance().context.getResources().getDimensionPixelSize(R.dimen.default_margin);
    private int mMarginPx;
    private boolean mPadEnds;

    public SectionedHorizontalLinearLayoutMarginDecoration() {
        this(DEFAULT_MARGIN_PX);
    }

    public SectionedHorizontalLinearLayoutMarginDecoration(int marginPx) {
        this.mPadEnds = true;
        this.mMarginPx = marginPx;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int marginStart = this.mMarginPx / 2;
        int marginEnd = this.mMarginPx / 2;
        if (this.mPadEnds && parent.getAdapter() != null) {
            int itemPos = parent.getChildAdapterPosition(view);
            if (itemPos == 0) {
                marginStart = this.mMarginPx;
            }
            // For a 16 px margin, the first item gets 16 left and 8 right and middle items get 8
            // and 8. A single-item list matches both checks and gets 16 on each side.
            if (itemPos == parent.getAdapter().getItemCount() - 1) {
                marginEnd = this.mMarginPx;
            }
        }
        outRect.set(marginStart, 0, marginEnd, 0);
    }

    public void setPadEnds(boolean padEnds) {
        this.mPadEnds = padEnds;
    }
}
