/*
 * Robolectric tests that check the app's generated resource ids against what the platform actually
 * resolves: manifest label, icons and theme, the splash-screen theme attributes, dev-server
 * settings, and that every R field maps to a resource that exists and opens. Each test reads
 * through the same application context and its Resources.
 */
package com.miroren.holismobile;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  /**
   * Both fields are set for each test instance from the application Robolectric builds, so no
   * state carries between tests.
   */
  private final Context app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void appHasItsLabelIconsAndTheme() throws Exception {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    // From API 26 aapt points the round icon at the adaptive one, so read the manifest's own value.
    XmlResourceParser manifest = app.getAssets().openXmlResourceParser("AndroidManifest.xml");
    // The parser is moved forward to the first tag named application; its attributes are only
    // readable while the parser sits on that start tag.
    while (!"application".equals(manifest.getName())) {
      manifest.next();
    }
    assertEquals(R.mipmap.ic_launcher_round,
        manifest.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "roundIcon", 0));
    assertEquals(R.style.AppTheme, info.theme);
    TypedArray theme = app.obtainStyledAttributes(info.theme, new int[] {android.R.attr.colorPrimary});
    // Index 0 matches the single attribute requested; 0 comes back if the theme leaves
    // colorPrimary unset.
    assertEquals(R.color.colorPrimary, theme.getResourceId(0, 0));
  }

  @Test
  public void splashScreenHasItsBackgroundLogoAndResizeMode() {
    TypedArray splash = app.obtainStyledAttributes(R.style.Theme_App_SplashScreen, new int[] {
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    assertEquals(R.color.splashscreen_background, splash.getResourceId(0, 0));
    assertEquals(R.drawable.splashscreen_logo, splash.getResourceId(1, 0));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
  }

  @Test
  public void devServerAddressIsThisMachine() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void everyImageAndFontOpens() throws Exception {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class, R.raw.class}) {
      for (Field field : type.getFields()) {
        // Fields are static, so getInt takes null; opening and closing the stream proves the file
        // is packaged.
        res.openRawResource(field.getInt(null)).close();
      }
    }
  }

  @Test
  public void everyFieldOfRNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // For example, R.mipmap.ic_launcher must resolve to type "mipmap" and entry "ic_launcher".
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
      }
    }
  }
}
