/*
 * Provides the DataUpdater<TheatreCommerceRequest> that EmptyChatDataProviderModule returns. With
 * no inputs to resolve, the factory keeps just the module and forwards each get() to the static
 * provide method.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest;

public final class EmptyChatDataProviderModule_ProvideTheatreCommerceRequestUpdaterFactory implements Factory<DataUpdater<TheatreCommerceRequest>> {
  private final EmptyChatDataProviderModule module;

  public EmptyChatDataProviderModule_ProvideTheatreCommerceRequestUpdaterFactory(
      EmptyChatDataProviderModule module) {
    this.module = module;
  }

  @Override
  public DataUpdater<TheatreCommerceRequest> get() {
    // Every call reaches the module again; reuse of the updater is decided by the module, not
    // here.
    return provideTheatreCommerceRequestUpdater(module);
  }

  public static EmptyChatDataProviderModule_ProvideTheatreCommerceRequestUpdaterFactory create(
      EmptyChatDataProviderModule module) {
    return new EmptyChatDataProviderModule_ProvideTheatreCommerceRequestUpdaterFactory(module);
  }

  public static DataUpdater<TheatreCommerceRequest> provideTheatreCommerceRequestUpdater(
      EmptyChatDataProviderModule instance) {
    // A null updater from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreCommerceRequestUpdater());
  }
}
