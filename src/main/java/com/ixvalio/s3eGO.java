/*
 * Bridges GOActivity lifecycle events to native code. Each listener callback logs and calls a
 * matching native method. sendMessage stores a message and parameter, then calls into native code,
 * which reads them back through the getters. s3eGOInitialize must run after GOActivity.onCreate,
 * because GOActivity.singleton is null before then.
 */
package com.ixvalio;

import android.util.Log;

public class s3eGO implements GOActivityListener
{
		private final String TAG = "S3EGO";
		
		public static s3eGO singleton = null;
	
    // Variables
    private int				mMessage;
    private int             mParam;

    // Methods

    public void s3eGOInitialize()
    {
		Log.d(TAG, "S3EGO:s3eGOInitialize");
	
		GOActivity.singleton.RegisterListener(this);
		singleton = this;
    }
	
	public int s3eGOGetMessage()
	{
		return mMessage;
	}
	
	public int s3eGOGetParam()
	{
		return mParam;
	}
	
	
	public s3eGO()
	{
	}

    public void sendMessage(int message, int param)
    {
        mMessage = message;
        mParam = param;

        // Called after both fields are set, so s3eGOGetMessage and s3eGOGetParam return this
        // call's values.
        GO_OnMessage();
    }
	
	private native void 	GO_OnCreate();
	private native void 	GO_OnDestroy();
	private native void 	GO_OnStart();
	private native void 	GO_OnStop();
	private native void 	GO_OnPause();
	private native void 	GO_OnResume();
	private native void		GO_OnBackPressed();
    private native void		GO_OnMessage();
	
	public void onCreate() 
    {
		Log.d(TAG, "S3EGO:onCreate");
		GO_OnCreate();
    }
	public void onDestroy()
    {
		Log.d(TAG, "S3EGO:onDestroy");
		GO_OnDestroy();
    }
	public void onStart()
    {
		Log.d(TAG, "S3EGO:onStart");
		GO_OnStart();
    }
	public void onStop()
    {
		Log.d(TAG, "S3EGO:onStop");
		GO_OnStop();
    }
	public void onPause()
    {
		Log.d(TAG, "S3EGO:onPause");
		GO_OnPause();
    }
	public void onResume()
    {
		Log.d(TAG, "S3EGO:onResume");
		GO_OnResume();
    }
	public void onBackPressed()
    {
		Log.d(TAG, "S3EGO:onBackPressed");
		GO_OnBackPressed();
    }

}
