// Stand-in for the AdMob banner SDK's ad sizes.
package com.google.ads;

public enum AdSize {
	BANNER
}
