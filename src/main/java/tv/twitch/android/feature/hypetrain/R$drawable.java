/*
 * Int identifiers for the two hype train icon drawables, gift and subscribe.
 */
package tv.twitch.android.feature.hypetrain;

public final class R$drawable {
    public static final int ic_hype_train_gift = 2131231484;
    public static final int ic_hype_train_subscribe = 2131231485;

    private R$drawable() {}
}
