package tv.twitch.android.provider.primary.fragment.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Gives the primary activity the app is showing. Written in Java so Kotlin callers may read it
 * both as {@code primaryFragmentActivity} and as {@code getPrimaryFragmentActivity()}.
 */
public interface PrimaryFragmentActivityProvider {
    FragmentActivity getPrimaryFragmentActivity();
}
