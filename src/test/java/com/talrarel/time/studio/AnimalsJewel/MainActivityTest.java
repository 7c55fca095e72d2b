/*
 * Robolectric tests of MainActivity, checked through its window, its root layout, started intents
 * and the "Unity" log tag, where UnityPlayer.UnitySendMessage writes each game message as
 * object.method(parameter). Field initialisers build a set-up activity, so each test starts from a
 * created, started and resumed instance. Banner changes are posted to the main looper, so tests
 * idle it before counting children.
 */
package com.talrarel.time.studio.AnimalsJewel;

import static android.view.WindowManager.LayoutParams.*;
import static android.widget.RelativeLayout.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.*;
import android.widget.RelativeLayout;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new test instance per test method, so each test gets its own activity.
	 */
	private ActivityController<MainActivity> mController = Robolectric.buildActivity(MainActivity.class).setup();
	private MainActivity mActivity = mController.get();
	private RelativeLayout mRootLayout = mActivity.findViewById(R.id.RootLayout);

	private static String LastUnityMessage() {
		List<ShadowLog.LogItem> aLogs = ShadowLog.getLogsForTag("Unity");
		// Throws when nothing is logged under "Unity"; otherwise returns the newest message.
		return aLogs.get(aLogs.size() - 1).msg;
	}

	@Test
	public void StartAndEnd() {
		assertSame(mActivity.GetUnityPlayer().getView(), mRootLayout.getChildAt(0));
		assertEquals("Native.OnCreateActivity()", LastUnityMessage());
		assertTrue(mActivity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		int aFlags = FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON;
		// Masking with both bits checks that each is set, whatever other flags are present.
		assertEquals(aFlags, mActivity.getWindow().getAttributes().flags & aFlags);
		MainActivity.UnitySendMessage("OnTest", "1");
		assertEquals("Native.OnTest(1)", LastUnityMessage());
		mController.destroy();
		assertEquals("Native.OnDestroyActivity()", LastUnityMessage());
	}

	@Test
	public void StorePage() {
		String aPage = "details?id=com.talrarel.time.studio.AnimalsJewel";
		assertEquals("http://play.google.com/store/apps/" + aPage, mActivity.GetApplicationURL());
		mActivity.OpenReviews();
		Intent aIntent = Shadows.shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, aIntent.getAction());
		assertEquals("market://" + aPage, aIntent.getDataString());
		// assertEquals needs FLAG_ACTIVITY_NEW_TASK to be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, aIntent.getFlags());
	}

	@Test
	public void Banner() {
		mActivity.InitializeAdView();
		// Two calls in a row must still add only one banner.
		mActivity.InitializeAdView();
		assertEquals(1, mRootLayout.getChildCount());
		// Before idling the count stays 1, since the banner is added by posted work.
		ShadowLooper.idleMainLooper();
		assertEquals(2, mRootLayout.getChildCount());
		View aBanner = mRootLayout.getChildAt(1);
		int[] aRules = ((LayoutParams) aBanner.getLayoutParams()).getRules();
		assertEquals(TRUE, aRules[ALIGN_PARENT_TOP]);
		assertEquals(TRUE, aRules[ALIGN_PARENT_RIGHT]);
		mActivity.TerminateAdView();
		mActivity.TerminateAdView();
		ShadowLooper.idleMainLooper();
		assertEquals(1, mRootLayout.getChildCount());
		mActivity.InitializeAdView();
		ShadowLooper.idleMainLooper();
		assertEquals(2, mRootLayout.getChildCount());
		// Initialising again builds a new banner rather than reusing the removed one.
		assertNotSame(aBanner, mRootLayout.getChildAt(1));
		mController.destroy();
		assertEquals(1, mRootLayout.getChildCount());
		assertNull(MainActivity.sInstance);
	}

	@Test
	public void FullScreenAds() {
		mActivity.ShowFullScreenAds();
		// Exchanger.showFullScreen calls onShowNotPossible at once, so no idling is needed here.
		assertEquals("Native.OnFinishFullScreenAds()", LastUnityMessage());
	}
}
