/*
 * Splits onsite notifications into two adapter sections: items created within the last day, and
 * everything older or undated. It also keeps both section headers consistent with that split.
 * create wires two UniqueArrayLists into ContentAdapterSections inside one TwitchSectionAdapter,
 * recent first, and the binder keeps the lists, sections and header configs so later calls change
 * the same objects the adapter renders. bindInitialNotifications empties both sections and then
 * delegates to bindMoreNotifications, which routes each model through sortNotification, refreshes
 * the headers and notifies the adapter. hideNotification removes one item by id with a targeted
 * removal notice.
 */
package tv.twitch.android.feature.notification.center.view;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.twitch.android.core.adapters.ContentAdapterSection;
import tv.twitch.android.core.adapters.HeaderConfig;
import tv.twitch.android.core.adapters.RecyclerAdapterItem;
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig;
import tv.twitch.android.core.adapters.TwitchSectionAdapter;
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper;
import tv.twitch.android.core.adapters.UniqueArrayList;
import tv.twitch.android.core.strings.R$string;
import tv.twitch.android.models.notifications.OnsiteNotificationModel;
import tv.twitch.android.util.CoreDateUtil;

public class NotificationCenterAdapterBinder {
    private final TwitchSectionAdapterWrapper mAdapterWrapper;
    private final FragmentActivity mActivity;
    /**
     * Items are added with their notification id as key, which hideNotification later uses to
     * locate and remove them.
     */
    private final UniqueArrayList<RecyclerAdapterItem> mEarlierNotifications;
    private final HeaderConfig mEarlierNotificationHeaderConfig;
    private final ContentAdapterSection mEarlierNotificationsSection;
    private final UniqueArrayList<RecyclerAdapterItem> mRecentNotifications;
    private final HeaderConfig mRecentNotificationHeaderConfig;
    private final ContentAdapterSection mRecentNotificationsSection;

