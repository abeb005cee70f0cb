/*
 * Checks that the splash screen shows an image and starts nothing at first, then, after a real
 * wait past three seconds, has started DynamicAppWall and is finishing.
 */
package com.cyvevel.cricket.game.freedownload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void splashOpensTheAppWallAfterThreeSeconds() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// A real 3.5 second sleep covers the three second delay with half a second to spare.
		Thread.sleep(3500);
		assertEquals(DynamicAppWall.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
