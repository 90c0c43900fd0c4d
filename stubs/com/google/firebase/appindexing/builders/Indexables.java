// Stand-in for Firebase App Indexing's Indexables (not served): the index is kept in memory (README, Stand-ins).
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

/**
 * Stand-in for Firebase App Indexing's Indexables (not served by Maven Central). Only newSimple.
 */
public final class Indexables {
    private Indexables() {
    }

    public static Indexable newSimple(final String name, final String url) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("An indexable needs a URL");
        }
        return new Indexable() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getUrl() {
                return url;
            }
        };
    }
}
