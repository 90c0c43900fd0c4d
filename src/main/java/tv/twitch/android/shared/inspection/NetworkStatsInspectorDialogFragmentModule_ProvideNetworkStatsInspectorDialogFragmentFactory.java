/*
 * Exposes the network stats inspector dialog fragment as a DialogDismissDelegate through
 * NetworkStatsInspectorDialogFragmentModule.provideNetworkStatsInspectorDialogFragment. get()
 * resolves the fragment from its provider, then the static helper passes it to the module and
 * checks the module's result for null before returning it.
 */
package tv.twitch.android.shared.inspection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;

public final class NetworkStatsInspectorDialogFragmentModule_ProvideNetworkStatsInspectorDialogFragmentFactory implements Factory<DialogDismissDelegate> {
  private final NetworkStatsInspectorDialogFragmentModule module;

  private final Provider<NetworkStatsInspectorDialogFragment> fragmentProvider;

  public NetworkStatsInspectorDialogFragmentModule_ProvideNetworkStatsInspectorDialogFragmentFactory(
      NetworkStatsInspectorDialogFragmentModule module,
      Provider<NetworkStatsInspectorDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogDismissDelegate get() {
    // The fragment comes from the provider at call time, so the factory holds no fragment
    // reference of its own between calls.
    return provideNetworkStatsInspectorDialogFragment(module, fragmentProvider.get());
  }

  public static NetworkStatsInspectorDialogFragmentModule_ProvideNetworkStatsInspectorDialogFragmentFactory create(
      NetworkStatsInspectorDialogFragmentModule module,
      Provider<NetworkStatsInspectorDialogFragment> fragmentProvider) {
    return new NetworkStatsInspectorDialogFragmentModule_ProvideNetworkStatsInspectorDialogFragmentFactory(module, fragmentProvider);
  }

  public static DialogDismissDelegate provideNetworkStatsInspectorDialogFragment(
      NetworkStatsInspectorDialogFragmentModule instance,
      NetworkStatsInspectorDialogFragment fragment) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at
    // resolution time rather than a failure later, when the delegate is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStatsInspectorDialogFragment(fragment));
  }
}
