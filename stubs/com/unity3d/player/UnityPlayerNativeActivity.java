// Stand-in for the Unity player's native activity, which is part of the engine and is not rebuilt
// here. It is a plain Activity, not a NativeActivity, which would load the engine's native library:
// it takes the player made in onCreate, and with it UnityPlayer.currentActivity, from the stand-in
// UnityPlayerActivity.
package com.unity3d.player;

public class UnityPlayerNativeActivity extends UnityPlayerActivity {
}
