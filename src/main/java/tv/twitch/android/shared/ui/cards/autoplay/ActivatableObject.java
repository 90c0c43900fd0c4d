/*
 * Contract for objects that can be switched between active and inactive through a single boolean
 * setter.
 */
package tv.twitch.android.shared.ui.cards.autoplay;

public interface ActivatableObject {
    void setActiveView(boolean isActive);
}
