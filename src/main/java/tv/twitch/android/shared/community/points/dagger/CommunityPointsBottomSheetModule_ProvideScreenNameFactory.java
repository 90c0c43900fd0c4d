/*
 * Exposes the screen name string from CommunityPointsBottomSheetModule as a Dagger binding. Every
 * get call asks the module again.
 */
package tv.twitch.android.shared.community.points.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityPointsBottomSheetModule_ProvideScreenNameFactory implements Factory<String> {
    private final CommunityPointsBottomSheetModule module;

    public CommunityPointsBottomSheetModule_ProvideScreenNameFactory(CommunityPointsBottomSheetModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideScreenName(this.module);
    }

    public static CommunityPointsBottomSheetModule_ProvideScreenNameFactory create(CommunityPointsBottomSheetModule module) {
        return new CommunityPointsBottomSheetModule_ProvideScreenNameFactory(module);
    }

    public static String provideScreenName(CommunityPointsBottomSheetModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // consumers of this String binding never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
    }
}
