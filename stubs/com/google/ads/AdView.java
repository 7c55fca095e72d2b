// Stand-in for the AdMob banner SDK's view: no network here, so no ad is loaded.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity iActivity, AdSize iAdSize, String iPublisherId) {
		super(iActivity);
	}

	public void loadAd(AdRequest iAdRequest) {
	}

	public void destroy() {
	}
}
