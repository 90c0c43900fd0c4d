/*
 * Exposes a component's current DraggableState, expanded or collapsed, to callers.
 */
package tv.twitch.android.feature.theatre.pub;

public interface DraggableStateProvider {
    DraggableState getDraggableState();
}
