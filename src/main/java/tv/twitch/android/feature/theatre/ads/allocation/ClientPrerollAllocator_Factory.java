/*
 * Builds ClientPrerollAllocator instances from three providers: the request allocator, a Boolean
 * flag and the experiment. get() resolves them in that order and passes them to newInstance, which
 * takes the flag as a primitive boolean. Each call returns a new allocator.
 */
package tv.twitch.android.feature.theatre.ads.allocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientPrerollAllocator_Factory implements Factory<ClientPrerollAllocator> {
  private final Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider;

  /**
   * The Boolean from this provider is unboxed when it is passed to newInstance. A null value would
   * therefore throw NullPointerException inside get() before any allocator is built.
   */
  private final Provider<Boolean> shouldDisablePrerollsProvider;

  private final Provider<ClientAdRequestAllocatorExperiment> experimentProvider;

  public ClientPrerollAllocator_Factory(
      Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider,
      Provider<Boolean> shouldDisablePrerollsProvider,
      Provider<ClientAdRequestAllocatorExperiment> experimentProvider) {
    this.clientVideoAdRequestAllocatorProvider = clientVideoAdRequestAllocatorProvider;
    this.shouldDisablePrerollsProvider = shouldDisablePrerollsProvider;
    this.experimentProvider = experimentProvider;
  }

  @Override
  public ClientPrerollAllocator get() {
    return newInstance(clientVideoAdRequestAllocatorProvider.get(), shouldDisablePrerollsProvider.get(), experimentProvider.get());
  }

  public static ClientPrerollAllocator_Factory create(
      Provider<ClientVideoAdRequestAllocator> clientVideoAdRequestAllocatorProvider,
      Provider<Boolean> shouldDisablePrerollsProvider,
      Provider<ClientAdRequestAllocatorExperiment> experimentProvider) {
    return new ClientPrerollAllocator_Factory(clientVideoAdRequestAllocatorProvider, shouldDisablePrerollsProvider, experimentProvider);
  }

  /**
   * The shouldDisablePrerolls value is forwarded unchanged, both true and false; this method
   * applies no logic of its own to it or to the other two arguments.
   */
  public static ClientPrerollAllocator newInstance(
      ClientVideoAdRequestAllocator clientVideoAdRequestAllocator, boolean shouldDisablePrerolls,
      ClientAdRequestAllocatorExperiment experiment) {
    return new ClientPrerollAllocator(clientVideoAdRequestAllocator, shouldDisablePrerolls, experiment);
  }
}
