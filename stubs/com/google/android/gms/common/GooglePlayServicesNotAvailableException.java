// Stand-in for the device services' exception (the real library can't be had here): the
// services are missing. The stand-in ids never throw it.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception
{
}
