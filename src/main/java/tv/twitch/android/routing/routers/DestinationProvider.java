package tv.twitch.android.routing.routers;

import tv.twitch.android.routing.Destinations;

/**
 * A screen that knows which destination it shows. Written in Java so Kotlin screens implement it
 * with {@code override fun getDestination()} and Kotlin callers read {@code .destination}.
 */
public interface DestinationProvider {
    Destinations getDestination();
}
