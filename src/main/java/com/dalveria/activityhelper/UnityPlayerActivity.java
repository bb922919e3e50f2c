/*
 * Subclasses Unity's player activity so that lifecycle events reach the proxy classes registered
 * in the manifest. Each override first lets the Unity superclass handle the event, then forwards
 * it through the single Activity_Helper created in onCreate. Callbacks with arguments go through a
 * typed dispatch method, and those without go by name through invokeZeroParameterMethod.
 */
package com.dalveria.activityhelper;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

public class UnityPlayerActivity extends com.unity3d.player.UnityPlayerActivity {
	/**
	 * Created once per activity in onCreate; every later forwarding callback depends on it.
	 */
	private Activity_Helper helper;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Call parent onActivityResult.
		super.onActivityResult(requestCode, resultCode, data);

		helper.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	helper.invokeZeroParameterMethod("onBackPressed");
    }
    
    @Override
    public void onConfigurationChanged (Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
		
		helper.onConfigurationChanged(newConfig);
    }
    
    /**
     * The helper is built after super.onCreate and reads UnityPlayer.currentActivity to find the
     * package meta-data; a setup failure is logged under the same NATIVE tag the helper uses.
     */
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	try
    	{
    		helper = new Activity_Helper();
    		helper.onCreate(savedInstanceState);
    	}
    	catch (Exception e) { 
    		Log.i("NATIVE", "Failed to create proxyHelper: " + e.getMessage()); 
    	}
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	helper.invokeZeroParameterMethod("onDestroy");
    }
    
    /**
     * Key events go only to the Unity superclass, whose result is returned unchanged; the helper's
     * onKeyDown and onKeyUp are not called from here.
     */
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
    	return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onKeyMultiple (int keyCode, int repeatCount, KeyEvent event) {
    	return super.onKeyMultiple(keyCode, repeatCount, event);
    }
    
    @Override
    public boolean onKeyUp (int keyCode, KeyEvent event) {
    	return super.onKeyUp(keyCode, event);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so a proxy reading it in its
        // onNewIntent sees the same intent it was passed.
        setIntent(intent);
    	
    	helper.onNewIntent(intent);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
		helper.invokeZeroParameterMethod("onPause");
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	helper.invokeZeroParameterMethod("onRestart");
    }
    
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	
    	helper.onRestoreInstanceState(savedInstanceState);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	helper.invokeZeroParameterMethod("onResume");
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	
    	helper.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
		
    	helper.invokeZeroParameterMethod("onStart");
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	helper.invokeZeroParameterMethod("onStop");
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	
    	helper.onWindowFocusChanged(hasFocus);
    }
}
