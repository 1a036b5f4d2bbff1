/*
 * Checks that GOActivity passes its lifecycle on to registered listeners and routes activity
 * results to handlers keyed by request code, and that RooActivity routes results the same way. The
 * activity comes from the app's launch intent already resumed, so listeners registered afterwards
 * never see onCreate. Results come back through Robolectric's shadow, which calls onActivityResult
 * with the request's code, RESULT_OK and the result intent.
 */
package com.ixvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixvalio.bubblebust.MainStartTest;
import com.syladex.marmalade.loader.RooActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GOActivityTest
{
    /**
     * Each callback adds its own name to the given list, so a test can compare both which
     * callbacks ran and their order.
     */
    private static GOActivityListener recorder(List<String> calls)
    {
        return new GOActivityListener()
        {
            public void onCreate() { calls.add("onCreate"); }
            public void onDestroy() { calls.add("onDestroy"); }
            public void onStart() { calls.add("onStart"); }
            public void onStop() { calls.add("onStop"); }
            public void onPause() { calls.add("onPause"); }
            public void onResume() { calls.add("onResume"); }
            public void onBackPressed() { calls.add("onBackPressed"); }
        };
    }

    /** Starts a request with its own intent and sends it back with RESULT_OK and data naming the code. */
    private static void result(Activity activity, int requestCode)
    {
        // A distinct action for each code lets receiveResult match this request, and lets the
        // handler show which result it received.
        Intent request = new Intent("request" + requestCode);
        activity.startActivityForResult(request, requestCode);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent("result" + requestCode));
    }

    @Test
    public void listenersGetEachCallbackOnceUntilUnregistered() throws Exception
    {
        ActivityController<? extends Activity> controller = MainStartTest.launch();
        GOActivity main = (GOActivity) controller.get();
        List<String> kept = new ArrayList<>();
        List<String> dropped = new ArrayList<>();
        GOActivityListener keptListener = recorder(kept);
        GOActivityListener droppedListener = recorder(dropped);
        main.RegisterListener(keptListener);
        // Registering the same listener twice still gives one call per event.
        main.RegisterListener(keptListener);
        main.RegisterListener(droppedListener);
        main.UnregisterListener(droppedListener);
        // This fresh recorder was never registered, so the call only logs that the listener is not
        // in the list.
        main.UnregisterListener(recorder(dropped));

        // Restart brings onStart; the interface has no restart callback of its own.
        controller.pause().stop().restart().resume();
        main.onBackPressed();
        controller.pause().stop().destroy();

        // Each event appears once, and onCreate is absent because the listener joined after
        // launch.
        assertEquals(List.of("onPause", "onStop", "onStart", "onResume", "onBackPressed", "onPause", "onStop", "onDestroy"), kept);
        assertEquals(List.of(), dropped);
        assertTrue(ShadowLog.getLogsForTag("GOActivity").stream()
                .anyMatch(log -> log.msg.equals("GOActivity:UnregisterListener Listener not in list")));
    }

    @Test
    public void resultsReachTheHandlerOfTheirRequestCode() throws Exception
    {
        GOActivity main = (GOActivity) MainStartTest.launch().get();
        List<String> got = new ArrayList<>();
        main.registerGOActivity(1, (request, code, data) -> got.add("replaced"));
        // A second handler for code 1 replaces the first.
        main.registerGOActivity(1, (request, code, data) -> got.add(request + " " + code + " " + data.getAction()));
        main.registerGOActivity(2, (request, code, data) -> got.add("unregistered"));
        main.unregisterGOActivity(2);

        result(main, 1);
        // Code 2 was unregistered and code 3 never had a handler, so both results are dropped
        // without a call.
        result(main, 2);
        result(main, 3);

        // RESULT_OK is -1, hence the string "1 -1 result1".
        assertEquals(List.of("1 -1 result1"), got);
    }

    @Test
    public void rooActivityResultsReachTheHandlerOfTheirRequestCode()
    {
        // RooActivity is built directly rather than from the launch intent.
        RooActivity roo = Robolectric.buildActivity(RooActivity.class).setup().get();
        List<String> got = new ArrayList<>();
        roo.registerSyladexActivity(1, (request, code, data) -> got.add("replaced"));
        roo.registerSyladexActivity(1, (request, code, data) -> got.add(request + " " + code + " " + data.getAction()));
        roo.registerSyladexActivity(2, (request, code, data) -> got.add("unregistered"));
        roo.unregisterSyladexActivity(2);

        result(roo, 1);
        result(roo, 2);
        result(roo, 3);

        assertEquals(List.of("1 -1 result1"), got);
    }
}
