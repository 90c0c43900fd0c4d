/*
 * Creates PersonalizedAdsPresenter instances for Dagger from ten providers stored at construction.
 * get reads each provider once per call and passes the results through newInstance to the
 * presenter constructor, in that constructor's parameter order. The launched-directly flag is held
 * as a Boolean provider but is unwrapped to a primitive before construction. Each get call
 * produces a newly constructed presenter; the factory caches nothing between calls.
 */
package tv.twitch.android.settings.personalizedads;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.settings.base.SettingsTracker;
import tv.twitch.android.settings.editprofile.EditProfileMenuHelper;
import tv.twitch.android.shared.privacy.ServerSideConsentProvider;
import tv.twitch.android.shared.privacy.ServerSideConsentTracker;
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder;
import tv.twitch.android.util.HtmlUtil;
import tv.twitch.android.util.ToastUtil;

public final class PersonalizedAdsPresenter_Factory implements Factory<PersonalizedAdsPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<MenuAdapterBinder> adapterBinderProvider;
    private final Provider<SettingsTracker> settingsTrackerProvider;
    /**
     * Supplies the boxed flag; get unwraps it with booleanValue, so this provider must not yield
     * null.
     */
    private final Provider<Boolean> launchedDirectlyProvider;
    private final Provider<ToastUtil> toastUtilProvider;
    private final Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider;
    private final Provider<EditProfileMenuHelper> menuHelperProvider;
    /**
     * Despite its name, this field is a Provider wrapper around a ServerSideConsentProvider
     * object, and get calls it like every other field.
     */
    private final Provider<ServerSideConsentProvider> serverSideConsentProvider;
    private final Provider<IFragmentRouter> fragmentRouterProvider;
    private final Provider<HtmlUtil> htmlUtilProvider;

    /**
     * Only stores the references; no provider is invoked until get.
     */
    public PersonalizedAdsPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<MenuAdapterBinder> adapterBinderProvider, Provider<SettingsTracker> settingsTrackerProvider, Provider<Boolean> launchedDirectlyProvider, Provider<ToastUtil> toastUtilProvider, Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider, Provider<EditProfileMenuHelper> menuHelperProvider, Provider<ServerSideConsentProvider> serverSideConsentProvider, Provider<IFragmentRouter> fragmentRouterProvider, Provider<HtmlUtil> htmlUtilProvider) {
        this.activityProvider = activityProvider;
        this.adapterBinderProvider = adapterBinderProvider;
        this.settingsTrackerProvider = settingsTrackerProvider;
        this.launchedDirectlyProvider = launchedDirectlyProvider;
        this.toastUtilProvider = toastUtilProvider;
        this.serverSideConsentTrackerProvider = serverSideConsentTrackerProvider;
        this.menuHelperProvider = menuHelperProvider;
        this.serverSideConsentProvider = serverSideConsentProvider;
        this.fragmentRouterProvider = fragmentRouterProvider;
        this.htmlUtilProvider = htmlUtilProvider;
    }

    @Override
    public PersonalizedAdsPresenter get() {
        // Arguments are evaluated left to right, so the providers are consulted in this order.
        // booleanValue throws NullPointerException if the flag provider returns null, and then the
        // remaining six providers are never called.
        return newInstance(this.activityProvider.get(), this.adapterBinderProvider.get(), this.settingsTrackerProvider.get(), this.launchedDirectlyProvider.get().booleanValue(), this.toastUtilProvider.get(), this.serverSideConsentTrackerProvider.get(), this.menuHelperProvider.get(), this.serverSideConsentProvider.get(), this.fragmentRouterProvider.get(), this.htmlUtilProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same ten parameters in the same order; it
     * returns a new factory on each call.
     */
    public static PersonalizedAdsPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<MenuAdapterBinder> adapterBinderProvider, Provider<SettingsTracker> settingsTrackerProvider, Provider<Boolean> launchedDirectlyProvider, Provider<ToastUtil> toastUtilProvider, Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider, Provider<EditProfileMenuHelper> menuHelperProvider, Provider<ServerSideConsentProvider> serverSideConsentProvider, Provider<IFragmentRouter> fragmentRouterProvider, Provider<HtmlUtil> htmlUtilProvider) {
        return new PersonalizedAdsPresenter_Factory(activityProvider, adapterBinderProvider, settingsTrackerProvider, launchedDirectlyProvider, toastUtilProvider, serverSideConsentTrackerProvider, menuHelperProvider, serverSideConsentProvider, fragmentRouterProvider, htmlUtilProvider);
    }

    /**
     * Takes the flag as a primitive, so this path cannot receive null. get also builds through
     * here, so a change to the presenter constructor needs matching changes here and in get.
     */
    public static PersonalizedAdsPresenter newInstance(FragmentActivity fragmentActivity, MenuAdapterBinder menuAdapterBinder, SettingsTracker settingsTracker, boolean launchedDirectly, ToastUtil toastUtil, ServerSideConsentTracker serverSideConsentTracker, EditProfileMenuHelper editProfileMenuHelper, ServerSideConsentProvider serverSideConsentProvider, IFragmentRouter fragmentRouter, HtmlUtil htmlUtil) {
        return new PersonalizedAdsPresenter(fragmentActivity, menuAdapterBinder, settingsTracker, launchedDirectly, toastUtil, serverSideConsentTracker, editProfileMenuHelper, serverSideConsentProvider, fragmentRouter, htmlUtil);
    }
}
