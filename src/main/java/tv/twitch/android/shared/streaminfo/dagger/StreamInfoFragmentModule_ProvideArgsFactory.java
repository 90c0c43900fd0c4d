/*
 * Supplies the argument Bundle for the stream info screen by asking StreamInfoFragmentModule to
 * derive it from a StreamInfoFragment. get() resolves the fragment from its provider and passes
 * module and fragment to the static provideArgs(), which calls the module method. The channel info
 * and medium factories each take a Provider<Bundle>, the type this factory serves.
 */
package tv.twitch.android.shared.streaminfo.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.streaminfo.StreamInfoFragment;

public final class StreamInfoFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final StreamInfoFragmentModule module;

  private final Provider<StreamInfoFragment> fragmentProvider;

  public StreamInfoFragmentModule_ProvideArgsFactory(StreamInfoFragmentModule module,
      Provider<StreamInfoFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  public static StreamInfoFragmentModule_ProvideArgsFactory create(
      StreamInfoFragmentModule module, Provider<StreamInfoFragment> fragmentProvider) {
    return new StreamInfoFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(StreamInfoFragmentModule instance,
      StreamInfoFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing Bundle fails here instead of in code that later reads it.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
