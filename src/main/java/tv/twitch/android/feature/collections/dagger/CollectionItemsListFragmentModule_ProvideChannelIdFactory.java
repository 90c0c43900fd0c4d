/*
 * Supplies the channel id for the collection items graph. Each get reads the collection from its
 * provider and passes it to the module's provideChannelId, and the returned int is boxed into the
 * factory's Integer. The static create and provideChannelId build the factory or call the module
 * method directly.
 */
package tv.twitch.android.feature.collections.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.CollectionModel;

public final class CollectionItemsListFragmentModule_ProvideChannelIdFactory implements Factory<Integer> {
  private final CollectionItemsListFragmentModule module;

  private final Provider<CollectionModel> collectionProvider;

  public CollectionItemsListFragmentModule_ProvideChannelIdFactory(
      CollectionItemsListFragmentModule module, Provider<CollectionModel> collectionProvider) {
    this.module = module;
    this.collectionProvider = collectionProvider;
  }

  @Override
  public Integer get() {
    return provideChannelId(module, collectionProvider.get());
  }

  public static CollectionItemsListFragmentModule_ProvideChannelIdFactory create(
      CollectionItemsListFragmentModule module, Provider<CollectionModel> collectionProvider) {
    return new CollectionItemsListFragmentModule_ProvideChannelIdFactory(module, collectionProvider);
  }

  public static int provideChannelId(CollectionItemsListFragmentModule instance,
      CollectionModel collection) {
    return instance.provideChannelId(collection);
  }
}
