/*
 * Holds int resource identifiers for three views; the private constructor blocks instantiation.
 */
package tv.twitch.android.core.activities;

public final class R$id {
        public static final int actionBar=2131427514;
        public static final int loading_indicator=2131429337;
        public static final int web_view=2131431098;

        private R$id() {
        }
    }