    public static NotificationCenterAdapterBinder create(FragmentActivity fragmentActivity) {
        TwitchSectionAdapter twitchSectionAdapter = new TwitchSectionAdapter();
        UniqueArrayList<RecyclerAdapterItem> recentNotifications = new UniqueArrayList<>();
        UniqueArrayList<RecyclerAdapterItem> earlierNotifications = new UniqueArrayList<>();
        // Both header configs are kept on the binder because setupNotificationsHeader rewrites
        // their titles, action text and listeners after each batch.
        HeaderConfig recentHeaderConfig = new HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT, fragmentActivity.getString(R$string.last_24_hours));
        HeaderConfig earlierHeaderConfig = new HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT, fragmentActivity.getString(R$string.earlier));
        ContentAdapterSection recentSection = new ContentAdapterSection(recentHeaderConfig, recentNotifications);
        ContentAdapterSection earlierSection = new ContentAdapterSection(earlierHeaderConfig, earlierNotifications);
        // Order of addSection fixes the layout: the recent section renders above the earlier one.
        twitchSectionAdapter.addSection(recentSection);
        twitchSectionAdapter.addSection(earlierSection);
        return new NotificationCenterAdapterBinder(fragmentActivity, recentNotifications, recentSection, recentHeaderConfig, earlierNotifications, earlierSection, earlierHeaderConfig, new TwitchSectionAdapterWrapper(twitchSectionAdapter));
    }

    /**
     * The lists passed in must be the same ones backing the given sections. Otherwise
     * sortNotification and hideNotification would change lists the adapter never shows.
     */
    NotificationCenterAdapterBinder(FragmentActivity fragmentActivity, UniqueArrayList<RecyclerAdapterItem> recentNotifications, ContentAdapterSection recentSection, HeaderConfig recentHeaderConfig, UniqueArrayList<RecyclerAdapterItem> earlierNotifications, ContentAdapterSection earlierSection, HeaderConfig earlierHeaderConfig, TwitchSectionAdapterWrapper twitchSectionAdapterWrapper) {
        this.mActivity = fragmentActivity;
        this.mRecentNotifications = recentNotifications;
        this.mRecentNotificationsSection = recentSection;
        this.mRecentNotificationHeaderConfig = recentHeaderConfig;
        this.mEarlierNotifications = earlierNotifications;
        this.mEarlierNotificationsSection = earlierSection;
        this.mEarlierNotificationHeaderConfig = earlierHeaderConfig;
        this.mAdapterWrapper = twitchSectionAdapterWrapper;
    }

    public void bindInitialNotifications(List<OnsiteNotificationModel> notifications, NotificationCenterPresenter.NotificationActionListener notificationActionListener, boolean hasUnreadNotifications) {
        // Clearing first makes this a full reload. bindMoreNotifications on its own appends to
        // whatever is already in the sections.
        this.mRecentNotificationsSection.clear();
        this.mEarlierNotificationsSection.clear();
        bindMoreNotifications(notifications, notificationActionListener, hasUnreadNotifications);
    }

    public void bindMoreNotifications(List<OnsiteNotificationModel> notifications, NotificationCenterPresenter.NotificationActionListener notificationActionListener, boolean hasUnreadNotifications) {
        for (int i = 0; i < notifications.size(); i++) {
            // Each model gets its own recycler item sharing the one listener, and is routed by its
            // createdAt. Its id becomes the key that hideNotification looks up.
            sortNotification(new NotificationRecyclerItem(this.mActivity, notifications.get(i), notificationActionListener), notifications.get(i).getId());
        }
        // Headers are rebuilt after every batch because a batch can fill a previously empty recent
        // section, which changes which header carries the action and the title.
        setupNotificationsHeader(notificationActionListener, hasUnreadNotifications);
        // A full refresh is used because new items can land in either section.
        this.mAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * Only one header gets the "mark all read" action: the recent header if it has items,
     * otherwise the earlier header. When hasUnreadNotifications is false, both action texts are blanked, but their
     * listeners and icon flags keep whatever was last set.
     */
    private void setupNotificationsHeader(final NotificationCenterPresenter.NotificationActionListener notificationActionListener, boolean hasUnreadNotifications) {
        if (hasUnreadNotifications) {
            if (!this.mRecentNotifications.isEmpty()) {
                this.mRecentNotificationHeaderConfig.setActionText(this.mActivity.getString(R$string.mark_all_read));
                this.mRecentNotificationHeaderConfig.setUseActionIcon(false);
                this.mRecentNotificationHeaderConfig.setActionListener(notificationActionListener::onMarkAllNotificationsRead);
            } else {
                this.mEarlierNotificationHeaderConfig.setActionText(this.mActivity.getString(R$string.mark_all_read));
                this.mEarlierNotificationHeaderConfig.setUseActionIcon(false);
                this.mEarlierNotificationHeaderConfig.setActionListener(notificationActionListener::onMarkAllNotificationsRead);
            }
        } else {
            this.mRecentNotificationHeaderConfig.setActionText("");
            this.mEarlierNotificationHeaderConfig.setActionText("");
        }
        // When nothing is recent, the older section is the top one and is titled "most recent"
        // instead of "earlier". The title switches back once any recent item exists.
        if (this.mRecentNotifications.isEmpty()) {
            this.mEarlierNotificationHeaderConfig.setTitleText(this.mActivity.getString(R$string.most_recent));
        } else {
            this.mEarlierNotificationHeaderConfig.setTitleText(this.mActivity.getString(R$string.earlier));
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return this.mAdapterWrapper.getAdapter();
    }

    public void hideNotification(String id) {
        int recentIndex = this.mRecentNotifications.indexOfItemWithId(id);
        int earlierIndex = this.mEarlierNotifications.indexOfItemWithId(id);
        // Both indices are read before removal so the adapter is told the position the item held.
        // Recent is checked first, so an id present in both lists is removed only from recent.
        if (recentIndex != -1) {
            this.mRecentNotifications.removeWithId(id);
            // Reports a single-item removal at that section-relative index instead of redrawing
            // everything. Headers are not reconfigured here, so a section emptied this way keeps
            // its current title and action text.
            this.mAdapterWrapper.getAdapter().didRemoveFromSection(this.mRecentNotificationsSection, recentIndex, 1);
        } else if (earlierIndex != -1) {
            this.mEarlierNotifications.removeWithId(id);
            this.mAdapterWrapper.getAdapter().didRemoveFromSection(this.mEarlierNotificationsSection, earlierIndex, 1);
        }
    }

    public boolean isEmpty() {
        // sizeWithHeader includes a header row, so a section at 1 or less is taken to hold no
        // items. For example, one item plus its header gives 2, which is not empty.
        boolean recentIsEmpty = this.mRecentNotificationsSection.sizeWithHeader() <= 1;
        boolean earlierIsEmpty = this.mEarlierNotificationsSection.sizeWithHeader() <= 1;
        return recentIsEmpty && earlierIsEmpty;
    }

    private void sortNotification(NotificationRecyclerItem notificationRecyclerItem, String id) {
        CoreDateUtil coreDateUtil = new CoreDateUtil();
        String createdAt = notificationRecyclerItem.getModel().getCreatedAt();
        // No createdAt, or an age over one day by the device clock, sends an item to earlier. For
        // example, 25 hours is 90,000,000 ms, which exceeds 86,400,000. Exactly 24 hours, or a
        // createdAt in the future (negative age), stays recent because the test is strictly
        // greater.
        if (createdAt == null || coreDateUtil.getCurrentTimeInMillis() - coreDateUtil.getDateInMillis(createdAt) > TimeUnit.DAYS.toMillis(1L)) {
            this.mEarlierNotifications.add(notificationRecyclerItem, id);
        } else {
            this.mRecentNotifications.add(notificationRecyclerItem, id);
        }
    }
}
