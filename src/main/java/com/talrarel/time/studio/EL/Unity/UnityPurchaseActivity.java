package com.talrarel.time.studio.EL.Unity;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class UnityPurchaseActivity extends Activity {

	//constructor
	public UnityPurchaseActivity(boolean iIsTitleBarShown, boolean iIsFullScreen, boolean iIsScreenKeptOn, String iPublicKey) {
		mIsTitleBarShown = iIsTitleBarShown;
		mIsFullScreen = iIsFullScreen;
		mIsScreenKeptOn = iIsScreenKeptOn;
		mPublicKey = iPublicKey;
	}

	//overridden methods
	@Override
	public void onDestroy() {
		mUnityPlayer.quit();
		super.onDestroy();
	}

	//protected methods
	// Called after super.onCreate() and before setContentView(), while window features may still be requested.
	protected void SetupActivity() {
		if (!mIsTitleBarShown) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		if (mIsFullScreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (mIsScreenKeptOn) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		mUnityPlayer = new UnityPlayer(this);
	}

	//public methods
	public UnityPlayer GetUnityPlayer() {
		return mUnityPlayer;
	}

	//private fields
	private final boolean mIsTitleBarShown;
	private final boolean mIsFullScreen;
	private final boolean mIsScreenKeptOn;
	// The licence public key that purchases are checked with.
	private final String mPublicKey;
	private UnityPlayer mUnityPlayer = null;
}
