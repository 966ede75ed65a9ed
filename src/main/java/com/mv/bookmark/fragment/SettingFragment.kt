/*
 * Shows the settings screen, which handles a fingerprint-lock switch, store, share and contact
 * links, terms and privacy pages, and the toolbar. Taps on the switch go through onCheckedChanged,
 * which checks getEnrollmentStatus and then either starts biometricPrompt or shows
 * FingerprintAvailableDialog. Results come back through authCallback. Every change to the switch
 * goes through updateFingerprintSwitch, which keeps the "isHasFingerprint" value in prefs and the
 * switch in step. onViewCreated must build biometricPrompt and attach the listeners before the
 * stored value is loaded into the switch.
 */
package com.mv.bookmark.fragment

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.databinding.DataBindingUtil
import app.bookmark.databinding.SettingsBaseBinding
import app.bookmark.ui.FirestoreViewModel
import app.core.contract.Provider
import com.mv.base.BaseActivity
import com.mv.base.BaseApplication
import com.mv.base.BaseFragment
import com.mv.bookmark.R
import com.mv.bookmark.activity.WebViewActivity
import com.mv.bookmark.dialog.FingerprintAvailableDialog
import com.mv.utils.AppUtils
import androidx.navigation.fragment.NavHostFragment
import app.data.DataManager
import app.bookmark.util.PromptInfoFactory

