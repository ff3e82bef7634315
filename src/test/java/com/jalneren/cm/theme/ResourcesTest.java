package com.jalneren.cm.theme;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void everyIdOfRResolvesToItsOwnTypeAndName() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int count = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				assertEquals("com.jalneren.cm.theme:" + type.getSimpleName() + "/" + field.getName(),
						res.getResourceName(field.getInt(null)));
				count++;
			}
		}
		assertEquals(12, count);
	}
}
