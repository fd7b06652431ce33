package com.aspose.drawing;

import com.aspose.drawing.system.Event;

/**
 * The event raised when a bitmap is initialized; its handlers get the size of the image in bytes.
 */
class ImageInitializedEvent extends Event<Bitmap.ImageInitializedHandler> {
}
