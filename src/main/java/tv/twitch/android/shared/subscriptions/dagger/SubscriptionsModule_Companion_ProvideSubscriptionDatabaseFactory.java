/*
 * Feeds an ISubscriptionDatabase into the Dagger graph by passing a Context to the companion
 * object's provideSubscriptionDatabase. Every get call fetches the Context and calls the companion
 * method again, so any sharing of the database depends on the Provider's scope.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.pub.ISubscriptionDatabase;

public final class SubscriptionsModule_Companion_ProvideSubscriptionDatabaseFactory implements Factory<ISubscriptionDatabase> {

    private final Provider<Context> contextProvider;

    public SubscriptionsModule_Companion_ProvideSubscriptionDatabaseFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public ISubscriptionDatabase get() {
        // No database reference is retained, and a fresh delegation happens on every call.
        return provideSubscriptionDatabase(this.contextProvider.get());
    }

    public static SubscriptionsModule_Companion_ProvideSubscriptionDatabaseFactory create(Provider<Context> provider) {
        return new SubscriptionsModule_Companion_ProvideSubscriptionDatabaseFactory(provider);
    }

    public static ISubscriptionDatabase provideSubscriptionDatabase(Context context) {
        // The result is null-checked, so a missing database throws a NullPointerException instead
        // of propagating null.
        return Preconditions.checkNotNullFromProvides(SubscriptionsModule.Companion.provideSubscriptionDatabase(context));
    }
}
