/*
 * Base view model that writes Firestore documents and reports progress through LiveData that
 * fragments observe: a loading flag, a string-resource message and an error text. writeData checks
 * connectivity, raises loading, and lets whichever task listener fires clear it; success updates
 * the comments view model, failure posts the error. The Firestore client is built on first use.
 */
package app.bookmark.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.core.callback.Listener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.FirebaseFirestore
import com.mv.base.BaseApplication
import com.mv.bookmark.R
import com.mv.utils.AppUtils
import app.core.viewmodel.CommentsViewModel

open class FirestoreViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds a string resource id, or null once showLoading clears an earlier message.
     */
    private val messageRes = MutableLiveData<Int>()
    val firebaseFirestore: FirebaseFirestore by lazy(FirestoreProvider)

    private val errorMessage = MutableLiveData<String>()

    private val loading = MutableLiveData<Boolean>()

    fun writeData(
        collection: String,
        doc: String,
        data: HashMap<String, String>,
        writeAPICallback: Listener
    ) {
        val context = getApplication<BaseApplication>().applicationContext!!
        if (AppUtils.isNetworkConnected(context)) {
            showLoading()
            val docRef = firebaseFirestore.collection(collection).document(doc)
            // set replaces the whole document with these string fields, creating it if absent.
            val task = docRef.set(data)
            // Listeners added without an executor run on the main thread, which lets hideLoading
            // and setValue assign LiveData values directly.
            task.addOnSuccessListener(OnSuccessListener<Void> {
                hideLoading()
                // The callback is always the comments view model's write callback
                val firestoreCallback = writeAPICallback as CommentsViewModel.WriteCallbackImpl
                CommentsViewModel.getInstance(firestoreCallback.viewModel).setValue(0)
                AppUtils.log(
                    firestoreCallback.viewModel.tag,"onSuccessData")
            })
            task.addOnFailureListener(OnFailureListener { e ->
                hideLoading()
                postError(e.message.toString())
                AppUtils.log(javaClass.name,"Error getting documents: " + e.message.toString())
            })
        }else {
            // Offline, no write is attempted and loading is left unchanged; only the no-internet
            // message is published.
            showNoInternet()
        }
    }

    fun postError(error: String) {
        errorMessage.value = error
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getMessageRes(): MutableLiveData<Int> {
        return messageRes
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun hideLoading() {
        loading.value = false
    }

    fun showLoading() {
        loading.value = true
        // Observers receive null here when a new load begins; SnackbarObserver, for one, dismisses
        // its snackbar on null.
        messageRes.value = null
    }

    fun showNoInternet() {
        messageRes.value = R.string.msg_no_internet
    }

}
