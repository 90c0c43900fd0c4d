// Stand-in for Firebase App Indexing's FirebaseAppIndex (not served): the index is kept in memory (README, Stand-ins).
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase App Indexing (not served by Maven Central): keeps the app's index in
 * memory, keyed by URL, since there is no on-device search service to hand it to. Only the
 * members the code calls; every operation completes at once.
 */
public final class FirebaseAppIndex {
    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    private final Map<String, Indexable> entries = Collections.synchronizedMap(new LinkedHashMap<>());

    private FirebaseAppIndex() {
    }

    public static FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public Task<Void> update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            entries.put(indexable.getUrl(), indexable);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> remove(String... urls) {
        for (String url : urls) {
            entries.remove(url);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeAll() {
        entries.clear();
        return Tasks.forResult(null);
    }
}
