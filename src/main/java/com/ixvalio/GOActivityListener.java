/*
 * Every implementer must supply all seven no-argument callbacks, since none has a default body.
 */
package com.ixvalio;

/**
 * Receives the lifecycle callbacks that GOActivity forwards to its registered listeners.
 */
public interface GOActivityListener
{
    void onCreate();
    void onDestroy();
    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onBackPressed();
}
