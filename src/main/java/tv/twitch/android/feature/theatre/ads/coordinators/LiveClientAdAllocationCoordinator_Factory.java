/*
 * Produces LiveClientAdAllocationCoordinator instances by pulling a ClientPrerollAllocator and a
 * ClientVideoAdRequestAllocator from held providers on each get() call. The constructor only
 * stores the providers, so the factory can exist before either allocator can be resolved. create()
 * and the public constructor build the same factory, and newInstance() constructs the coordinator
 * from allocators that are already resolved.
 */
package tv.twitch.android.feature.theatre.ads.coordinators;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.ads.allocation.ClientPrerollAllocator;
import tv.twitch.android.feature.theatre.ads.allocation.ClientVideoAdRequestAllocator;

public final class LiveClientAdAllocationCoordinator_Factory implements Factory<LiveClientAdAllocationCoordinator> {
  private final Provider<ClientPrerollAllocator> clientPrerollAllocatorProvider;

  private final Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider;

  public LiveClientAdAllocationCoordinator_Factory(
      Provider<ClientPrerollAllocator> clientPrerollAllocatorProvider,
      Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider) {
    this.clientPrerollAllocatorProvider = clientPrerollAllocatorProvider;
    this.clientVideoAdRequestAllocatorProvider = clientVideoAdRequestAllocatorProvider;
  }

  @Override
  public LiveClientAdAllocationCoordinator get() {
    // Both allocators are fetched again on every call. Whether two get() calls share allocator
    // instances therefore depends on how each provider is bound.
    return newInstance(clientPrerollAllocatorProvider.get(), clientVideoAdRequestAllocatorProvider.get());
  }

  public static LiveClientAdAllocationCoordinator_Factory create(
      Provider<ClientPrerollAllocator> clientPrerollAllocatorProvider,
      Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider) {
    return new LiveClientAdAllocationCoordinator_Factory(clientPrerollAllocatorProvider, clientVideoAdRequestAllocatorProvider);
  }

  public static LiveClientAdAllocationCoordinator newInstance(
      ClientPrerollAllocator clientPrerollAllocator,
      ClientVideoAdRequestAllocator clientVideoAdRequestAllocator) {
    return new LiveClientAdAllocationCoordinator(clientPrerollAllocator, clientVideoAdRequestAllocator);
  }
}
