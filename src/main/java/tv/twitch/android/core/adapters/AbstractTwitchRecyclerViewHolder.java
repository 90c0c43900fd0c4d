package tv.twitch.android.core.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.twitch.android.core.mvp.lifecycle.LifecycleAware;

/**
 * A view holder that remembers the item bound to it, so listeners set up once can act on whichever
 * item the holder currently shows. A Java class, so Kotlin callers may read the bound item as the
 * property {@code bindingDataItem} or call {@code getBindingDataItem()}.
 */
public class AbstractTwitchRecyclerViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    private RecyclerAdapterItem mBindingDataItem;
    private final List<LifecycleAware> mLifecycleAwares = new ArrayList<>();

    public AbstractTwitchRecyclerViewHolder(@NonNull View view) {
        super(view);
    }

    /**
     * The item last bound to this holder, or null before the first bind.
     */
    @Nullable
    public RecyclerAdapterItem getBindingDataItem() {
        return mBindingDataItem;
    }

    /**
     * The item at [position] of the adapter this holder is bound to (its nested item, as the
     * adapter binds it), when it is of the class of the item this holder was bound with; null
     * otherwise.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends RecyclerAdapterItem> T getBindingDataItem(int position) {
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = getBindingAdapter();
        RecyclerAdapterItem item = adapter instanceof RecyclerAdapterItemLocator
                ? ((RecyclerAdapterItemLocator) adapter).getItemAtPosition(position)
                : (position == getBindingAdapterPosition() ? mBindingDataItem : null);
        if (item != null && item.nestedItem() != null) {
            item = item.nestedItem();
        }
        // T is erased, so the cast below cannot check it: the class of the bound item stands for it.
        if (item != null && mBindingDataItem != null && item.getClass() != mBindingDataItem.getClass()) {
            return null;
        }
        return (T) item;
    }

    /**
     * Called by the adapter on each bind.
     */
    public final void bindDataItem(@NonNull RecyclerAdapterItem item) {
        mBindingDataItem = item;
        onBindDataItem(item);
    }

    public void onBindDataItem(@NonNull RecyclerAdapterItem item) {
    }

    /**
     * Binds [item] to this holder as the adapter would, for a holder used outside a RecyclerView.
     */
    public final void onBindData(@NonNull RecyclerAdapterItem item) {
        bindDataItem(item);
        item.bindToViewHolder(this);
    }

    public void onViewAttachedToWindow() {
        for (LifecycleAware lifecycleAware : mLifecycleAwares) {
            lifecycleAware.onActive();
        }
    }

    /**
     * Presenters of the bound item: they go inactive when the view leaves the window, and are
     * detached and destroyed when the holder is recycled.
     */
    public void registerForLifecycleEvents(@NonNull LifecycleAware lifecycleAware) {
        mLifecycleAwares.add(lifecycleAware);
    }

    public void onViewDetachedFromWindow() {
        for (LifecycleAware lifecycleAware : mLifecycleAwares) {
            lifecycleAware.onInactive();
        }
    }

    public void onRecycled() {
        for (LifecycleAware lifecycleAware : mLifecycleAwares) {
            lifecycleAware.onViewDetached();
            lifecycleAware.onDestroy();
        }
        mLifecycleAwares.clear();
    }
}
