/*
 * Exposes a CommunityHighlightUpdater derived from the CommunityHighlightPresenter: each get()
 * resolves the presenter and passes it to the module's provide method, whose non-null result is
 * returned.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.community.highlights.CommunityHighlightPresenter;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;

public final class CommunityHighlightModule_ProvideHighlightUpdaterFactory implements Factory<CommunityHighlightUpdater> {
  private final CommunityHighlightModule module;
  private final Provider<CommunityHighlightPresenter> presenterProvider;

  public CommunityHighlightModule_ProvideHighlightUpdaterFactory(
      CommunityHighlightModule module,
      Provider<CommunityHighlightPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CommunityHighlightUpdater get() {
    // The presenter is requested from its Provider on every call, so whether the same presenter is
    // reused depends on that binding's scope.
    return provideHighlightUpdater(module, presenterProvider.get());
  }

  public static CommunityHighlightModule_ProvideHighlightUpdaterFactory create(
      CommunityHighlightModule module,
      Provider<CommunityHighlightPresenter> presenterProvider) {
    return new CommunityHighlightModule_ProvideHighlightUpdaterFactory(module, presenterProvider);
  }

  public static CommunityHighlightUpdater provideHighlightUpdater(
      CommunityHighlightModule instance, CommunityHighlightPresenter presenter) {
    // A null from the module becomes a NullPointerException here rather than a null dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideHighlightUpdater(presenter));
  }
}
