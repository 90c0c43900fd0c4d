// Stand-in for Firebase App Indexing's Indexable (not served): the index is kept in memory (README, Stand-ins).
package com.google.firebase.appindexing;

/**
 * Stand-in for Firebase App Indexing's Indexable (not served by Maven Central): an entry of the
 * on-device index, named and keyed by its URL.
 */
public interface Indexable {
    String getName();

    String getUrl();
}
