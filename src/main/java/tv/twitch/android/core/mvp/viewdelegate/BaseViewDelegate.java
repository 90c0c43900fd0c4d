package tv.twitch.android.core.mvp.viewdelegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

/**
 * Wraps the root view of a piece of UI. Presenters drive it; it knows nothing about data sources.
 * A Java class, so Kotlin callers may write both {@code contentView} and {@code getContentView()},
 * {@code isVisible} and {@code isVisible()}.
 */
public class BaseViewDelegate {
    @NonNull
    private final Context mContext;
    @NonNull
    private final View mContentView;

    public BaseViewDelegate(@NonNull Context context, @NonNull View contentView) {
        mContext = context;
        mContentView = contentView;
    }

    public BaseViewDelegate(@NonNull View contentView) {
        this(contentView.getContext(), contentView);
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    @NonNull
    public View getContentView() {
        return mContentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int id) {
        return (T) mContentView.findViewById(id);
    }

    public boolean isVisible() {
        return mContentView.getVisibility() == View.VISIBLE;
    }

    /**
     * VISIBLE when [visible], otherwise GONE.
     */
    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public int getVisibility() {
        return mContentView.getVisibility();
    }

    public void setVisibility(int visibility) {
        mContentView.setVisibility(visibility);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void onConfigurationChanged() {
    }

    /**
     * Moves the content view out of its current parent, if any, into [container]. Nothing happens
     * when it is already there.
     */
    public void removeFromParentAndAddTo(@NonNull ViewGroup container) {
        if (mContentView.getParent() == container) {
            return;
        }
        removeFromParent();
        container.addView(mContentView);
    }

    /**
     * Empties [container] of its other children and puts the content view there.
     */
    public void replaceChildrenViewsWithView(@NonNull ViewGroup container) {
        removeFromParent();
        container.removeAllViews();
        container.addView(mContentView);
    }

    public boolean hasParent() {
        return mContentView.getParent() != null;
    }

    public void removeFromParent() {
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }
}
