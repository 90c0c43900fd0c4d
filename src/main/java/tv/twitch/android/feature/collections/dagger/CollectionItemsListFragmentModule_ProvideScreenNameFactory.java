/*
 * Provides the screen name string for the collection items list: get resolves the selected
 * collection and the profile tracker helper from their providers and hands both to the module's
 * provideScreenName, returning its result after a not-null check. The static create and
 * provideScreenName let callers build the factory or compute the name without holding a factory
 * instance.
 */
package tv.twitch.android.feature.collections.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.CollectionModel;
import tv.twitch.android.shared.analytics.ProfileTrackerHelper;

public final class CollectionItemsListFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final CollectionItemsListFragmentModule module;

  private final Provider<CollectionModel> collectionProvider;

  private final Provider<ProfileTrackerHelper> profileTrackerHelperProvider;

  public CollectionItemsListFragmentModule_ProvideScreenNameFactory(
      CollectionItemsListFragmentModule module, Provider<CollectionModel> collectionProvider,
      Provider<ProfileTrackerHelper> profileTrackerHelperProvider) {
    this.module = module;
    this.collectionProvider = collectionProvider;
    this.profileTrackerHelperProvider = profileTrackerHelperProvider;
  }

  @Override
  public String get() {
    return provideScreenName(module, collectionProvider.get(), profileTrackerHelperProvider.get());
  }

  public static CollectionItemsListFragmentModule_ProvideScreenNameFactory create(
      CollectionItemsListFragmentModule module, Provider<CollectionModel> collectionProvider,
      Provider<ProfileTrackerHelper> profileTrackerHelperProvider) {
    return new CollectionItemsListFragmentModule_ProvideScreenNameFactory(module, collectionProvider, profileTrackerHelperProvider);
  }

  public static String provideScreenName(CollectionItemsListFragmentModule instance,
      CollectionModel collection, ProfileTrackerHelper profileTrackerHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // name fails here instead of reaching whatever receives the injected string.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName(collection, profileTrackerHelper));
  }
}
