// Stand-in for the Metaps ad exchanger: no ad network here, so no full-screen ad can be shown.
package com.metaps;

import android.app.Activity;

public class Exchanger {
	public static void start(Activity iActivity, String iAppCode, boolean iFlag) {
	}

	public static void showFullScreen(Activity iActivity, ExchangerListener iListener, boolean iFlag) {
		iListener.onShowNotPossible(iActivity, 0);
	}
}
