/*
 * Builds MultiStreamStateManager instances from a multistream title parser, a logo parser and a
 * player type provider. Each is taken from its own provider when get runs. The constructor takes
 * the title parser first, then the logo parser, then the player type provider. The fields are
 * declared in a different order, so get and newInstance follow the constructor order rather than
 * the field order.
 */
package tv.twitch.android.feature.theatre.multi;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.multiview.MultiViewLogoParser;
import tv.twitch.android.shared.api.pub.multiview.MultiViewMultiStreamTitleParser;

public final class MultiStreamStateManager_Factory implements Factory<MultiStreamStateManager> {
    private final Provider<MultiViewLogoParser> multiViewLogoParserProvider;
    private final Provider<MultiStreamPlayerTypeProvider> playerTypeProvider;
    private final Provider<MultiViewMultiStreamTitleParser> multiViewMultiStreamTitleParserProvider;

    /**
     * provider is the title parser even though the title parser field is declared last.
     */
    public MultiStreamStateManager_Factory(Provider<MultiViewMultiStreamTitleParser> provider, Provider<MultiViewLogoParser> provider2, Provider<MultiStreamPlayerTypeProvider> provider3) {
        this.multiViewMultiStreamTitleParserProvider = provider;
        this.multiViewLogoParserProvider = provider2;
        this.playerTypeProvider = provider3;
    }

    /**
     * Resolves the three providers on every call and returns a new manager each time.
     */
    public MultiStreamStateManager get() {
        return newInstance(this.multiViewMultiStreamTitleParserProvider.get(), this.multiViewLogoParserProvider.get(), this.playerTypeProvider.get());
    }

    public static MultiStreamStateManager_Factory create(Provider<MultiViewMultiStreamTitleParser> provider, Provider<MultiViewLogoParser> provider2, Provider<MultiStreamPlayerTypeProvider> provider3) {
        return new MultiStreamStateManager_Factory(provider, provider2, provider3);
    }

    /**
     * Direct path for callers that already hold the three values; it skips the providers entirely.
     */
    public static MultiStreamStateManager newInstance(MultiViewMultiStreamTitleParser multiViewMultiStreamTitleParser, MultiViewLogoParser multiViewLogoParser, MultiStreamPlayerTypeProvider multiStreamPlayerTypeProvider) {
        return new MultiStreamStateManager(multiViewMultiStreamTitleParser, multiViewLogoParser, multiStreamPlayerTypeProvider);
    }
}
