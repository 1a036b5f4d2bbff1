/*
 * Sits between the platform and registered helper objects. Every Android lifecycle callback first
 * runs the LoaderActivity base handling and then calls the matching method on each registered
 * GOActivityListener, in registration order. Results from activities started for a result go to
 * the handler registered under the same request code. The static singleton gives other classes
 * access to the running instance once onCreate has run.
 */
package com.ixvalio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;

public class GOActivity extends LoaderActivity {

    /**
     * Handler for the result of one request code, stored in goActivityResults.
     */
    public interface GOActivityResult
    {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private final String TAG = "GOActivity";

    /**
     * Stays null until the first onCreate and is overwritten by each later instance's onCreate.
     */
    public static GOActivity singleton = null;
    
    /**
     * Kept free of duplicates by RegisterListener. Each lifecycle method walks it in insertion
     * order.
     */
    LinkedList<GOActivityListener>		mListeners;
    /**
     * Holds one handler per request code. Registering the same code again replaces the earlier
     * handler.
     */
    Map<Integer, GOActivityResult> goActivityResults = new HashMap<Integer, GOActivityResult>();

    public void registerGOActivity(int request, GOActivityResult obj)
    {
        goActivityResults.put(request, obj);
    }

    public void unregisterGOActivity(int request)
    {
        goActivityResults.remove(request);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A request code with no registered handler gets only the base class handling above.
        GOActivityResult obj = goActivityResults.get(requestCode);
        if (obj != null)
        {
                obj.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected GOActivity()
    {
		Log.d(TAG, "GOActivity:GOActivity");
		
        // Created in the constructor so listeners can register before onCreate. A listener added
        // after the onCreate loop has run never receives that onCreate call.
        mListeners		= new LinkedList<GOActivityListener>();
    }

    public void RegisterListener(GOActivityListener listener)
    {
        // contains compares with equals, so the same listener registered twice is logged and kept
        // once.
        if( mListeners.contains(listener) )
        {
            Log.d(TAG, "GOActivity:RegisterListener Listener already in list");
        }
        else
        {
            mListeners.add(listener);
        }
    }

    public void UnregisterListener(GOActivityListener listener)
    {
        if( mListeners.contains(listener) )
        {
            mListeners.remove(listener);
        }
        else
        {
            Log.d(TAG, "GOActivity:UnregisterListener Listener not in list");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		
		Log.d(TAG, "GOActivity:onCreate");
		
		// Set before the listeners are notified, so their onCreate code can already reach
		// GOActivity.singleton.
		singleton = this;

        // The LinkedList iterator fails fast. A listener that registers or unregisters from inside
        // a callback causes a ConcurrentModificationException.
        ListIterator<GOActivityListener> i = mListeners.listIterator();
        while(i.hasNext())
        {
            GOActivityListener listener = i.next();
            listener.onCreate();
	    }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        Log.d(TAG, "GOActivity:onDestroy");
        ListIterator<GOActivityListener> i = mListeners.listIterator();
        while(i.hasNext())
        {
            GOActivityListener listener = i.next();
            listener.onDestroy();
	    }
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        Log.d(TAG, "GOActivity:onStart");
        ListIterator<GOActivityListener> i = mListeners.listIterator();
        while(i.hasNext())
        {
            GOActivityListener listener = i.next();
            listener.onStart();
	    }
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        Log.d(TAG, "GOActivity:onStop");
        ListIterator<GOActivityListener> i = mListeners.listIterator();
        while(i.hasNext())
        {
            GOActivityListener listener = i.next();
            listener.onStop();
	    }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        Log.d(TAG, "GOActivity:onPause");
        ListIterator<GOActivityListener> i = mListeners.listIterator();
        while(i.hasNext())
        {
            GOActivityListener listener = i.next();
            listener.onPause();
	    }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        Log.d(TAG, "GOActivity:onResume");
        ListIterator<GOActivityListener> i = mListeners.listIterator();
        while(i.hasNext())
        {
            GOActivityListener listener = i.next();
            listener.onResume();
	    }
    }

    @Override
    public void onBackPressed()
    {
        // The default back handling runs before the listeners are told, so the activity may
        // already be finishing when they run.
        super.onBackPressed();

        Log.d(TAG, "GOActivity:onBackPressed");
        ListIterator<GOActivityListener> i = mListeners.listIterator();
        while(i.hasNext())
        {
            GOActivityListener listener = i.next();
            listener.onBackPressed();
	    }
    }
}
