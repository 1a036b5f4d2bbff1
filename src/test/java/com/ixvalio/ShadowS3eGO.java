/*
 * Stands in for s3eGO's native methods, adding each method's name to a list that belongs to one
 * instance. For messages it reads the message and param back through the real object while the
 * call runs.
 */
package com.ixvalio;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

/** Plays the engine's native side of s3eGO: records each native call. */
@Implements(s3eGO.class)
public class ShadowS3eGO
{
    /**
     * Robolectric injects the shadowed s3eGO instance here, which lets GO_OnMessage call its
     * getters.
     */
    @RealObject
    private s3eGO real;

    public final List<String> calls = new ArrayList<>();

    @Implementation protected void GO_OnCreate() { calls.add("GO_OnCreate"); }
    @Implementation protected void GO_OnDestroy() { calls.add("GO_OnDestroy"); }
    @Implementation protected void GO_OnStart() { calls.add("GO_OnStart"); }
    @Implementation protected void GO_OnStop() { calls.add("GO_OnStop"); }
    @Implementation protected void GO_OnPause() { calls.add("GO_OnPause"); }
    @Implementation protected void GO_OnResume() { calls.add("GO_OnResume"); }
    @Implementation protected void GO_OnBackPressed() { calls.add("GO_OnBackPressed"); }

    /** Records the message and param as the native side reads them while it runs. */
    @Implementation
    protected void GO_OnMessage()
    {
        // The values are read during the call, so they show whatever sendMessage had set before
        // calling the native method.
        calls.add("GO_OnMessage " + real.s3eGOGetMessage() + " " + real.s3eGOGetParam());
    }
}
