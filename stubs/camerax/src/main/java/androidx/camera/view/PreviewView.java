/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

/** Shows the preview: a plain dark grey surface once the camera has started. */
public class PreviewView extends FrameLayout {
  public PreviewView(Context context) {
    super(context);
  }

  public Preview.SurfaceProvider getSurfaceProvider() {
    return () -> setBackgroundColor(Color.DKGRAY);
  }
}
