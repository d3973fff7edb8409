/*
 * Stand-in for CameraX's ImageReaderProxy (CameraX is not served): a reader whose latest image can
 * be taken, and the listener told when one is available.
 */
package androidx.camera.core.impl;

import androidx.camera.core.ImageProxy;

public interface ImageReaderProxy {
    ImageProxy acquireLatestImage();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
