// Stands in for: the device's Settings.Secure.ANDROID_ID, which every Android device has and
// Robolectric leaves unset. Registered for every test in robolectric.properties: each starts FlowApp.
package device;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

@Implements(Settings.Secure.class)
public class DeviceSecureSettings extends ShadowSettings.ShadowSecure {
  public static final String ANDROID_ID = "5f1c2e3d4a6b7c8d";

  @Implementation
  protected static String getString(ContentResolver resolver, String name) {
    return orAndroidId(name, ShadowSettings.ShadowSecure.getString(resolver, name));
  }

  @Implementation
  protected static String getStringForUser(ContentResolver resolver, String name, int userHandle) {
    return orAndroidId(name, ShadowSettings.ShadowSecure.getStringForUser(resolver, name, userHandle));
  }

  private static String orAndroidId(String name, String value) {
    return value == null && Settings.Secure.ANDROID_ID.equals(name) ? ANDROID_ID : value;
  }
}