class SettingFragment : BaseFragment<FirestoreViewModel>(), Provider, View.OnClickListener,
    BaseActivity.ToolbarLeftClickListener, CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: SettingsBaseBinding
    /**
     * Holds the "isHasFingerprint" flag, which onViewCreated reads and updateFingerprintSwitch
     * writes.
     */
    lateinit var prefs: DataManager
    private val tag = javaClass.simpleName

    // Declare the BiometricPrompt instance
    private lateinit var biometricPrompt: BiometricPrompt

    // Define the AuthenticationCallback
    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {

        // Any error, including the user cancelling, turns the lock off in both prefs and the
        // switch, undoing the tap that turned it on. Cancel and negative-button errors show the
        // app's own cancel text, and all other errors show the system message.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            AppUtils.log(tag, "Authentication errorCode: $errorCode error: $errString")
            updateFingerprintSwitch(false)

            if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON && errorCode != BiometricPrompt.ERROR_USER_CANCELED) {
                AppUtils.showSnackbar(view!!, errString.toString()); } else {
                AppUtils.showSnackbar(view!!, getString(R.string.fingerprint_error_user_canceled));
            }

        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            AppUtils.log(tag, "Authentication succeeded!")
            updateFingerprintSwitch(true)
        }

        // Only logs, because a failed match leaves the prompt open for another try; the switch
        // stays as it is until success or error.
        override fun onAuthenticationFailed() {
            AppUtils.log(tag, "Authentication failed")
        }
    }

    override fun createViewModel(): FirestoreViewModel {
        return FirestoreViewModel(BaseApplication())
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        return binding.root
    }

    /**
     * Setting isChecked fires onCheckedChanged again. That call is not a tap, so it takes the else
     * branch and writes the same value. The switch does not notify when its value is unchanged, so
     * the chain stops there.
     */
    private fun updateFingerprintSwitch(enabled: Boolean) {
        prefs.editor.putBoolean("isHasFingerprint", enabled).apply()
        binding.swFingerPrintAuthentication.isChecked = enabled
    }

    // 0 when biometrics can be used, 11 when none are enrolled, 12 when there is no hardware
    private fun getEnrollmentStatus(): Int {
        val context = context!!
        // Before Q, FingerprintManagerCompat results are mapped onto the same BiometricManager
        // constants, so callers compare against one set of values. Hardware is checked first, so a
        // device with no sensor reports NO_HARDWARE rather than NONE_ENROLLED.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getSystemService(BiometricManager::class.java)!!.canAuthenticate()
        } else {
            val fingerprintManager = FingerprintManagerCompat.from(context)
            if (!fingerprintManager.isHardwareDetected) {
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
            } else {
                BiometricManager.BIOMETRIC_SUCCESS
            }
        }
    }


    override fun onToolbarLeftClick() {

        activity!!.onBackPressed()
    }

    override fun onCheckedChanged(buttonView: CompoundButton? , isChecked: Boolean) {

        if (buttonView?.id == R.id.swFingerPrintAuthentication) {
            // Only a user tap that turns the switch on needs authentication. Turning it off, and
            // any change made in code, is stored directly.
            if (isChecked && buttonView.isPressed) {

                // Turning the switch on only takes effect after onAuthenticationSucceeded, never
                // from the tap alone.
                if (getEnrollmentStatus() == BiometricManager.BIOMETRIC_SUCCESS) {
                    biometricPrompt.authenticate(PromptInfoFactory.create(context!!))
                } else {
                    // With isChecked true this stores false and unchecks the switch. The nested
                    // callback sees false and takes the else branch, so the dialog opens once.
                    updateFingerprintSwitch(!isChecked)
                    val dialog = FingerprintAvailableDialog()
                    dialog.show(activity!!.supportFragmentManager, "")
                }
            } else {

                updateFingerprintSwitch(isChecked)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvMoreApp -> {
                // Exceptions are caught so that a device with no app able to handle the view
                // intent only logs and does not crash.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
                        )
                    )
                } catch (e: Exception) {
                    Log.e(tag, "openMoreAppUrl")
                }

            }

            R.id.tvRateApp -> {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity!!.packageName)
                        )
                    )
                } catch (e: Exception) {
                    Log.e(tag, e.message!!)
                }

            }
            // Sends the store page link as plain text through a chooser, with the app name as the
            // subject.
            R.id.tvShareApp -> try {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + activity!!.packageName
                )
                startActivity(Intent.createChooser(share, getString(R.string.lbl_share_app)))
            } catch (e: java.lang.Exception) {
                Log.e(tag, e.message!!)
            }
            R.id.tvContactUs -> {
                val bundle = Bundle()

                // The destination reads its title from "qus_title", so this key must match what
                // that fragment expects.
                bundle.putString("qus_title", getString(R.string.contact_us))

                NavHostFragment.findNavController(this).navigate(
                    R.id.actionSettingFragmentToCommentFragment
                    , bundle, null
                )
            }
            R.id.tvTerms -> {
                // WebViewActivity takes the page to load from the "term_url" extra. The privacy
                // branch uses the same key with a different page.
                startActivity(
                    Intent(requireContext(), WebViewActivity::class.java)
                        .putExtra(
                            "term_url",
                            "https://developer.example/bookmarkterm.html"
                        )

                )
            }
            R.id.tvPrivacyPolicy -> {
                startActivity(
                    Intent(requireContext(), WebViewActivity::class.java)
                        .putExtra(
                            "term_url",
                            "https://developer.example/bookmarkprivacy.html"
                        )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before the stored value is applied, so the
        // updateFingerprintSwitch call below also runs through onCheckedChanged. That is not a
        // press, so it only writes the same value back.
        binding.apply {
            tvContactUs.setOnClickListener(this@SettingFragment)
            tvTerms.setOnClickListener(this@SettingFragment)
            tvPrivacyPolicy.setOnClickListener(this@SettingFragment)
            tvShareApp.setOnClickListener(this@SettingFragment)
            tvRateApp.setOnClickListener(this@SettingFragment)
            tvMoreApp.setOnClickListener(this@SettingFragment)
            swFingerPrintAuthentication.setOnCheckedChangeListener(this@SettingFragment)
        }

        // Must exist before the user can touch the switch, because onCheckedChanged calls
        // authenticate on it without checking.
        biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), authCallback)

        // The switch is hidden only when there is no hardware. With none enrolled it stays
        // visible, so a tap opens FingerprintAvailableDialog instead.
        if (getEnrollmentStatus() == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            binding.tvFingerPrintAuthentication.visibility = View.GONE
            binding.swFingerPrintAuthentication.visibility = View.GONE
        }


        // Restores the saved state, which defaults to off when nothing has been stored.
        updateFingerprintSwitch(prefs.getBoolean("isHasFingerprint", false))

        (activity as BaseActivity<*>).setToolbarTitle(getString(R.string.settings))
        (activity as BaseActivity<*>).setToolbarLeftIcon(R.drawable.ic_back, this)
        (activity as BaseActivity<*>).hideToolbarInnerRightIcon()
        (activity as BaseActivity<*>).hideToolbarRightIcon()
    }
}
