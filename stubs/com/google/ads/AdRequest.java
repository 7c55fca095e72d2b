// Stand-in for the AdMob banner SDK's ad request.
package com.google.ads;

public class AdRequest {
}
