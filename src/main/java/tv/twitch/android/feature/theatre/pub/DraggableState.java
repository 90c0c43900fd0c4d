package tv.twitch.android.feature.theatre.pub;

/**
 * Represents the current rendering of a draggable component.
 *
 * Expanded refers to "the state when a component occupies the max amount possible",
 * while Collapsed refers to "the state when a component occupies the minimum amount possible"
 */
public enum DraggableState {
    /**
     * These two are the only states, and nothing models a position between them.
     */
    EXPANDED,
    COLLAPSED
}
