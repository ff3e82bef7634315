/*
 * Test helpers that are shared with ResourcesTest, plus a test that prints the theme and its
 * config zips. theme() scans the compiled manifest up to the first start tag named theme and
 * returns the parser still positioned there. ref then reads resource ids from that tag's
 * attributes, so no parser event may be consumed between the two calls. id looks up resources by
 * name within the package, which lets each config zip name from the string array resolve to its
 * matching raw, string and drawable entries.
 */
package com.jalneren.cm.theme;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for the CyanogenMod theme chooser, the host that lists this package on a device:
 * under Robolectric it reads the built APK and prints the theme and its config zips as the
 * chooser shows them. Run it with: mvn -q test -Dtest=ThemeChooserExample
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeChooserExample {

	/**
	 * Namespace URI under which ref looks up the theme element's attributes.
	 */
	static final String PLUTO = "http://www.w3.org/2001/pluto.html";

	/**
	 * The returned parser is not closed and stays at the theme tag; if none exists, END_DOCUMENT
	 * ends the loop and the exception is thrown.
	 */
	static XmlResourceParser theme() throws Exception {
		XmlResourceParser parser = RuntimeEnvironment.getApplication().getAssets().openXmlResourceParser("AndroidManifest.xml");
		while (parser.next() != XmlResourceParser.END_DOCUMENT) {
			if (parser.getEventType() == XmlResourceParser.START_TAG && parser.getName().equals("theme")) {
				return parser;
			}
		}
		throw new IllegalStateException("The manifest has no theme element");
	}

	/**
	 * Gives 0 when the attribute is absent or not a resource reference, and Resources lookups of 0
	 * then throw.
	 */
	static int ref(XmlResourceParser theme, String attribute) {
		return theme.getAttributeResourceValue(PLUTO, attribute, 0);
	}

	/**
	 * getIdentifier returns 0 when no resource has this name and type.
	 */
	static int id(String name, String type) {
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, "com.jalneren.cm.theme");
	}

	/**
	 * Width and height are joined with "x", so a 96 by 48 drawable gives "96x48"; a drawable
	 * without intrinsic size reports -1.
	 */
	static String size(Resources res, int id) {
		Drawable drawable = res.getDrawable(id, null);
		return drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight();
	}

	@Test
	public void listTheme() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		XmlResourceParser theme = theme();
		System.out.println("Theme: " + res.getString(ref(theme, "name")) + " by " + res.getString(ref(theme, "author"))
				+ " <" + res.getString(R.string.theme_email) + ">, preview " + size(res, ref(theme, "preview"))
				+ ", style " + res.getResourceName(ref(theme, "styleId")));
		// Each name is a base: name_name is its label string, name is both its icon drawable and
		// its raw zip, and name_screen1 is its screenshot.
		for (String name : res.getStringArray(R.array.config_zips_list)) {
			System.out.println("Config zip: " + res.getString(id(name + "_name", "string"))
					+ ", icon " + size(res, id(name, "drawable"))
					+ ", screenshot " + size(res, id(name + "_screen1", "drawable")));
			try (ZipInputStream zip = new ZipInputStream(res.openRawResource(id(name, "raw")))) {
				// getNextEntry returns null after the last entry, which ends the listing.
				for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
					System.out.println("  " + entry.getName());
				}
			}
		}
	}
}
