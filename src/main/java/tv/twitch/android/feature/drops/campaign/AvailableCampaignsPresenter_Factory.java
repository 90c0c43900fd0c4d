/*
 * Supplies AvailableCampaignsPresenter objects to Dagger. The factory stores nine Providers, one
 * for each constructor argument, such as the activity, inventory data source, section adapter,
 * click dispatcher, trackers, router and the date and build-config helpers. Each get() resolves
 * all nine providers at that moment and forwards their values to newInstance, which calls the
 * presenter constructor with the same argument order. The static create method builds the factory
 * from providers, and newInstance lets a caller build the presenter from values it already holds.
 */
package tv.twitch.android.feature.drops.campaign;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.ImpressionTracker;
import tv.twitch.android.core.adapters.TwitchSectionAdapter;
import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.routing.routers.InventoryRouter;
import tv.twitch.android.shared.drops.analytics.InventoryTracker;
import tv.twitch.android.shared.drops.network.inventory.DropsInventoryProvider;
import tv.twitch.android.util.CoreDateUtil;

public final class AvailableCampaignsPresenter_Factory implements Factory<AvailableCampaignsPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<DropsInventoryProvider> inventoryProvider;

  private final Provider<TwitchSectionAdapter> listAdapterProvider;

  /**
   * The dispatcher is typed to AvailableCampaignsRecyclerItem.ClickEvent, so the presenter gets a
   * channel that carries only campaign click events. A dispatcher bound for another event type
   * would not satisfy this Provider.
   */
  private final Provider<EventDispatcher<AvailableCampaignsRecyclerItem.ClickEvent>> campaignClickEventDispatcherProvider;

  private final Provider<InventoryTracker> inventoryTrackerProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<InventoryRouter> inventoryRouterProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  /**
   * The constructor only stores the providers and calls none of them, so nothing is resolved until
   * get() runs.
   */
  public AvailableCampaignsPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<DropsInventoryProvider> inventoryProvider,
      Provider<TwitchSectionAdapter> listAdapterProvider,
      Provider<EventDispatcher<AvailableCampaignsRecyclerItem.ClickEvent>> campaignClickEventDispatcherProvider,
      Provider<InventoryTracker> inventoryTrackerProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<InventoryRouter> inventoryRouterProvider, Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider) {
    this.activityProvider = activityProvider;
    this.inventoryProvider = inventoryProvider;
    this.listAdapterProvider = listAdapterProvider;
    this.campaignClickEventDispatcherProvider = campaignClickEventDispatcherProvider;
    this.inventoryTrackerProvider = inventoryTrackerProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.inventoryRouterProvider = inventoryRouterProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
  }

  @Override
  public AvailableCampaignsPresenter get() {
    // Arguments are read from the providers in the exact order of the presenter constructor.
    // Adding or reordering a dependency means updating the fields, the constructor, create, this
    // line and newInstance together, or the values will be passed to the wrong parameters.
    return newInstance(activityProvider.get(), inventoryProvider.get(), listAdapterProvider.get(), campaignClickEventDispatcherProvider.get(), inventoryTrackerProvider.get(), impressionTrackerProvider.get(), inventoryRouterProvider.get(), coreDateUtilProvider.get(), buildConfigUtilProvider.get());
  }

  /**
   * This is equivalent to calling the constructor. It exists so that wiring code can obtain the
   * factory without naming the constructor directly.
   */
  public static AvailableCampaignsPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<DropsInventoryProvider> inventoryProvider,
      Provider<TwitchSectionAdapter> listAdapterProvider,
      Provider<EventDispatcher<AvailableCampaignsRecyclerItem.ClickEvent>> campaignClickEventDispatcherProvider,
      Provider<InventoryTracker> inventoryTrackerProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<InventoryRouter> inventoryRouterProvider, Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider) {
    return new AvailableCampaignsPresenter_Factory(activityProvider, inventoryProvider, listAdapterProvider, campaignClickEventDispatcherProvider, inventoryTrackerProvider, impressionTrackerProvider, inventoryRouterProvider, coreDateUtilProvider, buildConfigUtilProvider);
  }

  /**
   * No providers are involved here: the given values go straight to the presenter constructor, and
   * none of them is checked for null.
   */
  public static AvailableCampaignsPresenter newInstance(FragmentActivity activity,
      DropsInventoryProvider inventory, TwitchSectionAdapter listAdapter,
      EventDispatcher<AvailableCampaignsRecyclerItem.ClickEvent> campaignClickEventDispatcher,
      InventoryTracker inventoryTracker, ImpressionTracker impressionTracker,
      InventoryRouter inventoryRouter, CoreDateUtil coreDateUtil, BuildConfigUtil buildConfigUtil) {
    return new AvailableCampaignsPresenter(activity, inventory, listAdapter, campaignClickEventDispatcher, inventoryTracker, impressionTracker, inventoryRouter, coreDateUtil, buildConfigUtil);
  }
}
