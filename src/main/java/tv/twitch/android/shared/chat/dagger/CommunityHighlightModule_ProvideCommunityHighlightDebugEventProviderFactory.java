/*
 * Supplies the community-highlight debug event source under its interface type by passing a
 * concrete CommunityHighlightDebugEventProvider through the module's provide method. Each get()
 * resolves the concrete instance first and then lets the module choose what to return; a null
 * result is rejected.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.chat.communityhighlight.debug.CommunityHighlightDebugEventProvider;
import tv.twitch.android.shared.community.highlights.debug.ICommunityHighlightDebugEventProvider;

public final class CommunityHighlightModule_ProvideCommunityHighlightDebugEventProviderFactory implements Factory<ICommunityHighlightDebugEventProvider> {
  private final CommunityHighlightModule module;
  private final Provider<CommunityHighlightDebugEventProvider> debugEventProvider;

  public CommunityHighlightModule_ProvideCommunityHighlightDebugEventProviderFactory(
      CommunityHighlightModule module,
      Provider<CommunityHighlightDebugEventProvider> debugEventProvider) {
    this.module = module;
    this.debugEventProvider = debugEventProvider;
  }

  @Override
  public ICommunityHighlightDebugEventProvider get() {
    // The concrete provider is resolved before the module is asked, on every call; nothing is
    // cached in this factory.
    return provideCommunityHighlightDebugEventProvider(module, debugEventProvider.get());
  }

  public static CommunityHighlightModule_ProvideCommunityHighlightDebugEventProviderFactory create(
      CommunityHighlightModule module,
      Provider<CommunityHighlightDebugEventProvider> debugEventProvider) {
    return new CommunityHighlightModule_ProvideCommunityHighlightDebugEventProviderFactory(module, debugEventProvider);
  }

  public static ICommunityHighlightDebugEventProvider provideCommunityHighlightDebugEventProvider(
      CommunityHighlightModule instance,
      CommunityHighlightDebugEventProvider debugEventProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityHighlightDebugEventProvider(debugEventProvider));
  }
}
