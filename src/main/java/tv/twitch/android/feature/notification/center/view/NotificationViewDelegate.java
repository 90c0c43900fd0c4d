/*
 * Fills one notification row from an OnsiteNotificationModel and routes row taps, long presses and
 * thumbnail taps to the presenter's listener. The constructor looks up every child view once and
 * saves the root's starting background. bind runs on each recycle and sets every view it touches,
 * so values from the previous model are overwritten. Read state drives the unread dot, the body
 * colour and weight, and the background shown after a first tap. The notification type chooses
 * between circular and rounded thumbnail styling.
 */
package tv.twitch.android.feature.notification.center.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ru.noties.markwon.Markwon;
import ru.noties.markwon.SpannableConfiguration;

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate;
import tv.twitch.android.core.resources.R$color;
import tv.twitch.android.core.resources.R$drawable;
import tv.twitch.android.core.strings.DateUtil;
import tv.twitch.android.core.strings.R$string;
import tv.twitch.android.feature.notification.center.R$id;
import tv.twitch.android.feature.notification.center.R$layout;
import tv.twitch.android.feature.notification.center.model.OnsiteNotificationType;
import tv.twitch.android.models.notifications.OnsiteNotificationModel;
import tv.twitch.android.shared.ui.elements.GlideHelper;
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget;
import tv.twitch.android.util.StringUtils;

public class NotificationViewDelegate extends BaseViewDelegate {
    private TextView mBody;
    private TextView mCategory;
    private TextView mCategorySeparator;
    private ConstraintLayout mRoot;
    private Drawable mRootDefaultBackground;
    private NetworkImageWidget mThumbnail;
    private TextView mTimeAgo;
    private FrameLayout mUnreadIndicator;

