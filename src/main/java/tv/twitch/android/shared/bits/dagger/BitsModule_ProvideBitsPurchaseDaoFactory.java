/*
 * Adapts BitsModule's provideBitsPurchaseDao method to Dagger's Factory interface. get() pulls a
 * Context from its provider and passes it, with the stored module instance, to the static helper.
 * The helper calls the module and rejects a null result.
 */
package tv.twitch.android.shared.bits.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.bits.db.BitsPurchaseDao;

public final class BitsModule_ProvideBitsPurchaseDaoFactory implements Factory<BitsPurchaseDao> {
  /**
   * The module instance is fixed when the factory is constructed, so every DAO this factory
   * produces comes from the same module object.
   */
  private final BitsModule module;

  private final Provider<Context> contextProvider;

  public BitsModule_ProvideBitsPurchaseDaoFactory(BitsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BitsPurchaseDao get() {
    return provideBitsPurchaseDao(module, contextProvider.get());
  }

  public static BitsModule_ProvideBitsPurchaseDaoFactory create(BitsModule module,
      Provider<Context> contextProvider) {
    return new BitsModule_ProvideBitsPurchaseDaoFactory(module, contextProvider);
  }

  public static BitsPurchaseDao provideBitsPurchaseDao(BitsModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideBitsPurchaseDao(context));
  }
}
