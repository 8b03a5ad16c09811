/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCaseGroup;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** The stand-in device's one back camera; binding keeps no state. */
public final class ProcessCameraProvider {
  private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    return new ListenableFuture<ProcessCameraProvider>() {
      @Override public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
      @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
      @Override public boolean isCancelled() { return false; }
      @Override public boolean isDone() { return true; }
      @Override public ProcessCameraProvider get() { return INSTANCE; }
      @Override public ProcessCameraProvider get(long timeout, TimeUnit unit) { return INSTANCE; }
    };
  }

  public boolean hasCamera(CameraSelector selector) {
    return selector.getLensFacing() == CameraSelector.LENS_FACING_BACK;
  }

  /**
   * This stub ignores all three arguments and returns a new Camera on each call, unlike CameraX,
   * which binds the group's use cases to the owner's lifecycle and starts them.
   */
  public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCaseGroup group) {
    return new Camera();
  }

  public void unbindAll() {
  }
}
