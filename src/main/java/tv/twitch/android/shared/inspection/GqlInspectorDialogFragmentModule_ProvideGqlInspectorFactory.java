/*
 * Supplies the GqlInspector returned by GqlInspectorDialogFragmentModule.provideGqlInspector. The
 * module instance is the sole input, and each get() calls the module again.
 */
package tv.twitch.android.shared.inspection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.network.graphql.GqlInspector;

public final class GqlInspectorDialogFragmentModule_ProvideGqlInspectorFactory implements Factory<GqlInspector> {
  private final GqlInspectorDialogFragmentModule module;

  public GqlInspectorDialogFragmentModule_ProvideGqlInspectorFactory(
      GqlInspectorDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public GqlInspector get() {
    return provideGqlInspector(module);
  }

  public static GqlInspectorDialogFragmentModule_ProvideGqlInspectorFactory create(
      GqlInspectorDialogFragmentModule module) {
    return new GqlInspectorDialogFragmentModule_ProvideGqlInspectorFactory(module);
  }

  public static GqlInspector provideGqlInspector(GqlInspectorDialogFragmentModule instance) {
    // Throws a NullPointerException if the module yields null, so consumers of the GqlInspector
    // binding can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideGqlInspector());
  }
}
