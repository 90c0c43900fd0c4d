/*
 * Builds the gift-subscription pub-sub event source by handing the module's provide method the
 * debug preferences and two deferred candidates, a regular provider and a debug one. The
 * preferences are resolved eagerly on each get(). Both candidates are wrapped in Lazy, so only a
 * candidate whose Lazy the module calls get() on is ever constructed. get() reaches the module
 * only through the static provide method, which rejects a null result.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.CommunityGiftPubSubEventProvider;
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.DebugCommunityGiftPubSubEventProvider;
import tv.twitch.android.shared.chat.pinnedchatmessage.giftsub.ICommunityGiftPubSubEventProvider;
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences;

public final class CommunityHighlightModule_ProvideCommunityGiftPubSubEventsProviderFactory implements Factory<ICommunityGiftPubSubEventProvider> {
  private final CommunityHighlightModule module;
  /**
   * Only this dependency is resolved eagerly in get(); the other two are passed along unresolved.
   */
  private final Provider<CommunityDebugSharedPreferences> communityDebugSharedPrefsProvider;
  private final Provider<CommunityGiftPubSubEventProvider> communityGiftPubSubEventProvider;
  private final Provider<DebugCommunityGiftPubSubEventProvider> debugCommunityGiftPubSubEventProvider;

  public CommunityHighlightModule_ProvideCommunityGiftPubSubEventsProviderFactory(
      CommunityHighlightModule module,
      Provider<CommunityDebugSharedPreferences> communityDebugSharedPrefsProvider,
      Provider<CommunityGiftPubSubEventProvider> communityGiftPubSubEventProvider,
      Provider<DebugCommunityGiftPubSubEventProvider> debugCommunityGiftPubSubEventProvider) {
    this.module = module;
    this.communityDebugSharedPrefsProvider = communityDebugSharedPrefsProvider;
    this.communityGiftPubSubEventProvider = communityGiftPubSubEventProvider;
    this.debugCommunityGiftPubSubEventProvider = debugCommunityGiftPubSubEventProvider;
  }

  @Override
  public ICommunityGiftPubSubEventProvider get() {
    // DoubleCheck.lazy wraps each Provider so it is built at most once per Lazy. New Lazy wrappers
    // are made on every get(), so that caching lasts only for this one call to the module.
    return provideCommunityGiftPubSubEventsProvider(module, communityDebugSharedPrefsProvider.get(), DoubleCheck.lazy(communityGiftPubSubEventProvider), DoubleCheck.lazy(debugCommunityGiftPubSubEventProvider));
  }

  public static CommunityHighlightModule_ProvideCommunityGiftPubSubEventsProviderFactory create(
      CommunityHighlightModule module,
      Provider<CommunityDebugSharedPreferences> communityDebugSharedPrefsProvider,
      Provider<CommunityGiftPubSubEventProvider> communityGiftPubSubEventProvider,
      Provider<DebugCommunityGiftPubSubEventProvider> debugCommunityGiftPubSubEventProvider) {
    return new CommunityHighlightModule_ProvideCommunityGiftPubSubEventsProviderFactory(module, communityDebugSharedPrefsProvider, communityGiftPubSubEventProvider, debugCommunityGiftPubSubEventProvider);
  }

  /**
   * Can also be called directly, without Provider resolution. A null from the module method makes
   * checkNotNullFromProvides throw NullPointerException instead of passing null on.
   */
  public static ICommunityGiftPubSubEventProvider provideCommunityGiftPubSubEventsProvider(
      CommunityHighlightModule instance,
      CommunityDebugSharedPreferences communityDebugSharedPrefs,
      Lazy<CommunityGiftPubSubEventProvider> communityGiftPubSubEventProvider,
      Lazy<DebugCommunityGiftPubSubEventProvider> debugCommunityGiftPubSubEventProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommunityGiftPubSubEventsProvider(communityDebugSharedPrefs, communityGiftPubSubEventProvider, debugCommunityGiftPubSubEventProvider));
  }
}
