/*
 * Exposes the screen name from PredictionsBottomSheetModule as a Dagger String binding, and asks
 * the module anew on each get call.
 */
package tv.twitch.android.shared.community.points.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PredictionsBottomSheetModule_ProvideScreenNameFactory implements Factory<String> {
    private final PredictionsBottomSheetModule module;

    public PredictionsBottomSheetModule_ProvideScreenNameFactory(PredictionsBottomSheetModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideScreenName(this.module);
    }

    public static PredictionsBottomSheetModule_ProvideScreenNameFactory create(PredictionsBottomSheetModule module) {
        return new PredictionsBottomSheetModule_ProvideScreenNameFactory(module);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so
     * injection fails here rather than handing null to a consumer.
     */
    public static String provideScreenName(PredictionsBottomSheetModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
    }
}
