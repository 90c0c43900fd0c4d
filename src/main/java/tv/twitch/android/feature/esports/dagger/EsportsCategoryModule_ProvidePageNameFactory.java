/*
 * Supplies the page name String by calling EsportsCategoryModule.providePageName, which takes no
 * arguments, so only the module is stored. Each get() asks the module again, and
 * checkNotNullFromProvides turns a null name into a NullPointerException rather than passing it
 * on.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EsportsCategoryModule_ProvidePageNameFactory implements Factory<String> {
    private final EsportsCategoryModule module;

    public EsportsCategoryModule_ProvidePageNameFactory(EsportsCategoryModule esportsCategoryModule) {
        this.module = esportsCategoryModule;
    }

    public String get() {
        return providePageName(this.module);
    }

    public static EsportsCategoryModule_ProvidePageNameFactory create(EsportsCategoryModule esportsCategoryModule) {
        return new EsportsCategoryModule_ProvidePageNameFactory(esportsCategoryModule);
    }

    public static String providePageName(EsportsCategoryModule esportsCategoryModule) {
        return Preconditions.checkNotNullFromProvides(esportsCategoryModule.providePageName());
    }
}
