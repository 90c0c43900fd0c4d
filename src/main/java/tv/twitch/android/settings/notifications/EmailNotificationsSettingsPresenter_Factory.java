/*
 * Builds EmailNotificationsSettingsPresenter objects for Dagger from seven providers held by one
 * factory instance. create or the constructor stores the providers. get pulls one value from each
 * provider and hands them to newInstance, which calls the presenter constructor with the same
 * seven arguments in the same order. The factory keeps no presenter of its own, so every get call
 * constructs a new presenter from whatever the providers return at that moment.
 */
package tv.twitch.android.settings.notifications;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.settings.base.SettingsTracker;
import tv.twitch.android.shared.api.pub.notifications.INotificationsApi;
import tv.twitch.android.shared.api.pub.notifications.NotificationSettingsFetcher;
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder;
import tv.twitch.android.util.ToastUtil;

public final class EmailNotificationsSettingsPresenter_Factory implements Factory<EmailNotificationsSettingsPresenter> {
    /**
     * Each provider field is final and set once in the constructor, so get always draws from the
     * same seven sources for the life of the factory.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<MenuAdapterBinder> adapterBinderProvider;
    private final Provider<SettingsTracker> settingsTrackerProvider;
    private final Provider<INotificationsApi> notificationsApiProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<NotificationSettingsFetcher> notificationsSettingsFetcherProvider;
    private final Provider<NotificationSettingsUtil> notificationSettingsUtilProvider;

    /**
     * Only stores the references; no provider is called here, so no dependency is created until
     * get runs.
     */
    public EmailNotificationsSettingsPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<MenuAdapterBinder> adapterBinderProvider, Provider<SettingsTracker> settingsTrackerProvider, Provider<INotificationsApi> notificationsApiProvider, Provider<ToastUtil> toastUtilProvider, Provider<NotificationSettingsFetcher> notificationsSettingsFetcherProvider, Provider<NotificationSettingsUtil> notificationSettingsUtilProvider) {
        this.activityProvider = activityProvider;
        this.adapterBinderProvider = adapterBinderProvider;
        this.settingsTrackerProvider = settingsTrackerProvider;
        this.notificationsApiProvider = notificationsApiProvider;
        this.toastUtilProvider = toastUtilProvider;
        this.notificationsSettingsFetcherProvider = notificationsSettingsFetcherProvider;
        this.notificationSettingsUtilProvider = notificationSettingsUtilProvider;
    }

    @Override
    public EmailNotificationsSettingsPresenter get() {
        // Java evaluates these arguments left to right, so the providers are queried in
        // constructor-parameter order, activity first. If one provider throws, the later providers
        // are not called and no presenter is built.
        return newInstance(this.activityProvider.get(), this.adapterBinderProvider.get(), this.settingsTrackerProvider.get(), this.notificationsApiProvider.get(), this.toastUtilProvider.get(), this.notificationsSettingsFetcherProvider.get(), this.notificationSettingsUtilProvider.get());
    }

    /**
     * Static entry point with the same parameter order as the constructor; each call returns a new
     * factory rather than reusing an earlier one.
     */
    public static EmailNotificationsSettingsPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<MenuAdapterBinder> adapterBinderProvider, Provider<SettingsTracker> settingsTrackerProvider, Provider<INotificationsApi> notificationsApiProvider, Provider<ToastUtil> toastUtilProvider, Provider<NotificationSettingsFetcher> notificationsSettingsFetcherProvider, Provider<NotificationSettingsUtil> notificationSettingsUtilProvider) {
        return new EmailNotificationsSettingsPresenter_Factory(activityProvider, adapterBinderProvider, settingsTrackerProvider, notificationsApiProvider, toastUtilProvider, notificationsSettingsFetcherProvider, notificationSettingsUtilProvider);
    }

    /**
     * Builds the presenter from values the caller already holds, bypassing the providers. get
     * routes through here, so both paths call the presenter constructor the same way, and a change
     * to that constructor needs matching changes here and in get.
     */
    public static EmailNotificationsSettingsPresenter newInstance(FragmentActivity fragmentActivity, MenuAdapterBinder menuAdapterBinder, SettingsTracker settingsTracker, INotificationsApi notificationsApi, ToastUtil toastUtil, NotificationSettingsFetcher notificationSettingsFetcher, NotificationSettingsUtil notificationSettingsUtil) {
        return new EmailNotificationsSettingsPresenter(fragmentActivity, menuAdapterBinder, settingsTracker, notificationsApi, toastUtil, notificationSettingsFetcher, notificationSettingsUtil);
    }
}
