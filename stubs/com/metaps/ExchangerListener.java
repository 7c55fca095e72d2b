// Stand-in for the Metaps exchanger's full-screen ad callbacks.
package com.metaps;

import android.app.Activity;

public interface ExchangerListener {
	void onShow(Activity activity);

	void onDismiss(Activity activity, int how);

	void onStartWaiting(Activity activity);

	void onShowNotPossible(Activity activity, int notice);
}
