/*
 * Supplies AppInstallBottomSheetViewDelegateFactory objects to Dagger by reading a Context from an
 * injected Provider and handing it to the factory's constructor. The static create wraps a
 * provider in this class, while newInstance builds a factory straight from a Context without any
 * provider.
 */
package tv.twitch.android.feature.app.install;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInstallBottomSheetViewDelegate_AppInstallBottomSheetViewDelegateFactory_Factory implements Factory<AppInstallBottomSheetViewDelegate.AppInstallBottomSheetViewDelegateFactory> {
    private final Provider<Context> contextProvider;

    public AppInstallBottomSheetViewDelegate_AppInstallBottomSheetViewDelegateFactory_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // javax.inject.Provider
    public AppInstallBottomSheetViewDelegate.AppInstallBottomSheetViewDelegateFactory get() {
        // The context provider is queried on every call and a new factory is built each time, so
        // any sharing depends on how that Provider itself was bound.
        return newInstance(this.contextProvider.get());
    }

    public static AppInstallBottomSheetViewDelegate_AppInstallBottomSheetViewDelegateFactory_Factory create(Provider<Context> provider) {
        return new AppInstallBottomSheetViewDelegate_AppInstallBottomSheetViewDelegateFactory_Factory(provider);
    }

    public static AppInstallBottomSheetViewDelegate.AppInstallBottomSheetViewDelegateFactory newInstance(Context context) {
        return new AppInstallBottomSheetViewDelegate.AppInstallBottomSheetViewDelegateFactory(context);
    }
}
