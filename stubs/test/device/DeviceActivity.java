// Stands in for: the device's Activity.getCurrentFocus, which Android answers from the window (the
// focused view of its decor) and Robolectric's ShadowActivity leaves null unless a test sets it.
// Registered for every test in robolectric.properties.
package device;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class DeviceActivity extends ShadowActivity {
  @RealObject private Activity real;

  @Implementation
  @Override
  protected View getCurrentFocus() {
    Window window = real.getWindow();
    return window == null ? null : window.getCurrentFocus();
  }
}
