/*
 * Supplies SystemSettingsPresenter instances for Dagger from seven providers captured at
 * construction. get resolves each provider on every call and forwards the values through
 * newInstance into the presenter constructor in its parameter order, so each call yields a newly
 * constructed presenter. The experiment dependency is typed as the concrete ExperimentHelperImpl
 * class rather than an interface, so the binding that feeds this factory must provide that class.
 */
package tv.twitch.android.settings.system;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.ShareBugReportRouter;
import tv.twitch.android.settings.base.SettingsTracker;
import tv.twitch.android.shared.experiments.ExperimentHelperImpl;
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder;

public final class SystemSettingsPresenter_Factory implements Factory<SystemSettingsPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<MenuAdapterBinder> adapterBinderProvider;
    private final Provider<SettingsTracker> settingsTrackerProvider;
    private final Provider<IFragmentRouter> fragmentRouterProvider;
    private final Provider<BuildConfigUtil> buildConfigUtilProvider;
    private final Provider<ShareBugReportRouter> shareBugReportRouterProvider;
    /**
     * Typed to the implementation class, which is also the type the presenter constructor
     * receives.
     */
    private final Provider<ExperimentHelperImpl> experimentHelperProvider;

    /**
     * Keeps the providers without calling them; creating the dependencies is left to get.
     */
    public SystemSettingsPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<MenuAdapterBinder> adapterBinderProvider, Provider<SettingsTracker> settingsTrackerProvider, Provider<IFragmentRouter> fragmentRouterProvider, Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<ShareBugReportRouter> shareBugReportRouterProvider, Provider<ExperimentHelperImpl> experimentHelperProvider) {
        this.activityProvider = activityProvider;
        this.adapterBinderProvider = adapterBinderProvider;
        this.settingsTrackerProvider = settingsTrackerProvider;
        this.fragmentRouterProvider = fragmentRouterProvider;
        this.buildConfigUtilProvider = buildConfigUtilProvider;
        this.shareBugReportRouterProvider = shareBugReportRouterProvider;
        this.experimentHelperProvider = experimentHelperProvider;
    }

    @Override
    public SystemSettingsPresenter get() {
        // Providers are called in argument order, left to right. If one throws, the later ones are
        // skipped and no presenter is created.
        return newInstance(this.activityProvider.get(), this.adapterBinderProvider.get(), this.settingsTrackerProvider.get(), this.fragmentRouterProvider.get(), this.buildConfigUtilProvider.get(), this.shareBugReportRouterProvider.get(), this.experimentHelperProvider.get());
    }

    /**
     * Static shortcut that builds a new factory on each call instead of reusing an earlier one.
     */
    public static SystemSettingsPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<MenuAdapterBinder> adapterBinderProvider, Provider<SettingsTracker> settingsTrackerProvider, Provider<IFragmentRouter> fragmentRouterProvider, Provider<BuildConfigUtil> buildConfigUtilProvider, Provider<ShareBugReportRouter> shareBugReportRouterProvider, Provider<ExperimentHelperImpl> experimentHelperProvider) {
        return new SystemSettingsPresenter_Factory(activityProvider, adapterBinderProvider, settingsTrackerProvider, fragmentRouterProvider, buildConfigUtilProvider, shareBugReportRouterProvider, experimentHelperProvider);
    }

    /**
     * Bypasses the providers for callers that already hold the dependencies. get delegates here,
     * so both paths build the presenter the same way.
     */
    public static SystemSettingsPresenter newInstance(FragmentActivity fragmentActivity, MenuAdapterBinder menuAdapterBinder, SettingsTracker settingsTracker, IFragmentRouter fragmentRouter, BuildConfigUtil buildConfigUtil, ShareBugReportRouter shareBugReportRouter, ExperimentHelperImpl experimentHelperImpl) {
        return new SystemSettingsPresenter(fragmentActivity, menuAdapterBinder, settingsTracker, fragmentRouter, buildConfigUtil, shareBugReportRouter, experimentHelperImpl);
    }
}
