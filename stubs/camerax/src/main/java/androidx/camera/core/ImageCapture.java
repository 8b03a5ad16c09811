/* Stand-in for CameraX (not served by the package registry): see stubs/camerax/pom.xml. */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Takes a picture: the stand-in device writes a 640x480 JPEG of what its back camera faces, a
 * light card with lines of dark print on a grey desk, to the output file.
 */
public final class ImageCapture extends UseCase {
  public interface OnImageSavedCallback {
    void onImageSaved(OutputFileResults outputFileResults);

    void onError(ImageCaptureException exception);
  }

  public static final class OutputFileResults {
    private final File file;

    OutputFileResults(File file) {
      this.file = file;
    }

    public File getSavedFile() {
      return file;
    }
  }

  public static final class OutputFileOptions {
    final File file;

    OutputFileOptions(File file) {
      this.file = file;
    }

    public static final class Builder {
      private final File file;

      public Builder(File file) {
        this.file = file;
      }

      public OutputFileOptions build() {
        return new OutputFileOptions(file);
      }
    }
  }

  /**
   * Unlike CameraX, which calls onError when the use case is not bound to a camera, this stub
   * draws the same picture whenever it is called and calls back on the given executor.
   */
  public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
    executor.execute(() -> {
      Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
      picture.eraseColor(Color.GRAY);
      Canvas canvas = new Canvas(picture);
      Paint paint = new Paint();
      paint.setColor(Color.WHITE);
      canvas.drawRect(40, 60, 600, 420, paint);
      paint.setColor(Color.BLACK);
      for (int y = 100; y < 400; y += 24) {
        canvas.drawRect(70, y, 560, y + 8, paint);
      }
      try (FileOutputStream out = new FileOutputStream(options.file)) {
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
      } catch (IOException e) {
        callback.onError(new ImageCaptureException("Cannot write " + options.file, e));
        return;
      }
      callback.onImageSaved(new OutputFileResults(options.file));
    });
  }

  public static final class Builder {
    /**
     * The capture mode and aspect ratio are ignored in this stub, unlike CameraX, which applies
     * them, so every picture here is 640x480.
     */
    public Builder setCaptureMode(int captureMode) {
      return this;
    }

    public Builder setTargetAspectRatio(int aspectRatio) {
      return this;
    }

    public ImageCapture build() {
      return new ImageCapture();
    }
  }
}
