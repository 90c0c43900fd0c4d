/*
 * Dagger factory that exposes the Context returned by
 * BillingModule.Companion.provideEnglishContext for an injected Context. get resolves the Context
 * provider and delegates to the static provideEnglishContext.
 */
package tv.twitch.android.shared.billing.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_Companion_ProvideEnglishContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public BillingModule_Companion_ProvideEnglishContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideEnglishContext(contextProvider.get());
  }

  public static BillingModule_Companion_ProvideEnglishContextFactory create(
      Provider<Context> contextProvider) {
    return new BillingModule_Companion_ProvideEnglishContextFactory(contextProvider);
  }

  public static Context provideEnglishContext(Context context) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // a null never reaches code that injects this Context.
    return Preconditions.checkNotNullFromProvides(BillingModule.Companion.provideEnglishContext(context));
  }
}
