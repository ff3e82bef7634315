package com.jalneren.cm.theme;

import android.content.Context;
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
 * under Robolectric it reads the built APK's manifest and resources and prints the theme as
 * the chooser shows it. Run it with: mvn -q test -Dtest=ThemeChooserExample
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeChooserExample {

	static final String PLUTO = "http://www.w3.org/2001/pluto.html";

	/** The manifest's theme element, as the chooser finds it. */
	static XmlResourceParser theme(Context context) throws Exception {
		XmlResourceParser parser = context.getAssets().openXmlResourceParser("AndroidManifest.xml");
		while (parser.next() != XmlResourceParser.END_DOCUMENT) {
			if (parser.getEventType() == XmlResourceParser.START_TAG && parser.getName().equals("theme")) {
				return parser;
			}
		}
		throw new IllegalStateException("The manifest has no theme element");
	}

	static String size(Drawable drawable) {
		return drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight();
	}

	@Test
	public void listTheme() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Resources res = context.getResources();
		XmlResourceParser theme = theme(context);
		System.out.println("Theme:   " + res.getString(theme.getAttributeResourceValue(PLUTO, "name", 0)));
		System.out.println("Author:  " + res.getString(theme.getAttributeResourceValue(PLUTO, "author", 0))
				+ " <" + res.getString(R.string.theme_email) + ">");
		System.out.println("Preview: " + size(res.getDrawable(theme.getAttributeResourceValue(PLUTO, "preview", 0), null)));
		System.out.println("Style:   " + res.getResourceName(theme.getAttributeResourceValue(PLUTO, "styleId", 0)));
	}
}
