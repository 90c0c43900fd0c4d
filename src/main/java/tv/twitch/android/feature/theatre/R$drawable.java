/*
 * Holds int resource identifiers for two drawables named for entered and required PIN digit
 * backgrounds.
 */
package tv.twitch.android.feature.theatre;

public final class R$drawable {
   public static final int parental_control_pin_digit_entered_background = 2131231914;
   public static final int parental_control_pin_digit_required_background = 2131231915;

   private R$drawable() {}
}
