/*
 * Adapts one OnsiteNotificationModel into a recycler row for the notification center. The adapter
 * takes the row layout from getViewHolderResId and builds a NotificationViewHolder through
 * newViewHolderGenerator; the holder inflates a NotificationViewDelegate into that row.
 * bindToViewHolder then passes the model, the listener and the holder's current adapter position
 * to the delegate's bind.
 */
package tv.twitch.android.feature.notification.center.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder;
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.ViewHolderGenerator;
import tv.twitch.android.feature.notification.center.R$layout;
import tv.twitch.android.models.notifications.OnsiteNotificationModel;

public class NotificationRecyclerItem extends ModelRecyclerAdapterItem<OnsiteNotificationModel> {
    /**
     * May be null; the delegate checks for null before every callback it makes.
     */
    private NotificationCenterPresenter.NotificationActionListener mNotificationActionListener;

    @Override
    public RecyclerAdapterItem nestedItem() {
        // Returns itself, so the item serves as its own nested item.
        return this;
    }

    public NotificationRecyclerItem(FragmentActivity fragmentActivity, OnsiteNotificationModel onsiteNotificationModel, NotificationCenterPresenter.NotificationActionListener notificationActionListener) {
        super(fragmentActivity, onsiteNotificationModel);
        this.mNotificationActionListener = notificationActionListener;
    }

    @Override
    public ViewHolderGenerator newViewHolderGenerator() {
        return NotificationViewHolder::new;
    }

    @Override
    public int getViewHolderResId() {
        return R$layout.notification_center_notification;
    }

    @Override
    public void bindToViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Holders of any other type are ignored rather than cast.
        if (!(viewHolder instanceof NotificationViewHolder)) {
            return;
        }
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolder;
        // The position is read once at bind time and captured by the delegate's listeners. Later
        // shifts, such as removals from hideNotification, are not reflected until the row is bound
        // again.
        notificationViewHolder.notification.bind(getModel(), this.mNotificationActionListener, notificationViewHolder.getAdapterPosition());
    }

    public static class NotificationViewHolder extends AbstractTwitchRecyclerViewHolder {
        public final NotificationViewDelegate notification;

        NotificationViewHolder(View view) {
            super(view);
            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            // The row view must be a ViewGroup. The delegate inflates without attaching, so the
            // addView below is what puts its content into the row.
            ViewGroup viewGroup = (ViewGroup) view;
            this.notification = NotificationViewDelegate.create(inflater, viewGroup);
            viewGroup.addView(this.notification.getContentView());
        }
    }
}
