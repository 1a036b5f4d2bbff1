// Stand-in for the ads SDK's AdRequest (the real SDK can't be had here): a request carries
// nothing, since the stand-in serves no targeted ads.
package com.google.android.gms.ads;

public final class AdRequest
{
    private AdRequest() {}

    public static final class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
