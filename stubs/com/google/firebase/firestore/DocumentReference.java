// Stand-in for the Cloud Firestore client: one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Replaces the whole document with data, creating it if absent. */
    public Task<Void> set(Map<String, ?> data) {
        if (firestore.failure != null) {
            return Tasks.forException(firestore.failure);
        }
        firestore.documents.put(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        if (firestore.failure != null) {
            return Tasks.forException(firestore.failure);
        }
        return Tasks.forResult(new DocumentSnapshot(firestore.documents.get(path)));
    }
}
