package com.jalneren.cm.theme;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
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

	@Test
	public void themeElementNamesThePackagesResources() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		XmlResourceParser theme = ThemeChooserExample.theme(RuntimeEnvironment.getApplication());
		String pluto = ThemeChooserExample.PLUTO;
		assertEquals(R.string.theme_name, theme.getAttributeResourceValue(pluto, "name", 0));
		assertEquals(R.string.theme_author, theme.getAttributeResourceValue(pluto, "author", 0));
		assertEquals(R.drawable.theme_preview, theme.getAttributeResourceValue(pluto, "preview", 0));
		assertEquals(R.style.AppTheme, theme.getAttributeResourceValue(pluto, "styleId", 0));
		assertEquals("CM Theme", res.getString(R.string.theme_name));
		assertEquals("Jalneren", res.getString(R.string.theme_author));
	}
}
