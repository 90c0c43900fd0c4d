// Stand-in for Parceler (org.parceler), which the registry does not serve. Without Parceler's code
// generation there are no generated wrappers: wrap passes an object that is itself Parcelable through
// unchanged and unwrap hands it back, so the classes the app wraps implement Parcelable themselves.
package org.parceler;

import android.os.Parcelable;

public final class Parcels {
    private Parcels() {
    }

    public static <T> Parcelable wrap(T input) {
        if (input == null || input instanceof Parcelable) {
            return (Parcelable) input;
        }
        throw new IllegalArgumentException("Not Parcelable: " + input.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(Parcelable input) {
        return (T) input;
    }
}
