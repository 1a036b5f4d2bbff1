/*
 * Checks that s3eGO passes the launched activity's lifecycle and its sendMessage calls on to its
 * native methods, which the shadow records by name. Initialize runs after launch and sets the
 * static singleton to this instance.
 */
package com.ixvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.ixvalio.bubblebust.MainStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowS3eGO.class)
public class S3eGOTest
{
    @Test
    public void lifecycleEventsReachTheNatives() throws Exception
    {
        ActivityController<? extends Activity> controller = MainStartTest.launch();
        s3eGO go = new s3eGO();
        go.s3eGOInitialize();
        assertSame(go, s3eGO.singleton);

        // Create happened before initialize, so GO_OnCreate is not expected in the list.
        controller.pause().stop().restart().resume();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();

        List<String> calls = ((ShadowS3eGO) Shadow.extract(go)).calls;
        assertEquals(List.of("GO_OnPause", "GO_OnStop", "GO_OnStart", "GO_OnResume", "GO_OnBackPressed",
                "GO_OnPause", "GO_OnStop", "GO_OnDestroy"), calls);
    }

    @Test
    public void sendMessageExposesMessageAndParamWhileTheNativeRuns() throws Exception
    {
        MainStartTest.launch();
        s3eGO go = new s3eGO();
        go.s3eGOInitialize();

        // The shadow reads the message and param from inside GO_OnMessage, so both must already be
        // set when the native method is called.
        go.sendMessage(3, 9);

        assertEquals(List.of("GO_OnMessage 3 9"), ((ShadowS3eGO) Shadow.extract(go)).calls);
    }
}
