package tv.twitch.android.shared.player.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import tv.twitch.android.models.ads.Obstruction;

/**
 * Collects the views drawn over the player from every registered {@link ObstructingViewsProvider},
 * so ad viewability measurement can register them all as friendly obstructions. One instance is
 * shared by the overlays that register and the ad presenters that read; providers are held weakly,
 * so a closed screen's overlay drops out. Written in Java so Kotlin callers may read the views both
 * as a call and as a property.
 */
@Singleton
public class ObstructingViewsSupplier {
    private final Set<ObstructingViewsProvider> providers =
            Collections.newSetFromMap(new WeakHashMap<ObstructingViewsProvider, Boolean>());

    @Inject
    public ObstructingViewsSupplier() {
    }

    public synchronized void registerObstructingViews(ObstructingViewsProvider provider) {
        providers.add(provider);
    }

    public synchronized Set<Obstruction> getAllObstructingViews() {
        Set<Obstruction> obstructions = new LinkedHashSet<>();
        for (ObstructingViewsProvider provider : providers) {
            obstructions.addAll(provider.getObstructingViews());
        }
        return obstructions;
    }
}
