package app.core.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.bookmark.ui.ErrorListener
import app.bookmark.ui.FirestoreViewModel
import com.mv.data.models.AppConfigResponse
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * View model of the main screen and its web pages: bottom-navigation visibility, page loading,
 * the no-internet message and the app config that the update check reads.
 */
class MainViewModel(application: Application) : FirestoreViewModel(application) {

    private val appState = ObservableBoolean(true)

    private val events = PublishSubject.create<Any>()

    private val appConfig = MutableLiveData<AppConfigResponse>()

    /**
     * Reads the app config document; a missing document posts nothing.
     */
    fun start() {
        firebaseFirestore.collection("config").document("app_config").get()
            .addOnSuccessListener { document ->
                document.toObject(AppConfigResponse::class.java)?.let { appConfig.value = it }
            }
            .addOnFailureListener(ErrorListener(this))
    }

    fun getEvents(): Observable<Any> = events

    fun getAppState(): ObservableBoolean = appState

    fun getAppConfig(): MutableLiveData<AppConfigResponse> = appConfig

    fun setNavMenuVisible(visible: Boolean) {
        appState.set(visible)
    }

    fun onNoInternet() {
        showNoInternet()
    }

    fun onNetworkUnavailable() {
        showNoInternet()
    }

    fun onLoadStarted() {
        showLoading()
    }

    fun onLoadFinished() {
        hideLoading()
    }
}
