/*
 * Derives the EmailRouter.PostVerifyAccountDestination for the change-email flow from an argument
 * Bundle. get() resolves the Bundle and passes it to the module's provideVerifyAccountDestination.
 * The static helper null-checks the result before returning it.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.EmailRouter;

public final class ChangeEmailDialogFragmentModule_ProvideVerifyAccountDestinationFactory implements Factory<EmailRouter.PostVerifyAccountDestination> {
    /**
     * The Bundle comes from whatever binding the component supplies for this provider; this
     * factory only forwards it.
     */
    private final Provider<Bundle> argsProvider;
    private final ChangeEmailDialogFragmentModule module;

    public ChangeEmailDialogFragmentModule_ProvideVerifyAccountDestinationFactory(ChangeEmailDialogFragmentModule module, Provider<Bundle> argsProvider) {
        this.module = module;
        this.argsProvider = argsProvider;
    }

    @Override
    public EmailRouter.PostVerifyAccountDestination get() {
        return provideVerifyAccountDestination(this.module, this.argsProvider.get());
    }

    /**
     * The module parameter is named instance here but plays the same role as module in the other
     * factories. A null destination throws NullPointerException.
     */
    public static EmailRouter.PostVerifyAccountDestination provideVerifyAccountDestination(ChangeEmailDialogFragmentModule instance, Bundle args) {
        return Preconditions.checkNotNullFromProvides(instance.provideVerifyAccountDestination(args));
    }
}
