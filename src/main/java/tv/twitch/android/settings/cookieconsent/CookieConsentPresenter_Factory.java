/*
 * Supplies CookieConsentPresenter instances by resolving nine dependencies from their providers
 * and handing them to the presenter's constructor. Besides the shared consent, routing and
 * tracking services, the presenter receives an adapter binder, a toast utility, a menu helper and
 * a CookieConsentRouter. That router can itself come from CookieConsentRouter_Factory. Nothing is
 * cached: each get builds a fresh presenter from whatever the providers return at that moment.
 */
package tv.twitch.android.settings.cookieconsent;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.settings.editprofile.EditProfileMenuHelper;
import tv.twitch.android.shared.privacy.ServerSideConsentProvider;
import tv.twitch.android.shared.privacy.ServerSideConsentTracker;
import tv.twitch.android.util.ToastUtil;

public final class CookieConsentPresenter_Factory implements Factory<CookieConsentPresenter> {
    /**
     * Each provider matches one presenter constructor parameter, in the same position. The order
     * matters only inside get and newInstance, where the values are passed positionally.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<ServerSideConsentProvider> serverSideConsentProvider;
    private final Provider<CookieConsentAdapterBinder> cookieConsentAdapterBinderProvider;
    private final Provider<SettingsRouter> settingsRouterProvider;
    private final Provider<BrowserRouter> browserRouterProvider;
    private final Provider<EditProfileMenuHelper> menuHelperProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider;
    private final Provider<CookieConsentRouter> cookieConsentRouterProvider;

    /**
     * Keeps references to the providers without calling them. No dependency is resolved until the
     * first get.
     */
    public CookieConsentPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<ServerSideConsentProvider> serverSideConsentProvider, Provider<CookieConsentAdapterBinder> cookieConsentAdapterBinderProvider, Provider<SettingsRouter> settingsRouterProvider, Provider<BrowserRouter> browserRouterProvider, Provider<EditProfileMenuHelper> menuHelperProvider, Provider<ToastUtil> toastUtilProvider, Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider, Provider<CookieConsentRouter> cookieConsentRouterProvider) {
        this.activityProvider = activityProvider;
        this.serverSideConsentProvider = serverSideConsentProvider;
        this.cookieConsentAdapterBinderProvider = cookieConsentAdapterBinderProvider;
        this.settingsRouterProvider = settingsRouterProvider;
        this.browserRouterProvider = browserRouterProvider;
        this.menuHelperProvider = menuHelperProvider;
        this.toastUtilProvider = toastUtilProvider;
        this.serverSideConsentTrackerProvider = serverSideConsentTrackerProvider;
        this.cookieConsentRouterProvider = cookieConsentRouterProvider;
    }

    @Override // javax.inject.Provider
    public CookieConsentPresenter get() {
        // Resolves every provider on each call, then delegates to newInstance. A new presenter
        // results each time, even when the providers hand back shared objects.
        return newInstance(this.activityProvider.get(), this.serverSideConsentProvider.get(), this.cookieConsentAdapterBinderProvider.get(), this.settingsRouterProvider.get(), this.browserRouterProvider.get(), this.menuHelperProvider.get(), this.toastUtilProvider.get(), this.serverSideConsentTrackerProvider.get(), this.cookieConsentRouterProvider.get());
    }

    /**
     * Static route to the constructor with an identical parameter list.
     */
    public static CookieConsentPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<ServerSideConsentProvider> serverSideConsentProvider, Provider<CookieConsentAdapterBinder> cookieConsentAdapterBinderProvider, Provider<SettingsRouter> settingsRouterProvider, Provider<BrowserRouter> browserRouterProvider, Provider<EditProfileMenuHelper> menuHelperProvider, Provider<ToastUtil> toastUtilProvider, Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider, Provider<CookieConsentRouter> cookieConsentRouterProvider) {
        return new CookieConsentPresenter_Factory(activityProvider, serverSideConsentProvider, cookieConsentAdapterBinderProvider, settingsRouterProvider, browserRouterProvider, menuHelperProvider, toastUtilProvider, serverSideConsentTrackerProvider, cookieConsentRouterProvider);
    }

    /**
     * Builds the presenter from resolved values without any provider. When the presenter's
     * constructor changes, this argument list must change with it.
     */
    public static CookieConsentPresenter newInstance(FragmentActivity activity, ServerSideConsentProvider serverSideConsentProvider, CookieConsentAdapterBinder cookieConsentAdapterBinder, SettingsRouter settingsRouter, BrowserRouter browserRouter, EditProfileMenuHelper menuHelper, ToastUtil toastUtil, ServerSideConsentTracker serverSideConsentTracker, CookieConsentRouter cookieConsentRouter) {
        return new CookieConsentPresenter(activity, serverSideConsentProvider, cookieConsentAdapterBinder, settingsRouter, browserRouter, menuHelper, toastUtil, serverSideConsentTracker, cookieConsentRouter);
    }
}
