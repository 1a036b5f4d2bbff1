// Stand-in for the consent SDK's ConsentForm (the real SDK can't be had here), no network: the
// form is an AlertDialog with one button per chosen option. A button keeps its consent status
// (ad-free keeps UNKNOWN) and reports the form closed.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public final class ConsentForm
{
    private final Builder mBuilder;

    private ConsentForm(Builder builder)
    {
        mBuilder = builder;
    }

    /** Answers later on the main looper: an error when no option was chosen, else loaded. */
    public void load()
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (!mBuilder.mPersonalized && !mBuilder.mNonPersonalized && !mBuilder.mAdFree)
                mBuilder.mListener.onConsentFormError("The form has no option to choose");
            else
                mBuilder.mListener.onConsentFormLoaded();
        });
    }

    /**
     * This opens the dialog whether or not load() has answered, unlike the SDK's form, which
     * reports an error when it is shown before it has loaded.
     */
    public void show()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mBuilder.mContext)
                .setTitle("Ads consent")
                .setMessage("Privacy policy: " + mBuilder.mPrivacyUrl);
        if (mBuilder.mPersonalized)
            dialog.setPositiveButton("Personalized ads", choose(ConsentStatus.PERSONALIZED, false));
        if (mBuilder.mNonPersonalized)
            dialog.setNegativeButton("Non-personalized ads", choose(ConsentStatus.NON_PERSONALIZED, false));
        if (mBuilder.mAdFree)
            dialog.setNeutralButton("Ad-free", choose(ConsentStatus.UNKNOWN, true));
        dialog.setCancelable(false).show();
        mBuilder.mListener.onConsentFormOpened();
    }

    private DialogInterface.OnClickListener choose(ConsentStatus status, boolean adFree)
    {
        return (d, which) ->
        {
            ConsentInformation.getInstance(mBuilder.mContext).setConsentStatus(status);
            mBuilder.mListener.onConsentFormClosed(status, adFree);
        };
    }

    public static final class Builder
    {
        private final Context mContext;
        private final URL mPrivacyUrl;
        private ConsentFormListener mListener;
        private boolean mPersonalized;
        private boolean mNonPersonalized;
        private boolean mAdFree;

        public Builder(Context context, URL privacyUrl)
        {
            mContext = context;
            mPrivacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener)
        {
            mListener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption()
        {
            mPersonalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption()
        {
            mNonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption()
        {
            mAdFree = true;
            return this;
        }

        public ConsentForm build()
        {
            return new ConsentForm(this);
        }
    }
}
