package app.bookmark.util

import android.content.Context
import androidx.biometric.BiometricPrompt
import com.mv.bookmark.R

/**
 * Builds the fingerprint prompt that the lock and the settings switch show.
 */
object PromptInfoFactory {
    @JvmStatic
    fun create(context: Context): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.app_name))
            .setNegativeButtonText(context.getString(R.string.btn_cancel))
            .build()
}
