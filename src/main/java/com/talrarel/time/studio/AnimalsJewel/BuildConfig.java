package com.talrarel.time.studio.AnimalsJewel;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
