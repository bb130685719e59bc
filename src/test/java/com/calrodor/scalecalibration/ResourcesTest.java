/*
 * Robolectric tests that load the app's resources and check them against the generated R class:
 * resource ids map back to their type and entry names, the application info and splash theme point
 * at the expected resources, and the configured values, drawables and raw files can be read.
 */
package com.calrodor.scalecalibration;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdOfRNamesItsResource() throws Exception {
    // The nested classes of R are its resource types, so each class's simple name must equal the
    // type name that Resources reports for every id it holds.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // R field names use underscores where resource names have dots, so an entry named
        // Theme.App.SplashScreen is compared as Theme_App_SplashScreen.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void applicationTakesRsLabelIconsAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void values() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void splashThemeExtendsAppTheme() {
    // The returned TypedArray keeps the order of the requested attributes, so the indexes 0 to 3
    // below match them one for one. An unset attribute yields the default 0 and fails its check.
    TypedArray theme = new ContextThemeWrapper(app, R.style.Theme_App_SplashScreen).obtainStyledAttributes(new int[] {
        android.R.attr.windowBackground, android.R.attr.colorPrimary,
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    assertEquals(R.color.appBackground, theme.getResourceId(0, 0));
    assertEquals(R.color.colorPrimary, theme.getResourceId(1, 0));
    assertEquals(R.color.splashscreen_background, theme.getResourceId(2, 0));
    assertEquals(R.drawable.splashscreen_logo, theme.getResourceId(3, 0));
  }

  @Test
  public void artAndFontsOpen() throws Exception {
    // Loading a drawable throws if it cannot be decoded, so these calls pass without any
    // assertion.
    res.getDrawable(R.drawable.splashscreen_logo, null);
    res.getDrawable(R.mipmap.ic_launcher_round, null);
    assertEquals('<', res.openRawResource(R.raw.keep).read());
    DataInputStream font = new DataInputStream(res.openRawResource(
        R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_fontawesome5_brands));
    // The font's first four bytes are read as one big-endian int and must equal this header value.
    assertEquals(0x00010000, font.readInt());
  }
}
