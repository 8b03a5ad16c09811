package device;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The device's touch, shared by the start command and the tests: a finger lands where the view is drawn. */
public final class Touch {
  private Touch() {}

  /** Touches the view, named by its id, as a user does. */
  public static void touch(View v) {
    touch(v, v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId()));
  }

  /** Touches the first shown view under root whose text contains text. */
  public static void touchText(View root, String text) {
    View v = withText(root, text);
    if (v == null) throw new AssertionError("no shown view has the text '" + text + "'");
    touch(v, "the view with the text '" + text + "'");
  }

  public static void touch(View v, String what) {
    touch(v, what, () -> shadowOf(Looper.getMainLooper()).idle());
  }

  /** Touches the screen at the centre of the view's part in sight, after its scrolling parent has brought it into sight. */
  static void touch(View v, String what, Runnable idle) {
    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
    idle.run();
    Rect seen = new Rect();
    if (!onScreen(v, seen)) throw new AssertionError(what + " is not on the screen");
    int x = seen.centerX(), y = seen.centerY();
    View window = v.getRootView(); // the touch goes through the window to what is drawn there
    long t = SystemClock.uptimeMillis();
    MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
    window.dispatchTouchEvent(down);
    down.recycle();
    idle.run();
    MotionEvent up = MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
    window.dispatchTouchEvent(up);
    up.recycle();
    idle.run();
  }

  /** Inside the window and not zero-sized: what a user can see. */
  static boolean onScreen(View v, Rect seen) {
    return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(seen);
  }

  private static View withText(View v, String text) {
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = withText(g.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text) ? v : null;
  }
}
