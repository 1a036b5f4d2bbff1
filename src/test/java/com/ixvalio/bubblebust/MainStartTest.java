/*
 * Starts the app as a launcher would, from the package's launch intent, and checks that the
 * resulting activity is Main, that both static holders point to it, and that it reaches destroy.
 * Other tests reuse launch to get a resumed Main.
 */
package com.ixvalio.bubblebust;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.ixvalio.GOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start, as README runs it: the package's launch intent, through the whole lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest
{
    /** Starts the activity of the package's launch intent and takes it to resumed. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException
    {
        Context app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry; the package manager gives null if
        // there is none.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loading the class by name ties the test to whatever activity the manifest names.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(activity, intent).setup();
    }

    @Test
    public void mainStartsFromTheLaunchIntent() throws Exception
    {
        ActivityController<? extends Activity> controller = launch();
        Activity main = controller.get();

        assertTrue(main instanceof Main);
        // Both statics must point to the same Main instance once it has been created.
        assertSame(main, LoaderActivity.m_Activity);
        assertSame(main, GOActivity.singleton);
        assertTrue(main.isResumed());

        controller.pause().stop().destroy();
        assertTrue(main.isDestroyed());
    }
}
