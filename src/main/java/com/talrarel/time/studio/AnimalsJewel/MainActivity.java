/*
 * Hosts the Unity player view in a full-screen layout, starts the Exchanger ad SDK, and passes
 * events to Unity by messaging a Unity object. Methods called from Unity show full-screen ads, add
 * or remove a banner, and open store pages built from this class's package name. The static
 * sInstance is set in onCreate and cleared in onDestroy. The banner runnables do nothing while it
 * is null. They check mAdView, so repeated add or remove calls do nothing.
 */
package com.talrarel.time.studio.AnimalsJewel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.metaps.Exchanger;
import com.metaps.ExchangerListener;
import com.talrarel.time.studio.EL.Unity.UnityPurchaseActivity;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends UnityPurchaseActivity {

	//public methods
	public static void UnitySendMessage(String iFunction) {
		// Sends an empty string as the parameter, for Unity handlers that need none.
		UnitySendMessage(iFunction, "");
	}

	public static void UnitySendMessage(String iFunction, String iParameter) {
		UnityPlayer.UnitySendMessage(UNITY_NATIVE_OBJECT_NAME, iFunction, iParameter);
	}

	//public static fields
	public static MainActivity sInstance = null;

	//constructor
	public MainActivity() {
		super(
			false,
			true,
			true,
			PUBLIC_KEY
		);
	}

	//overridden methods
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set first so the banner runnables, which require a non-null sInstance, work once Unity
		// starts calling in.
		sInstance = this;
		
		SetupActivity();
		setContentView(R.layout.main);
		
		RelativeLayout aRootLayout = findViewById(R.id.RootLayout);
		RelativeLayout.LayoutParams aLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, 
					RelativeLayout.LayoutParams.FILL_PARENT
		);
		// The Unity view goes in first, so a banner added later is drawn above it, since
		// RelativeLayout draws later children on top.
		aRootLayout.addView(this.GetUnityPlayer().getView(), aLayoutParams);
		
		Exchanger.start(MainActivity.this, METAPS_APP_CODE, false);
		// Sent last, after the view and ad SDK are set up, so Unity can call back into a fully
		// prepared activity.
		UnitySendMessage("OnCreateActivity");	
	}
	
	@Override
	public void onDestroy() {
		// Told to Unity before any teardown, while the activity and its views still exist.
		UnitySendMessage("OnDestroyActivity");
		// Removes and destroys the banner, then lets go of this activity unless a newer one took
		// its place.
		TerminateAdView(true);
		if (sInstance == this) {
			sInstance = null;
		}
		super.onDestroy();
	}
	
	//private methods
	private String GetApplicationPackage() {
		// Drops the last dot-separated part, the class name, so
		// "com.talrarel.time.studio.AnimalsJewel.MainActivity" gives
		// "com.talrarel.time.studio.AnimalsJewel". A class with no package gives "".
		String[] aPackageParts = MainActivity.class.getName().split("\\.");
		String aPackageName = "";
		// Stops before the last part, and the inner check adds a dot after every part except the
		// final one kept, so no trailing dot appears.
		for (int aIndex = 0; aIndex < aPackageParts.length - 1; aIndex++) {
			aPackageName += aPackageParts[aIndex];
			if (aIndex != aPackageParts.length - 2) {
				aPackageName += ".";
			}
		}
		return aPackageName;
	}
	
	//public methods
	public String GetApplicationURL() {
		// For example, the web store URL followed by "com.talrarel.time.studio.AnimalsJewel".
		return APPLICATION_URL + GetApplicationPackage();
	}
	
	public void OpenReviews() {
		Uri aUri = Uri.parse(MARKET_URL + GetApplicationPackage());
		Intent aMarketIntent = new Intent(Intent.ACTION_VIEW, aUri);
		// Needed when the activity is started from a non-activity context; also keeps the store in
		// its own task.
		aMarketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		startActivity(aMarketIntent);
	}

	/**
	 * Created when the activity is constructed, so it is bound to the main thread; posted
	 * runnables touch views there even when Unity calls from another thread.
	 */
	private Handler mMainThreadHandler = new Handler();
	private AdView mAdView = null;

	public void InitializeAdView() {
		InitializeAdView(false);
	}

	private void InitializeAdView(boolean iIsImmediate) {
		Runnable aRunnable = new Runnable() {
			@Override
			public void run() {
				// The mAdView check keeps at most one banner; a second request while one exists is
				// ignored.
				if (sInstance != null && mAdView == null) {
					RelativeLayout aRootLayout = findViewById(R.id.RootLayout);
					RelativeLayout.LayoutParams aLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, 
						RelativeLayout.LayoutParams.WRAP_CONTENT
					);
					// Together these pin the banner to the top-right corner over the Unity view.
					aLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					aLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					
					mAdView = new AdView(sInstance, AdSize.BANNER, ADMOB_PUBLISHER_ID);
					aRootLayout.addView(mAdView, aLayoutParams);
					
					mAdView.loadAd(new AdRequest());
				}
			}
		};

		if (iIsImmediate) {
			aRunnable.run();
		} else {
			mMainThreadHandler.post(aRunnable);
		}
	}

	public void TerminateAdView() {
		TerminateAdView(false);
	}

	/**
	 * onDestroy passes true so the banner is removed and destroyed synchronously, before
	 * super.onDestroy runs.
	 */
	private void TerminateAdView(boolean iIsImmediate) {
		Runnable aRunnable = new Runnable() {
			@Override
			public void run() {
				if (sInstance != null && mAdView != null) {
					RelativeLayout aRootLayout = findViewById(R.id.RootLayout);
					aRootLayout.removeView(mAdView);
					mAdView.destroy();
					// Cleared so a later InitializeAdView call can create a fresh banner.
					mAdView = null;
				}
			}
		};

		if (iIsImmediate) {
			aRunnable.run();
		} else {
			mMainThreadHandler.post(aRunnable);
		}
	}

	public void ShowFullScreenAds() {
		// Dismissal and failure to show both send the same finish message, so Unity waits on a
		// single event; onShow and onStartWaiting send nothing.
		ExchangerListener aListener = new ExchangerListener() {
			@Override
			public void onShow(Activity activity) {
			}
			
			@Override
			public void onDismiss(Activity activity, int how) {
				Finish();
			}

			@Override
			public void onStartWaiting(Activity activity) {
			}
			
			@Override
			public void onShowNotPossible(Activity activity, int notice) {
				Finish();
			}
			
			private void Finish() {
				UnitySendMessage("OnFinishFullScreenAds");
			}
		};
		
		Exchanger.showFullScreen(MainActivity.this, aListener, false);
	}
	
	//private constants
	private static final String APPLICATION_URL = "http://play.google.com/store/apps/details?id=";
	private static final String MARKET_URL = "market://details?id=";
	private static final String PUBLIC_KEY = "YOUR_LICENSE_PUBLIC_KEY";
	private static final String UNITY_NATIVE_OBJECT_NAME = "Native";
	private static final String ADMOB_PUBLISHER_ID = "YOUR_ADMOB_PUBLISHER_ID";
	private static final String METAPS_APP_CODE = "YOUR_METAPS_APP_CODE";
}
