/*
 * Drives s3eConsent through the consent stubs under Robolectric and checks the integer state it
 * reports after each call. Each call posts its work, so the helpers idle the main looper before
 * reading the state. Right after a call the state reads 1. The stubs keep the consent status in
 * the app's shared preferences and judge the EEA from the default locale. The tests therefore
 * steer the outcome by setting the locale or the stored status, then pressing buttons on the
 * latest AlertDialog.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ixvalio.bubblebust.MainStartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class S3eConsentTest
{
    /**
     * Any well-formed URL works here; a bare word such as privacy leaves no new dialog, as the
     * last dialog test checks.
     */
    private static final String PRIVACY_URL = "https://example.com/privacy";

    private Activity main;
    /**
     * JUnit builds the test class anew for each test method, so every test starts with a fresh
     * s3eConsent.
     */
    private final s3eConsent consent = new s3eConsent();

    /** Starts Main with the device in the EEA. */
    @Before
    public void startMain() throws Exception
    {
        // Germany is in the stub's EEA list, so an unknown status reads 4 rather than the 5 seen
        // outside it.
        Locale.setDefault(Locale.GERMANY);
        main = MainStartTest.launch().get();
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int initialize(String publisherIds)
    {
        consent.s3eConsentInitialize(publisherIds, PRIVACY_URL);
        idle();
        return consent.s3eConsentGetState();
    }

    private AlertDialog showDialog(boolean personalized, boolean nonPersonalized, boolean adFree)
    {
        consent.s3eConsentShowDialog(personalized, nonPersonalized, adFree);
        // The state is already 1 when ShowDialog returns, before the posted form load has
        // answered.
        assertEquals(1, consent.s3eConsentGetState());
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(AlertDialog dialog, int button)
    {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void initializeReportsTheConsentState()
    {
        // Before any initialize call the state is 0.
        assertEquals(0, consent.s3eConsentGetState());
        consent.s3eConsentInitialize("pub-1;pub-2", PRIVACY_URL);
        assertEquals(1, consent.s3eConsentGetState());
        idle();
        assertEquals(4, consent.s3eConsentGetState());

        ConsentInformation.getInstance(main).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        assertEquals(3, initialize("pub-1;pub-2"));
        // An empty string splits to one empty id, and ";pub-1" starts with an empty one; the stub
        // rejects any id not starting with pub-, so both read 2.
        assertEquals(2, initialize(""));
        assertEquals(2, initialize(";pub-1"));

        Locale.setDefault(Locale.US);
        // With the US locale the state is 5, even though a non-personalized status is still
        // stored.
        assertEquals(5, initialize("pub-1"));
    }

    @Test
    public void dialogKeepsThePickedConsent()
    {
        assertEquals(4, initialize("pub-1"));
        AlertDialog dialog = showDialog(true, true, false);
        assertTrue(dialog.isShowing());
        // Only the options passed as true get visible buttons, so the ad-free button is GONE here.
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        pick(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, consent.s3eConsentGetState());
        // The picked status stays in the preferences, so a fresh initialize reads 3 as well.
        assertEquals(3, initialize("pub-1"));

        // The stub keeps UNKNOWN for ad-free, so the state goes back to 4.
        pick(showDialog(false, false, true), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(4, consent.s3eConsentGetState());

        // With no option at all, the stub's load reports an error, which reads 2; the returned
        // dialog is not used.
        showDialog(false, false, false);
        assertEquals(2, consent.s3eConsentGetState());

        Dialog last = ShadowDialog.getLatestDialog();
        // After this initialize, ShowDialog opens nothing: the state stays 4 and the latest dialog
        // is still the earlier one.
        consent.s3eConsentInitialize("pub-1", "privacy");
        idle();
        consent.s3eConsentShowDialog(true, true, true);
        idle();
        assertEquals(4, consent.s3eConsentGetState());
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void resetForgetsTheConsent()
    {
        ConsentInformation.getInstance(main).setConsentStatus(ConsentStatus.PERSONALIZED);
        assertEquals(3, initialize("pub-1"));

        // Key 2 with 0 leaves the state at 3, while key 1 with 0 drops the stored status, so even
        // a fresh initialize reads 4.
        consent.s3eConsentSetInt(2, 0);
        assertEquals(3, consent.s3eConsentGetState());
        consent.s3eConsentSetInt(1, 0);
        assertEquals(4, consent.s3eConsentGetState());
        assertEquals(4, initialize("pub-1"));
    }
}
