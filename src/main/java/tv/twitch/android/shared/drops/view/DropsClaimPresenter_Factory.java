/*
 * Creates DropsClaimPresenter instances, wiring in a FragmentActivity, a drops inventory provider,
 * chat properties, an inventory router and two analytics trackers. get() resolves all six
 * providers and forwards them, in the same order, to newInstance, which calls the presenter
 * constructor. Because the activity comes from a provider, each presenter is tied to whichever
 * activity the component binds at the time get() runs.
 */
package tv.twitch.android.shared.drops.view;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.routing.routers.InventoryRouter;
import tv.twitch.android.shared.drops.analytics.DropsTracker;
import tv.twitch.android.shared.drops.analytics.InventoryTracker;
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider;

public final class DropsClaimPresenter_Factory implements Factory<DropsClaimPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<IChatPropertiesProvider> chatPropertiesProvider;
    private final Provider<DropsTracker> dropsTrackerProvider;
    /**
     * Resolved once per get(), so each presenter keeps the DropsInventoryProvider it received at
     * construction.
     */
    private final Provider<DropsInventoryProvider> inventoryProvider;
    private final Provider<InventoryRouter> inventoryRouterProvider;
    private final Provider<InventoryTracker> inventoryTrackerProvider;

    /**
     * Parameter order is activity, inventory provider, chat properties, router, drops tracker,
     * inventory tracker, and create() and newInstance use the same order. All six types differ, so
     * a misordered argument fails to compile instead of wiring in the wrong object.
     */
    public DropsClaimPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<DropsInventoryProvider> inventoryProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider, Provider<InventoryRouter> inventoryRouterProvider, Provider<DropsTracker> dropsTrackerProvider, Provider<InventoryTracker> inventoryTrackerProvider) {
        this.activityProvider = activityProvider;
        this.inventoryProvider = inventoryProvider;
        this.chatPropertiesProvider = chatPropertiesProvider;
        this.inventoryRouterProvider = inventoryRouterProvider;
        this.dropsTrackerProvider = dropsTrackerProvider;
        this.inventoryTrackerProvider = inventoryTrackerProvider;
    }

    @Override
    public DropsClaimPresenter get() {
        // Each provider is resolved once, left to right, and a new presenter results from every
        // call.
        return newInstance(this.activityProvider.get(), this.inventoryProvider.get(), this.chatPropertiesProvider.get(), this.inventoryRouterProvider.get(), this.dropsTrackerProvider.get(), this.inventoryTrackerProvider.get());
    }

    public static DropsClaimPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<DropsInventoryProvider> inventoryProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider, Provider<InventoryRouter> inventoryRouterProvider, Provider<DropsTracker> dropsTrackerProvider, Provider<InventoryTracker> inventoryTrackerProvider) {
        return new DropsClaimPresenter_Factory(activityProvider, inventoryProvider, chatPropertiesProvider, inventoryRouterProvider, dropsTrackerProvider, inventoryTrackerProvider);
    }

    /**
     * Takes resolved values, so a component can construct the presenter without Provider wrappers.
     */
    public static DropsClaimPresenter newInstance(FragmentActivity activity, DropsInventoryProvider inventoryProvider, IChatPropertiesProvider chatPropertiesProvider, InventoryRouter inventoryRouter, DropsTracker dropsTracker, InventoryTracker inventoryTracker) {
        return new DropsClaimPresenter(activity, inventoryProvider, chatPropertiesProvider, inventoryRouter, dropsTracker, inventoryTracker);
    }
}
