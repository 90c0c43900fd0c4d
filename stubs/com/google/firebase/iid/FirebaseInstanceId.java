package com.google.firebase.iid;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;
import java.io.IOException;

/**
 * Stand-in for Firebase Instance ID (a remote service; Firebase is not served by Maven Central).
 * Only the members the code calls. It reaches no server, so no messaging token is ever issued:
 * getInstanceId() fails at once and getToken() is null; deleting the id has nothing to delete.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException("No instance id service"));
    }

    public String getToken() {
        return null;
    }

    public void deleteInstanceId() throws IOException {
    }
}
