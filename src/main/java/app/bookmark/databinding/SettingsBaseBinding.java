/*
 * Declares typed references to the settings screen's fingerprint switch and its text rows for
 * contact, terms, privacy policy, sharing, rating and more apps. The subclass finds these views
 * and passes them to the constructor in the declared argument order. After that they stay fixed
 * for the life of the binding.
 */
package app.bookmark.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding
{
    /**
     * The only non-text view kept here; it is a platform Switch rather than an AppCompat widget.
     */
    public final Switch swFingerPrintAuthentication;
    public final AppCompatTextView tvContactUs;
    public final AppCompatTextView tvFingerPrintAuthentication;
    public final AppCompatTextView tvMoreApp;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView tvRateApp;
    public final AppCompatTextView tvShareApp;
    public final AppCompatTextView tvTerms;

    /**
     * Arguments are positional and several share a type, so a swapped pair would compile and bind
     * the wrong text view.
     */
    public SettingsBaseBinding(Object bindingComponent,
                               View root, int localFieldCount,
                               Switch swFingerPrintAuthentication,
                               AppCompatTextView tvContactUs,
                               AppCompatTextView tvFingerPrintAuthentication,
                               AppCompatTextView tvMoreApp,
                               AppCompatTextView tvPrivacyPolicy,
                               AppCompatTextView tvRateApp,
                               AppCompatTextView tvShareApp,
                               AppCompatTextView tvTerms,
                               View view1) {
        super(bindingComponent, root, localFieldCount);
        this.swFingerPrintAuthentication = swFingerPrintAuthentication;
        this.tvContactUs = tvContactUs;
        this.tvFingerPrintAuthentication = tvFingerPrintAuthentication;
        this.tvMoreApp = tvMoreApp;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRateApp = tvRateApp;
        this.tvShareApp = tvShareApp;
        this.tvTerms = tvTerms;
    }


}
