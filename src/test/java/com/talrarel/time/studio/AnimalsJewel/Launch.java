package com.talrarel.time.studio.AnimalsJewel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: Android's part only, MainActivity created, started, resumed, then destroyed.
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void Start() {
		Robolectric.buildActivity(MainActivity.class).setup().destroy();
	}
}