    public static NotificationViewDelegate create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching to the parent; the caller adds the content view itself.
        return new NotificationViewDelegate(layoutInflater.getContext(), layoutInflater.inflate(R$layout.notification_view_delegate, viewGroup, false));
    }

    private NotificationViewDelegate(Context context, View view) {
        super(context, view);
        this.mUnreadIndicator = (FrameLayout) view.findViewById(R$id.unread_indicator);
        this.mRoot = (ConstraintLayout) view.findViewById(R$id.root);
        // Saved so bind can restore it, because tapping an unread row replaces the root
        // background.
        this.mRootDefaultBackground = this.mRoot.getBackground();
        this.mThumbnail = (NetworkImageWidget) view.findViewById(R$id.thumbnail);
        this.mBody = (TextView) view.findViewById(R$id.body);
        this.mTimeAgo = (TextView) view.findViewById(R$id.time_ago);
        this.mCategory = (TextView) view.findViewById(R$id.notification_category);
        this.mCategorySeparator = (TextView) view.findViewById(R$id.notification_category_separator);
    }

    public void bind(final OnsiteNotificationModel onsiteNotificationModel, final NotificationCenterPresenter.NotificationActionListener notificationActionListener, final int position) {
        // Restores the default first, so a recycled row that was tapped while unread does not keep
        // the tapped colour.
        this.mRoot.setBackground(this.mRootDefaultBackground);
        // The listener runs before the model is marked read, so it sees the model's earlier read
        // state. Marking read here changes only the model and the background; the unread dot and
        // bold body stay until the next bind.
        this.mRoot.setOnClickListener(view -> {
            if (notificationActionListener != null) {
                notificationActionListener.onNotificationClicked(onsiteNotificationModel, position);
            }
            if (!onsiteNotificationModel.getRead()) {
                onsiteNotificationModel.setRead(true);
                this.mRoot.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R$color.background_base)));
            }
        });
        this.mRoot.setOnLongClickListener(view -> {
            if (notificationActionListener != null) {
                notificationActionListener.onNotificationLongPress(onsiteNotificationModel, getContentView(), position);
            }
            // Returning true consumes the long press even when there is no listener.
            return true;
        });
        if (onsiteNotificationModel.getRead()) {
            this.mUnreadIndicator.setVisibility(View.GONE);
        } else {
            this.mUnreadIndicator.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(onsiteNotificationModel.getThumbnailUrl())) {
            this.mThumbnail.setVisibility(View.VISIBLE);
            // The circular type gets the circular user placeholder. Other types set the fallback
            // and placeholder to 0, which overwrites any circular images left on a recycled
            // thumbnail.
            if (shouldUseCircleAvatarForNotificationType(onsiteNotificationModel)) {
                this.mThumbnail.setFallbackId(R$drawable.user_placeholder_circular);
                this.mThumbnail.setPlaceholderResId(R$drawable.user_placeholder_circular);
                this.mThumbnail.setImageDisplayMode(GlideHelper.DisplayMode.CIRCLE_CROP);
            } else {
                this.mThumbnail.setFallbackId(0);
                this.mThumbnail.setPlaceholderResId(0);
                this.mThumbnail.setImageDisplayMode(GlideHelper.DisplayMode.ROUNDED_CORNERS);
            }
            this.mThumbnail.setImageURL(onsiteNotificationModel.getThumbnailUrl());
            // This listener is set only when there is a URL. When the thumbnail is hidden it may
            // keep an older listener, but the view is GONE.
            this.mThumbnail.setOnClickListener(view -> {
                if (notificationActionListener != null) {
                    notificationActionListener.onNotificationProfileClicked(onsiteNotificationModel, position);
                }
            });
        } else {
            this.mThumbnail.setVisibility(View.GONE);
        }
        if (onsiteNotificationModel.getBody() != null) {
            // The body is rendered as markdown, and toString keeps only the resulting text without
            // its spans. Markdown syntax is removed, but no formatting is shown.
            this.mBody.setText(Markwon.markdown(SpannableConfiguration.create(getContext()), onsiteNotificationModel.getBody()).toString());
            this.mBody.setVisibility(View.VISIBLE);
            // Read bodies use the alternate color with normal style. Unread bodies use the
            // base color with bold.
            if (onsiteNotificationModel.getRead()) {
                this.mBody.setTextColor(getContext().getResources().getColor(R$color.text_alt_2));
                this.mBody.setTypeface(null, Typeface.NORMAL);
            } else {
                this.mBody.setTextColor(getContext().getResources().getColor(R$color.text_base));
                this.mBody.setTypeface(null, Typeface.BOLD);
            }
        } else {
            this.mBody.setVisibility(View.GONE);
        }
        // updatedAt takes precedence over createdAt for the relative time; with neither, the time
        // label is hidden.
        if (!StringUtils.isEmpty(onsiteNotificationModel.getUpdatedAt())) {
            this.mTimeAgo.setVisibility(View.VISIBLE);
            this.mTimeAgo.setText(DateUtil.formatRelativeDateString(getContext(), onsiteNotificationModel.getUpdatedAt()));
        } else if (!StringUtils.isEmpty(onsiteNotificationModel.getCreatedAt())) {
            this.mTimeAgo.setVisibility(View.VISIBLE);
            this.mTimeAgo.setText(DateUtil.formatRelativeDateString(getContext(), onsiteNotificationModel.getCreatedAt()));
        } else {
            this.mTimeAgo.setVisibility(View.GONE);
        }
        // With no category, both texts are cleared to null rather than the views being hidden. The
        // early return means any step added after this block would not run for uncategorized
        // notifications.
        if (onsiteNotificationModel.getCategory() == null || StringUtils.isEmpty(onsiteNotificationModel.getCategory().toString())) {
            this.mCategorySeparator.setText((CharSequence) null);
            this.mCategory.setText((CharSequence) null);
            return;
        }
        this.mCategorySeparator.setText(getContext().getResources().getText(R$string.notification_category_separator));
        // The category supplies its own string resource id for the label.
        this.mCategory.setText(getContext().getResources().getText(onsiteNotificationModel.getCategory().getDisplayTextResId()));
    }

    private boolean shouldUseCircleAvatarForNotificationType(OnsiteNotificationModel onsiteNotificationModel) {
        // An empty type, or one that OnsiteNotificationType.fromString cannot map, returns false,
        // so unknown types get rounded corners.
        if (StringUtils.isEmpty(onsiteNotificationModel.getType())) {
            return false;
        }
        OnsiteNotificationType notificationType = OnsiteNotificationType.fromString(onsiteNotificationModel.getType());
        if (notificationType == null) {
            return false;
        }
        switch (notificationType) {
            // These seven types show a circular avatar; every other mapped type falls to default
            // and gets rounded corners.
            case SubGiftReceived:
            case HotClip:
            case HotClipFollower:
            case VodUpload:
            case VodComment:
            case VodCommentMod:
            case VodCommentReply:
                return true;
            default:
                return false;
        }
    }
}
