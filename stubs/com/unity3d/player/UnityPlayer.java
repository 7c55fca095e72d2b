// Stand-in for the Unity engine's player: a plain view; messages to the game are logged under "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public static void UnitySendMessage(String iObject, String iMethod, String iParameter) {
		Log.i("Unity", iObject + "." + iMethod + "(" + iParameter + ")");
	}

	public UnityPlayer(Activity iActivity) {
		super(iActivity);
	}

	public View getView() {
		return this;
	}

	public void quit() {
	}
}
