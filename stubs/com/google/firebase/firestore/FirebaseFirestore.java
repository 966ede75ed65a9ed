// Stand-in for the Cloud Firestore client, which no registry here serves: a small in-memory
// document store with the calls the app makes, answering through real play-services Tasks.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class FirebaseFirestore {
    /** One store per app object: a restarted app starts with an empty store. */
    private static final Map<FirebaseApp, FirebaseFirestore> INSTANCES = new IdentityHashMap<>();

    /** Documents by "collection/document" path. */
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    /** When a test sets it, every read and write fails with it. */
    public Exception failure;

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        FirebaseFirestore firestore = INSTANCES.get(app);
        if (firestore == null) {
            firestore = new FirebaseFirestore();
            INSTANCES.put(app, firestore);
        }
        return firestore;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
