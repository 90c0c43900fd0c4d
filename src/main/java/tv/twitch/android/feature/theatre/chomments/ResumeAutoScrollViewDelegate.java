/*
 * Wraps an inflated resume-auto-scroll layout and exposes a click hook on its
 * scroll-back-to-bottom view, plus a separate enabled flag that callers can set and read.
 */
package tv.twitch.android.feature.theatre.chomments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate;
import tv.twitch.android.feature.theatre.R$id;
import tv.twitch.android.feature.theatre.R$layout;

public class ResumeAutoScrollViewDelegate extends BaseViewDelegate {
    private View mScrollBackToBottomView;
    /**
     * Starts as true. setEnabled only records the value and does not change the view, so callers
     * must check isEnabled themselves.
     */
    private boolean mEnabled = true;

    ResumeAutoScrollViewDelegate(Context context, View contentView) {
        super(context, contentView);
        mScrollBackToBottomView = contentView.findViewById(R$id.scroll_back_to_bottom_view);
    }

    static public ResumeAutoScrollViewDelegate create(Context context) {
        // The layout is inflated with a null parent, so layout_ attributes on the layout's root
        // element are ignored by this inflate call.
        View contentView = LayoutInflater.from(context).inflate(R$layout.resume_auto_scroll_view, null);
        return new ResumeAutoScrollViewDelegate(context, contentView);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mScrollBackToBottomView.setOnClickListener(onClickListener);
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
