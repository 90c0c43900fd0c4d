/*
 * Turns navigation requests into screen launches. Most goTo methods write a destination ordinal
 * into the caller's Bundle under destinationOrdinal and hand off to launchActivity. launchActivity
 * reads the ordinal back and asks LoggedOutExperiment whether that destination needs the login
 * wall. It then either opens the login screen with the same Bundle or starts the primary activity
 * with the Bundle copied into its extras. goToStream and goToProfile first start page-load latency
 * tracking. goToSettingsConnections skips this path and opens a web view dialog instead.
 */
package tv.twitch.android.shared.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import tv.twitch.android.app.core.LandingActivity;
import tv.twitch.android.models.webview.WebViewSource;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType;
import tv.twitch.android.routing.Destinations;
import tv.twitch.android.routing.routers.IntentRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.login.components.LoggedOutExperiment;
import tv.twitch.android.shared.webview.WebViewDialogFragmentUtil;

public class IntentRouterImpl implements IntentRouter {
    /**
     * Used only by goToStream and goToProfile, to start the primary_activity page-load
     * measurement.
     */
    private LatencyTracker latencyTracker;
    /**
     * Receives the whole Bundle, destination ordinal included, whenever the login wall applies.
     */
    private LoginRouter mLoginRouter;
    private LoggedOutExperiment mLoggedOutExperiment;
    private WebViewDialogFragmentUtil mWebViewDialogFragmentUtil;

    @Inject
    public IntentRouterImpl(LoginRouter loginRouter, WebViewDialogFragmentUtil webViewDialogFragmentUtil, LoggedOutExperiment loggedOutExperiment, LatencyTracker latencyTracker) {
        this.mLoginRouter = loginRouter;
        this.mWebViewDialogFragmentUtil = webViewDialogFragmentUtil;
        this.mLoggedOutExperiment = loggedOutExperiment;
        this.latencyTracker = latencyTracker;
    }

    // Shows the login wall for the bundled destination if required, otherwise opens the primary activity
    private void launchActivity(FragmentActivity fragmentActivity, Bundle bundle) {
        // values() returns a new array on each call, and the stored int is used as an index into
        // it.
        Destinations[] values = Destinations.values();
        // When the key is absent, the ordinal of Destinations.Default is used. An int outside the
        // range of Destinations.values() would make the array index throw
        // ArrayIndexOutOfBoundsException.
        Destinations destination = values[bundle.getInt("destinationOrdinal", Destinations.Default.ordinal())];
        if (this.mLoggedOutExperiment.shouldShowLoginWall(destination)) {
            // The Bundle is passed on unchanged, so the chosen destination travels into the login
            // flow, and null is given as the second argument. The primary activity is not started
            // in this branch.
            this.mLoginRouter.showLoginActivity(fragmentActivity, null, bundle);
            return;
        }
        Intent intent = PrimaryFragmentActivityType.getInstance().createPrimaryActivityIntent(fragmentActivity);
        // Copies every extra, destinationOrdinal included, so the primary activity can tell which
        // screen to show.
        intent.putExtras(bundle);
        fragmentActivity.startActivity(intent);
        // Only a LandingActivity caller is finished after the launch, which removes it from the
        // back stack. Any other caller stays below the new activity.
        if (fragmentActivity instanceof LandingActivity) {
            fragmentActivity.finish();
        }
    }

    public void goToMain(FragmentActivity fragmentActivity, Bundle bundle) {
        // Writes into the caller's own Bundle, overwriting any destinationOrdinal already there,
        // so the caller sees the change too.
        bundle.putInt("destinationOrdinal", Destinations.Default.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToBroadcast(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Broadcast.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToStream(FragmentActivity fragmentActivity, Bundle bundle) {
        // Tracking starts before the login-wall check, so it begins even when the login screen is
        // shown instead of the primary activity.
        this.latencyTracker.startPageLoadTracking("primary_activity_page_load", "primary_activity");
        bundle.putInt("destinationOrdinal", Destinations.Stream.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToProfile(FragmentActivity fragmentActivity, Bundle bundle) {
        // Uses the same page-load key and screen name as goToStream.
        this.latencyTracker.startPageLoadTracking("primary_activity_page_load", "primary_activity");
        bundle.putInt("destinationOrdinal", Destinations.Profile.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToInventory(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Inventory.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToGamesList(FragmentActivity fragmentActivity, Bundle bundle) {
        // Uses Browse, the same destination as goToBrowse, so both methods lead to the same
        // screen.
        bundle.putInt("destinationOrdinal", Destinations.Browse.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    @Override // tv.twitch.android.routing.routers.IntentRouter
    public void goToBrowse(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Browse.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    @Override // tv.twitch.android.routing.routers.IntentRouter
    public void goToDiscover(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Discover.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToVertical(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Vertical.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    @Override // tv.twitch.android.routing.routers.IntentRouter
    public void goToEsports(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Esports.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToGame(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Game.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToFollowing(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Following.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToLogin(FragmentActivity fragmentActivity, Bundle bundle) {
        // Login is also routed through the login-wall check, like every other destination.
        bundle.putInt("destinationOrdinal", Destinations.Login.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToSignup(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Signup.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToSearch(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Search.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToDashboard(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Dashboard.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToWhisper(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.Whisper.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToSettingsConnections(FragmentActivity fragmentActivity, Bundle bundle, Uri uri) {
        // Sets no destination and never consults the login wall. The full uri string is the page
        // to load, and dismiss_url comes from the Bundle (null when absent). The source is derived
        // from the tt_medium query parameter. uri must be non-null or toString() throws.
        this.mWebViewDialogFragmentUtil.showWebViewDialog(fragmentActivity, uri.toString(), bundle.getString("dismiss_url", null), WebViewSource.toSource(uri.getQueryParameter("tt_medium")), null);
    }

    public void goToSettingsNotifications(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.NotificationSettings.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToSettingsSubscriptions(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.SubscriptionsList.ordinal());
        launchActivity(fragmentActivity, bundle);
    }

    public void goToCreatorMode(FragmentActivity fragmentActivity, Bundle bundle) {
        bundle.putInt("destinationOrdinal", Destinations.CreatorMode.ordinal());
        launchActivity(fragmentActivity, bundle);
    }
}
