/*
 * Holds a single int constant, read statically; the class cannot be instantiated.
 */
package tv.twitch.android.shared.broadcast;

public final class R$layout {
    public static final int broadcast_button_layout = 2131624021;

    private R$layout() {
    }
}
