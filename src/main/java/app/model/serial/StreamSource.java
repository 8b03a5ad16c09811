/*
 * Supplies an InputStream for a file name; implementations choose the source.
 */
package app.model.serial;

import java.io.InputStream;

public interface StreamSource {
    InputStream openStream(String filename);
}
