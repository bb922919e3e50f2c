// Stand-in for the Unity player's activity, which is part of the engine and is not rebuilt here.
// It makes the player in onCreate, so that UnityPlayer.currentActivity is set for its subclasses.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
	protected UnityPlayer mUnityPlayer;

	/**
	 * Only onCreate is overridden here, while Unity's activity also hands pause, resume and other
	 * callbacks on to its player.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
	}
}
