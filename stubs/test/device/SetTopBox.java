// Stands in for: a ZTE set-top box, the device of the app's STB build (this tree is the OTT build:
// getDeviceType() answers STATIONARY). On a start whose script has the line `device stb`, the app's
// device type is STB, Build.MANUFACTURER is "ZTE" (FlowApp loads the ZTE module) and the vendor's
// device-info service answers the box's MAC, serial number and chip id. As a Robolectric plugin it sets
// the manufacturer before the Application starts; StartApp names it among its shadows and starts the
// vendor service.
package device;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.ComponentName;
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;
import tv.ztear.platform.device.DeviceInfoInterface;

@Implements(className = SetTopBox.UTILS, isInAndroidSdk = false)
public class SetTopBox implements TestEnvironmentLifecyclePlugin {
  static final String UTILS = "ar.com.valrorel.androidtv.base.utils.UtilsKt";
  private static final String ZTE_SERVICE = "com.ztear.platform.zteplatformservice";

  private static Boolean on;

  public static boolean on() {
    if (on == null) {
      String script = System.getProperty("start.script");
      try {
        on = script != null && Files.readAllLines(new File(script).toPath()).stream().anyMatch(l -> l.trim().equals("device stb"));
      } catch (IOException e) {
        on = false;
      }
    }
    return on;
  }

  @Override
  public void onSetupApplicationState() {
    if (on()) ShadowBuild.setManufacturer("ZTE");
  }

  @Implementation
  protected static DeviceType getDeviceType() {
    return on() ? DeviceType.STB : reflector(Utils.class).getDeviceType();
  }

  /** The box's device-info service, which the ZTE adapter binds to read the MAC. */
  public static void startVendorService(Application app) {
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(ZTE_SERVICE, ZTE_SERVICE + ".DeviceInfoService"), vendorService());
  }

  public static DeviceInfoInterface.Stub vendorService() {
    return new DeviceInfoInterface.Stub() {
      { attachInterface(this, DESCRIPTOR); }
      @Override public String getMac() { return "a4:7b:2c:10:55:e3"; }
      @Override public String getSerialNumber() { return "zt2205a0017"; }
      @Override public String getChipId() { return "7c1f03a9e2d45b80"; }
      @Override public android.os.IBinder asBinder() { return this; }
    };
  }

  @ForType(className = UTILS)
  interface Utils {
    @Static @Direct DeviceType getDeviceType();
  }
}
