/*
 * Builds CookieConsentDialogPresenter objects for Dagger by pulling each of its nine dependencies
 * from its own Provider and passing them to the presenter's constructor. The providers are
 * captured once, through the constructor or create, and nothing else is stored. Every get call
 * asks all nine providers again and constructs a new presenter. Whether presenters end up sharing
 * dependencies is therefore decided by the providers, not by this class. newInstance is the one
 * place that calls the constructor, and both get and any caller that already holds the
 * dependencies go through it.
 */
package tv.twitch.android.settings.cookieconsent;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.SnackbarHelperWrapper;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.shared.privacy.PrivacyConsentHolder;
import tv.twitch.android.shared.privacy.ServerSideConsentProvider;
import tv.twitch.android.shared.privacy.ServerSideConsentTracker;
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper;

public final class CookieConsentDialogPresenter_Factory implements Factory<CookieConsentDialogPresenter> {
    /**
     * One provider per presenter constructor parameter, declared in that constructor's order. They
     * are only read in get and never reassigned, so one factory can serve any number of
     * presenters.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<ServerSideConsentProvider> serverSideConsentProvider;
    private final Provider<SettingsRouter> settingsRouterProvider;
    private final Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider;
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<PrivacyConsentHolder> privacyConsentHolderProvider;
    private final Provider<AnnotationSpanHelper> annotationSpanHelperProvider;
    private final Provider<BrowserRouter> browserRouterProvider;
    private final Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider;

    /**
     * Stores the providers without a null check. A null provider shows up only later, as a
     * NullPointerException when get dereferences it.
     */
    public CookieConsentDialogPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<ServerSideConsentProvider> serverSideConsentProvider, Provider<SettingsRouter> settingsRouterProvider, Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<PrivacyConsentHolder> privacyConsentHolderProvider, Provider<AnnotationSpanHelper> annotationSpanHelperProvider, Provider<BrowserRouter> browserRouterProvider, Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider) {
        this.activityProvider = activityProvider;
        this.serverSideConsentProvider = serverSideConsentProvider;
        this.settingsRouterProvider = settingsRouterProvider;
        this.serverSideConsentTrackerProvider = serverSideConsentTrackerProvider;
        this.experimentHelperProvider = experimentHelperProvider;
        this.privacyConsentHolderProvider = privacyConsentHolderProvider;
        this.annotationSpanHelperProvider = annotationSpanHelperProvider;
        this.browserRouterProvider = browserRouterProvider;
        this.snackbarHelperWrapperProvider = snackbarHelperWrapperProvider;
    }

    @Override // javax.inject.Provider
    public CookieConsentDialogPresenter get() {
        // Java evaluates the arguments left to right, so the providers are resolved from the
        // activity first to the snackbar helper last. If any provider throws, the call stops
        // before a presenter is created.
        return newInstance(this.activityProvider.get(), this.serverSideConsentProvider.get(), this.settingsRouterProvider.get(), this.serverSideConsentTrackerProvider.get(), this.experimentHelperProvider.get(), this.privacyConsentHolderProvider.get(), this.annotationSpanHelperProvider.get(), this.browserRouterProvider.get(), this.snackbarHelperWrapperProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same nine providers in the same order.
     */
    public static CookieConsentDialogPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<ServerSideConsentProvider> serverSideConsentProvider, Provider<SettingsRouter> settingsRouterProvider, Provider<ServerSideConsentTracker> serverSideConsentTrackerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<PrivacyConsentHolder> privacyConsentHolderProvider, Provider<AnnotationSpanHelper> annotationSpanHelperProvider, Provider<BrowserRouter> browserRouterProvider, Provider<SnackbarHelperWrapper> snackbarHelperWrapperProvider) {
        return new CookieConsentDialogPresenter_Factory(activityProvider, serverSideConsentProvider, settingsRouterProvider, serverSideConsentTrackerProvider, experimentHelperProvider, privacyConsentHolderProvider, annotationSpanHelperProvider, browserRouterProvider, snackbarHelperWrapperProvider);
    }

    /**
     * Calls the constructor directly with values that are already resolved, which lets a caller
     * skip the providers. The argument order must stay in step with the presenter's constructor
     * whenever parameters are added, removed or moved.
     */
    public static CookieConsentDialogPresenter newInstance(FragmentActivity activity, ServerSideConsentProvider serverSideConsentProvider, SettingsRouter settingsRouter, ServerSideConsentTracker serverSideConsentTracker, ExperimentHelper experimentHelper, PrivacyConsentHolder privacyConsentHolder, AnnotationSpanHelper annotationSpanHelper, BrowserRouter browserRouter, SnackbarHelperWrapper snackbarHelperWrapper) {
        return new CookieConsentDialogPresenter(activity, serverSideConsentProvider, settingsRouter, serverSideConsentTracker, experimentHelper, privacyConsentHolder, annotationSpanHelper, browserRouter, snackbarHelperWrapper);
    }
}
