/*
 * Exposes the gql inspector dialog fragment as a DialogDismissDelegate through
 * GqlInspectorDialogFragmentModule.provideGqlDebugDialogFragment. get() pulls the fragment from
 * its provider and hands it, with the module instance, to the static helper. The helper returns
 * the module's result after a null check.
 */
package tv.twitch.android.shared.inspection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;

public final class GqlInspectorDialogFragmentModule_ProvideGqlDebugDialogFragmentFactory implements Factory<DialogDismissDelegate> {
  private final GqlInspectorDialogFragmentModule module;

  private final Provider<GqlInspectorDialogFragment> fragmentProvider;

  public GqlInspectorDialogFragmentModule_ProvideGqlDebugDialogFragmentFactory(
      GqlInspectorDialogFragmentModule module,
      Provider<GqlInspectorDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DialogDismissDelegate get() {
    // The fragment is resolved from its provider on every call; whatever the module method returns
    // for it becomes the delegate.
    return provideGqlDebugDialogFragment(module, fragmentProvider.get());
  }

  public static GqlInspectorDialogFragmentModule_ProvideGqlDebugDialogFragmentFactory create(
      GqlInspectorDialogFragmentModule module,
      Provider<GqlInspectorDialogFragment> fragmentProvider) {
    return new GqlInspectorDialogFragmentModule_ProvideGqlDebugDialogFragmentFactory(module, fragmentProvider);
  }

  public static DialogDismissDelegate provideGqlDebugDialogFragment(
      GqlInspectorDialogFragmentModule instance,
      GqlInspectorDialogFragment fragment) {
    // A null return from the module method raises a NullPointerException instead of leaking null
    // into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGqlDebugDialogFragment(fragment));
  }
}
