// Part of the ads SDK stand-in, not of the real SDK: with no network, it answers the loads and
// shows each full-screen ad as a plain dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

final class AdServer
{
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdServer() {}

    /** Answers later on the main looper: an empty or null ad unit id fails as an invalid request, any other fills. */
    static void load(String adUnitId, AdListener listener)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            // A null ad unit id fails here, later, with code 1, where the real SDK's loadAd throws
            // IllegalStateException at once.
            if (adUnitId == null || adUnitId.isEmpty())
                listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            else
                listener.onAdLoaded();
        });
    }

    /**
     * Shows the ad, a test ad when its request named this device, and reports opened; a click on
     * it reports left application, dismissing it reports closed.
     */
    static void show(Context context, boolean testAd, AdListener listener)
    {
        Dialog dialog = new Dialog(context);
        TextView content = new TextView(context);
        content.setText(testAd ? "Test Ad" : "Ad");
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.rgb(0, 90, 160));
        content.setOnClickListener(v -> listener.onAdLeftApplication());
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        listener.onAdOpened();
    }
}
