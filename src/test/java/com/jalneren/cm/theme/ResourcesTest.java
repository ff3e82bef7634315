/*
 * Robolectric tests check that the package's generated resources match what its theme element and
 * config-zip list declare. One test walks every nested class of R by reflection and checks each id
 * against its type and field name. The other two read values through the ThemeChooserExample
 * helpers: the theme element's attributes, and each config zip's raw, string and drawable
 * resources, which are found by name.
 */
package com.jalneren.cm.theme;

import static com.jalneren.cm.theme.ThemeChooserExample.id;
import static com.jalneren.cm.theme.ThemeChooserExample.ref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import java.util.zip.ZipInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void everyIdOfRResolvesToItsOwnTypeAndName() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// getClasses returns R's public nested classes such as R.string, whose simple name is the
		// resource type; getInt(null) works because their fields are static.
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				assertEquals("com.jalneren.cm.theme:" + type.getSimpleName() + "/" + field.getName(),
						res.getResourceName(field.getInt(null)));
			}
		}
	}

	@Test
	public void themeElementNamesThePackagesResources() throws Exception {
		XmlResourceParser theme = ThemeChooserExample.theme();
		assertEquals(R.string.theme_name, ref(theme, "name"));
		assertEquals(R.string.theme_author, ref(theme, "author"));
		assertEquals(R.drawable.theme_preview, ref(theme, "preview"));
		assertEquals(R.style.AppTheme, ref(theme, "styleId"));
		// The name and author strings joined by " by " must give exactly this text, so editing
		// either string resource breaks the test.
		assertEquals("CM Theme by Jalneren", RuntimeEnvironment.getApplication().getString(ref(theme, "name"))
				+ " by " + RuntimeEnvironment.getApplication().getString(ref(theme, "author")));
	}

	@Test
	public void eachConfigZipHasItsZipLabelIconAndScreenshot() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		String[] names = res.getStringArray(R.array.config_zips_list);
		// Exactly one name is expected, which is why the loop below can compare its _name string
		// with the single colorednavbar_name id.
		assertEquals(1, names.length);
		for (String name : names) {
			try (ZipInputStream zip = new ZipInputStream(res.openRawResource(id(name, "raw")))) {
				// A non-null first entry shows the raw resource is a readable zip with at least
				// one entry; try-with-resources closes the stream.
				assertNotNull(zip.getNextEntry());
			}
			assertEquals(R.string.colorednavbar_name, id(name + "_name", "string"));
			assertNotNull(res.getDrawable(id(name, "drawable"), null));
			assertNotNull(res.getDrawable(id(name + "_screen1", "drawable"), null));
		}
	}
}
