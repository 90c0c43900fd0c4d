/*
 * Holds the int resource identifier of one layout; the class cannot be instantiated.
 */
package tv.twitch.android.core.activities;

public final class R$layout {
        public static final int activity_web_view=2131623976;

        private R$layout() {
        }
    }
