package tv.twitch.android.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * One section of a bug report: a title, a body and an optional attached file. Written in Java so
 * callers can read isEnabled as a property.
 */
public interface DebugInfoProvider {

    @NonNull
    String debugInfoTitleText();

    @NonNull
    String debugInfoBodyText(@NonNull Context context);

    @Nullable
    File debugInfoFile(@NonNull Context context);

    boolean isEnabled();
}
