package com.aspose.drawing;

import com.aspose.drawing.system.Event;

/**
 * The event raised when a bitmap is saved; its handlers get the size of the image in bytes.
 */
class ImageSavedEvent extends Event<Bitmap.ImageSavedHandler> {
}
