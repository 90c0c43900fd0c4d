/*
 * Builds VodClientAdAllocationCoordinator instances from three allocators: a preroll allocator, a
 * VOD midroll allocator and a video ad request allocator. It differs from the live allocation
 * factory in this package only by the added VodMidrollAllocator. Like that factory, it resolves
 * nothing until get() is called, then hands the resolved allocators to newInstance().
 */
package tv.twitch.android.feature.theatre.ads.coordinators;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.ads.allocation.ClientPrerollAllocator;
import tv.twitch.android.feature.theatre.ads.allocation.ClientVideoAdRequestAllocator;
import tv.twitch.android.feature.theatre.ads.allocation.VodMidrollAllocator;

public final class VodClientAdAllocationCoordinator_Factory implements Factory<VodClientAdAllocationCoordinator> {
  private final Provider<ClientPrerollAllocator> clientPrerollAllocatorProvider;

  /**
   * Of the two allocation factories here, only this one supplies a midroll allocator. The live
   * factory takes just the preroll and request allocators.
   */
  private final Provider<VodMidrollAllocator> vodMidrollAllocatorProvider;

  private final Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider;

  public VodClientAdAllocationCoordinator_Factory(
      Provider<ClientPrerollAllocator> clientPrerollAllocatorProvider,
      Provider<VodMidrollAllocator> vodMidrollAllocatorProvider,
      Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider) {
    this.clientPrerollAllocatorProvider = clientPrerollAllocatorProvider;
    this.vodMidrollAllocatorProvider = vodMidrollAllocatorProvider;
    this.clientVideoAdRequestAllocatorProvider = clientVideoAdRequestAllocatorProvider;
  }

  @Override
  public VodClientAdAllocationCoordinator get() {
    // Arguments are resolved in the order preroll, midroll, request, matching the constructor. If
    // one provider throws, the providers after it are not called and no coordinator is created.
    return newInstance(clientPrerollAllocatorProvider.get(), vodMidrollAllocatorProvider.get(), clientVideoAdRequestAllocatorProvider.get());
  }

  public static VodClientAdAllocationCoordinator_Factory create(
      Provider<ClientPrerollAllocator> clientPrerollAllocatorProvider,
      Provider<VodMidrollAllocator> vodMidrollAllocatorProvider,
      Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider) {
    return new VodClientAdAllocationCoordinator_Factory(clientPrerollAllocatorProvider, vodMidrollAllocatorProvider, clientVideoAdRequestAllocatorProvider);
  }

  public static VodClientAdAllocationCoordinator newInstance(
      ClientPrerollAllocator clientPrerollAllocator, VodMidrollAllocator vodMidrollAllocator,
      ClientVideoAdRequestAllocator clientVideoAdRequestAllocator) {
    return new VodClientAdAllocationCoordinator(clientPrerollAllocator, vodMidrollAllocator, clientVideoAdRequestAllocator);
  }
}
