/*
 * Builds the SubscriptionListAdapterBinder by giving the module the host FragmentActivity. The
 * activity arrives through a provider and is fetched only when get runs, so the activity binding
 * must be resolvable at that moment. The static providesAdapterBinder lets the graph skip the
 * factory object when it already holds the activity.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.list.SubscriptionListAdapterBinder;

public final class SubscriptionListFragmentModule_ProvidesAdapterBinderFactory implements Factory<SubscriptionListAdapterBinder> {
  private final SubscriptionListFragmentModule module;

  private final Provider<FragmentActivity> activityProvider;

  public SubscriptionListFragmentModule_ProvidesAdapterBinderFactory(
      SubscriptionListFragmentModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscriptionListAdapterBinder get() {
    return providesAdapterBinder(module, activityProvider.get());
  }

  public static SubscriptionListFragmentModule_ProvidesAdapterBinderFactory create(
      SubscriptionListFragmentModule module, Provider<FragmentActivity> activityProvider) {
    return new SubscriptionListFragmentModule_ProvidesAdapterBinderFactory(module, activityProvider);
  }

  public static SubscriptionListAdapterBinder providesAdapterBinder(
      SubscriptionListFragmentModule instance, FragmentActivity activity) {
    // Guards against a null binder coming back from the module by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAdapterBinder(activity));
  }
}
