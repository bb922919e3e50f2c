/*
 * Fans Android activity callbacks out, by reflection, to plugin classes named in the app's
 * manifest meta-data. onCreate reads the package's meta-data. For each entry whose string value
 * equals "Activity_Helper" (ignoring case), it loads the class named by the key, builds one
 * instance with its no-argument constructor and stores class and instance at the same position in
 * two parallel lists. Every other method walks those lists together, looks up a public method with
 * a fixed name and parameter types on each class, and invokes it on the matching instance.
 * Failures are caught per class, so a missing method or exception in one plugin does not stop the
 * rest. onCreate must run before any other method, since it creates the lists.
 */
package com.dalveria.activityhelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Activity_Helper {
	/**
	 * Meta-data value that marks an entry as a proxy registration; it is compared
	 * case-insensitively, so "activity_helper" also matches.
	 */
	public static final String metaDataValue = "Activity_Helper";
	/**
	 * Registered proxy classes; element i always pairs with element i of classInstances, because
	 * an instance is added before its class and a failed construction adds neither.
	 */
	private List _proxyClasses;
	private List<Object> classInstances;
	/**
	 * Position shared by every dispatch loop: each loop resets it to -1 and increments it before
	 * use, so the first proxy is read at position 0.
	 */
	int index = -1;
	protected static final String TAG ="NATIVE"; 
	
	/**
	 * Calls a public no-argument method of the given name on every proxy; the activity uses this
	 * for lifecycle callbacks such as onPause. getMethod also finds inherited public methods, and
	 * a proxy lacking the method only logs the NoSuchMethodException and is skipped.
	 */
	protected void invokeZeroParameterMethod(String method)
	{
		index = -1;
		Log.d(TAG, "proxy classes size: " + _proxyClasses.size());
		for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
			try
			{
				Log.d(TAG, "x " + proxyClass.getName());
				Method m = proxyClass.getMethod(method, new Class<?>[] {});
				Log.d(TAG, "y " + m.getName());
				m.invoke(classInstances.get(index), new Object[] {});
				Log.d(TAG, "z");
			}
			catch (Exception e) { 
				Log.d(TAG, "exception " + e.toString());
			}
		}
	}
	
	/**
	 * Hands the UnityPlayer to each proxy that declares a public
	 * maintainUnityPlayerState(UnityPlayer); any failure is silently ignored.
	 */
	public void maintainUnityPlayerState(UnityPlayer mUnityPlayer) {
		index = -1;
		for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
			try
			{
				Method onMaintainUnityState = proxyClass.getMethod("maintainUnityPlayerState", new Class[] { UnityPlayer.class });
				onMaintainUnityState.invoke(classInstances.get(index), new Object[] { mUnityPlayer });
			}
			catch (Exception e) { }
		}
	}
	
	/**
	 * Forwards activity results; the ints are boxed to Integer for invoke and unboxed again to
	 * match the int.class parameters.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		index = -1;
		for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
			try
			{
				Method onActivityResult = proxyClass.getMethod("onActivityResult", new Class[] { int.class, int.class, Intent.class });
				onActivityResult.invoke(classInstances.get(index), new Object[] { requestCode, resultCode, data });
			}
			catch (Exception e) { }
		}
	}
	
	public void onConfigurationChanged (Configuration newConfig) {
		index = -1;
        for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
			try
			{
				Method onConfigurationChanged = proxyClass.getMethod("onConfigurationChanged", new Class[] { Configuration.class });
				onConfigurationChanged.invoke(classInstances.get(index), new Object[] { newConfig });
			}
			catch (Exception e) { }
        }
    }
	
	/**
	 * Builds the proxy lists and then starts each proxy; this must be the first call on a new
	 * helper.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		try {
			Log.d(TAG, "1");
			Context context = UnityPlayer.currentActivity;
			// The lists are created before the meta-data lookup, so if that lookup throws, the
			// loops below run over empty lists rather than null ones.
			_proxyClasses = new ArrayList();
			classInstances = new ArrayList();
			ApplicationInfo app = context.getPackageManager().getApplicationInfo(UnityPlayer.currentActivity.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares none; keySet() then throws a
			// NullPointerException, which is caught below and leaves no proxies registered.
			Bundle bundle = app.metaData;
			Log.d(TAG, "2");
			for (Iterator<String> iterator = bundle.keySet().iterator(); iterator.hasNext();) {
				Log.d(TAG, "3");
				String key = iterator.next();
				try
				{
					// ignore entries whose value isn't a string
					Object objValue = bundle.get(key);
					if (objValue instanceof String == false)
						continue;
					
					Log.d(TAG, "4");
					
					String value = (String) objValue;
					// Example: a key "com.example.Plugin" with value "ACTIVITY_HELPER" registers
					// com.example.Plugin, so the key must be a fully qualified class name.
					if (value.equalsIgnoreCase(metaDataValue))
					{
						try
						{
							Log.d(TAG, "5 " + key);
	                        Class proxyClass = Class.forName(key);
	                        
	                        Log.d(TAG, "6 " + proxyClass.getName());
	                        // newInstance needs an accessible no-argument constructor; if it
	                        // throws, the outer catch skips this key and neither list grows.
	                        classInstances.add(proxyClass.newInstance());
	                        _proxyClasses.add(proxyClass);
	                        Log.d(TAG, "7");
	                        Log.i(TAG, "found Activity proxy class: " + proxyClass);
						}
						catch (ClassNotFoundException e) {
	                        Log.e(TAG, "no proxy class found for " + key);
	                    }
					}
				}
				catch (Exception e) {
                }
			}
		} catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
        }
		
		// Every proxy gets setInstance before any proxy gets onCreate, so each one already holds
		// its instance when onCreate runs; the instance is passed to itself as the Object
		// argument.
		index = -1;
		for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
			 try
             {
                    Log.d(TAG, "setInstance 1");
                    Method setInstanceMethod = proxyClass.getMethod("setInstance", new Class[] { Object.class });
                    Log.d(TAG, "setInstance 2");
                    setInstanceMethod.invoke(classInstances.get(index), new Object[] { classInstances.get(index) });
                    Log.d(TAG, "setInstance 3");
             }
             catch (Exception e) {
            	 Log.d(TAG, "on create exception: " + e.toString());
             }
		}
		
		index = -1;
		for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
			 try
             {
                    Log.d(TAG, "on create 1");
                    Method onCreateMethod = proxyClass.getMethod("onCreate", new Class[] { Bundle.class });
                    Log.d(TAG, "on create 2");
                    onCreateMethod.invoke(classInstances.get(index), new Object[] { savedInstanceState });
                    Log.d(TAG, "on create 3");
             }
             catch (Exception e) {
            	 Log.d(TAG, "on create exception: " + e.toString());
             }
		}
    }
	
	/**
	 * Key callbacks only notify the proxies; no result comes back to the caller.
	 */
	public void onKeyDown(int keyCode, KeyEvent event) {
		index = -1;
		for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
			try
			{
				Method onKeyDown = proxyClass.getMethod("onKeyDown", new Class[] { int.class, KeyEvent.class });
				onKeyDown.invoke(classInstances.get(index), new Object[] { keyCode, event });
			}
			catch (Exception e) { }
		}
	}
	
	public void onKeyUp(int keyCode, KeyEvent event) {
		index = -1;
		for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
			try
			{
				Method onKeyUp = proxyClass.getMethod("onKeyUp", new Class[] { int.class, KeyEvent.class });
				onKeyUp.invoke(classInstances.get(index), new Object[] { keyCode, event });
			}
			catch (Exception e) { }
		}
	}
	
	/**
	 * The remaining lifecycle and state methods follow the same pattern with their own signatures;
	 * the Bundle passed on is the activity's own, so proxies can read or write entries in it.
	 */
	protected void onNewIntent(Intent intent) {
		index = -1;
        for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
			 try
             {
                    Method onNewIntentMethod = proxyClass.getMethod("onNewIntent", new Class[] { Intent.class });
                    onNewIntentMethod.invoke(classInstances.get(index), new Object[] { intent });
             }
             catch (Exception e) { }
        }
    }
	
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		index = -1;
        for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
        	try
            {
                   Method onRestoreInstanceStateMethod = proxyClass.getMethod("onRestoreInstanceState", new Class[] { Bundle.class });
                   onRestoreInstanceStateMethod.invoke(classInstances.get(index), new Object[] { savedInstanceState });
            }
            catch (Exception e) { }
        }
   }
	
	public void onSaveInstanceState(Bundle outState) {
		index = -1;
        for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
        	try
            {
                   Method onSaveInstanceStateMethod = proxyClass.getMethod("onSaveInstanceState", new Class[] { Bundle.class });
                   onSaveInstanceStateMethod.invoke(classInstances.get(index), new Object[] { outState });
            }
            catch (Exception e) { }
        }
   }
	
	public void onWindowFocusChanged(boolean hasFocus) {
		index = -1;
        for (Iterator iterator = _proxyClasses.iterator(); iterator.hasNext();) {
			index++;
			Class<?> proxyClass = (Class<?>) iterator.next();
        	try
            {
                   // Boolean.TYPE is the primitive boolean class, so only a proxy method declared
                   // with a boolean parameter matches, not one taking Boolean.
                   Method onWindowFocusChangedMethod = proxyClass.getMethod("onWindowFocusChanged", new Class[] { Boolean.TYPE });
                   onWindowFocusChangedMethod.invoke(classInstances.get(index), new Object[] { hasFocus });
            }
            catch (Exception e) { }
        }
    }
}
