/*
 * Provides the CollectionModel shown by the collection items list by asking the module to read it
 * from the CollectionItemsListFragment that the fragment provider supplies.
 */
package tv.twitch.android.feature.collections.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.collections.CollectionItemsListFragment;
import tv.twitch.android.models.CollectionModel;

public final class CollectionItemsListFragmentModule_ProvideSelectedCollectionFactory implements Factory<CollectionModel> {
  private final CollectionItemsListFragmentModule module;

  private final Provider<CollectionItemsListFragment> fragmentProvider;

  public CollectionItemsListFragmentModule_ProvideSelectedCollectionFactory(
      CollectionItemsListFragmentModule module,
      Provider<CollectionItemsListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CollectionModel get() {
    // The fragment is fetched anew on each get, and the lookup is repeated.
    return provideSelectedCollection(module, fragmentProvider.get());
  }

  public static CollectionItemsListFragmentModule_ProvideSelectedCollectionFactory create(
      CollectionItemsListFragmentModule module,
      Provider<CollectionItemsListFragment> fragmentProvider) {
    return new CollectionItemsListFragmentModule_ProvideSelectedCollectionFactory(module, fragmentProvider);
  }

  public static CollectionModel provideSelectedCollection(CollectionItemsListFragmentModule instance,
      CollectionItemsListFragment fragment) {
    // A null result from the module's provideSelectedCollection raises NullPointerException here,
    // so consumers of this binding receive a non-null collection.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedCollection(fragment));
  }
}
