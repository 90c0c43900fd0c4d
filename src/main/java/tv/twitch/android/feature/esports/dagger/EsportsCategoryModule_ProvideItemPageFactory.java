/*
 * Supplies the item page String from EsportsCategoryModule.provideItemPage, which takes no inputs,
 * so this factory holds only the module and needs no providers. Every get() calls the module
 * again, and checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EsportsCategoryModule_ProvideItemPageFactory implements Factory<String> {
    private final EsportsCategoryModule module;

    public EsportsCategoryModule_ProvideItemPageFactory(EsportsCategoryModule esportsCategoryModule) {
        this.module = esportsCategoryModule;
    }

    public String get() {
        return provideItemPage(this.module);
    }

    public static EsportsCategoryModule_ProvideItemPageFactory create(EsportsCategoryModule esportsCategoryModule) {
        return new EsportsCategoryModule_ProvideItemPageFactory(esportsCategoryModule);
    }

    public static String provideItemPage(EsportsCategoryModule esportsCategoryModule) {
        return Preconditions.checkNotNullFromProvides(esportsCategoryModule.provideItemPage());
    }
}
