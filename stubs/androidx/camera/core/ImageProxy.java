/*
 * Stand-in for CameraX's ImageProxy (CameraX is not served): an image that is closed to hand its
 * buffer back to the reader.
 */
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
