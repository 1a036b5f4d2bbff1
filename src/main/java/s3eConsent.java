/*
 * Tracks ad consent through the Google consent SDK and exposes it as one integer state that
 * callers poll. s3eConsentInitialize stores the privacy policy URL and asks the SDK for the
 * current status. s3eConsentShowDialog later reads that URL to build and load a consent form. Both
 * set the state to busy, and asynchronous listener callbacks then replace it with a final value,
 * so s3eConsentGetState must be polled until it leaves busy. s3eConsentSetInt can reset the stored
 * consent.
 */
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ideaworks3d.marmalade.LoaderActivity;

import java.net.MalformedURLException;
import java.net.URL;

class s3eConsent
{
    private final String TAG = "s3eConsent";

    /**
     * Values returned by s3eConsentGetState; NOT_INITIALIZED holds only until a method first
     * stores another value.
     */
    private final int STATE_NOT_INITIALIZED = 0;
    private final int STATE_BUSY = 1;
    private final int STATE_FAILED = 2;
    private final int STATE_CONSENT_GIVEN = 3;
    private final int STATE_CONSENT_NOT_GIVEN = 4;
    private final int STATE_CONSENT_NOT_REQUIRED = 5;

    /**
     * Kept in a field because the load callback reads it to show the form once loading is done.
     */
    private ConsentForm consentForm = null;

    private int mConsentStatus = STATE_NOT_INITIALIZED;
    /**
     * Only s3eConsentInitialize sets this, and s3eConsentShowDialog reads it, so initialize has to
     * run before the dialog.
     */
    private String mPrivacyPolicyURL = null;

    public void s3eConsentInitialize(String publisherIds, String privacyPolicyURL)
    {
        mPrivacyPolicyURL = privacyPolicyURL;
        mConsentStatus = STATE_BUSY;
        // The ids string is split on semicolons, so "pub-1;pub-2" asks about two publisher ids;
        // the state stays busy until one of the two callbacks below runs.
        ConsentInformation.
                getInstance(LoaderActivity.m_Activity).requestConsentInfoUpdate
                (
                        publisherIds.split(";"), new ConsentInfoUpdateListener()
                        {
                            @Override
                            public void onConsentInfoUpdated(ConsentStatus consentStatus)
                            {
                                // Consent counts only inside the EEA or where the location is
                                // unknown; elsewhere the state becomes NOT_REQUIRED, whatever
                                // status the SDK returned.
                                if (ConsentInformation.getInstance(LoaderActivity.m_Activity).isRequestLocationInEeaOrUnknown())
                                {
                                    // Either personalized or non-personalized counts as given; any
                                    // other status, such as UNKNOWN, counts as not given.
                                    if ((consentStatus == ConsentStatus.PERSONALIZED) || (consentStatus == ConsentStatus.NON_PERSONALIZED))
                                    {
                                        mConsentStatus = STATE_CONSENT_GIVEN;
                                        Log.d(TAG, "s3eConsent STATE_CONSENT_GIVEN");
                                    }
                                    else
                                    {
                                        mConsentStatus = STATE_CONSENT_NOT_GIVEN;
                                        Log.d(TAG, "s3eConsent STATE_CONSENT_NOT_GIVEN");
                                    }
                                }
                                else
                                {
                                    mConsentStatus = STATE_CONSENT_NOT_REQUIRED;
                                    Log.d(TAG, "s3eConsent STATE_CONSENT_NOT_REQUIRED");
                                }
                            }

                            @Override
                            public void onFailedToUpdateConsentInfo(String errorDescription)
                            {
                                mConsentStatus = STATE_FAILED;
                                Log.d(TAG, "s3eConsent STATE_FAILED");
                            }
                        }
                );
    }

    public int s3eConsentGetState()
    {
        return mConsentStatus;
    }

    /**
     * Each flag adds one choice to the form. A privacy URL that does not parse logs and returns
     * before the state changes, so the state keeps its earlier value.
     */
    public void s3eConsentShowDialog(boolean withPersonalizedAdsOption,boolean withNonPersonalizedAdsOption,boolean withAdFreeOption)
    {
        Log.d(TAG, "s3eConsent s3eConsentShowDialog");

        URL privacyUrl = null;
        try
        {
            privacyUrl = new URL(mPrivacyPolicyURL);
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
            Log.d(TAG, "s3eConsent bad url");
            return;
        }

        // The state becomes busy only after the URL is valid; the listener below sets the final
        // state when the form closes or fails.
        mConsentStatus = STATE_BUSY;

        ConsentFormListener consentFormListener = new ConsentFormListener()
        {
            @Override
            public void onConsentFormLoaded()
            {
                Log.d(TAG, "s3eConsent onConsentFormLoaded");
                LoaderActivity.m_Activity.runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        // consentForm is assigned before load() is called at the end of this
                        // method, so it is already set when this posted block runs.
                        consentForm.show();
                    }
                });
            }

            @Override
            public void onConsentFormOpened()
            {
                Log.d(TAG, "s3eConsent onConsentFormOpened");
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree)
            {
                Log.d(TAG, "s3eConsent onConsentFormClosed");
                // This is the same mapping as after initialize but without the EEA check, so
                // closing the form never yields NOT_REQUIRED.
                if ((consentStatus == ConsentStatus.PERSONALIZED) || (consentStatus == ConsentStatus.NON_PERSONALIZED))
                {
                    mConsentStatus = STATE_CONSENT_GIVEN;
                    Log.d(TAG, "s3eConsent STATE_CONSENT_GIVEN");
                }
                else
                {
                    mConsentStatus = STATE_CONSENT_NOT_GIVEN;
                    Log.d(TAG, "s3eConsent STATE_CONSENT_NOT_GIVEN");
                }
            }

            @Override
            public void onConsentFormError(String errorDescription)
            {
                Log.d(TAG, "s3eConsent onConsentFormError: " + errorDescription);
                mConsentStatus = STATE_FAILED;
            }
        };

        ConsentForm.Builder builder = new ConsentForm.Builder(LoaderActivity.m_Activity, privacyUrl);
        builder.withListener(consentFormListener);
        if(withPersonalizedAdsOption)
        {
            builder.withPersonalizedAdsOption();
        }
        if(withNonPersonalizedAdsOption)
        {
            builder.withNonPersonalizedAdsOption();
        }
        if(withAdFreeOption)
        {
            builder.withAdFreeOption();
        }
        consentForm = builder.build();
        consentForm.load();
    }

    /**
     * Returns 0 for every property.
     */
    public int s3eConsentGetInt(int property)
    {
        return 0;
    }

    public void s3eConsentSetInt(int property, int value)
    {
        // Only property 1 is handled; any other property is ignored.
        switch (property)
        {
            //S3E_CONSENT_RESET
            case 1:
                // Clears the SDK's stored status to UNKNOWN and sets the local state to not given
                // at once, with no callback involved.
                ConsentInformation.getInstance(LoaderActivity.m_Activity).setConsentStatus(ConsentStatus.UNKNOWN);
                mConsentStatus = STATE_CONSENT_NOT_GIVEN;
                break;
        }
    }
}
