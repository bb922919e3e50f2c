// Stand-in for the Unity player, which is an engine and is not rebuilt here. It holds only what
// the project uses; a game's Unity build brings the real class.
package com.unity3d.player;

import android.app.Activity;

/**
 * A plain class in this stub, while Unity's UnityPlayer is a FrameLayout view.
 */
public class UnityPlayer {
	/** The activity the player was last made for. */
	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		currentActivity = activity;
	}
}
