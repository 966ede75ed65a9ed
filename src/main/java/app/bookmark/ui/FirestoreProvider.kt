/*
 * Function object returning the Firestore instance of the default Firebase app, so it can be
 * passed straight to lazy, as FirestoreViewModel does.
 */
package app.bookmark.ui

import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore

object FirestoreProvider : () -> FirebaseFirestore {

    override operator fun invoke(): FirebaseFirestore {
        val firebaseApp =
            FirebaseApp.getInstance() ?: error("You must call FirebaseApp.initializeApp first.")
        return FirebaseFirestore.getInstance(firebaseApp)
    }

}
