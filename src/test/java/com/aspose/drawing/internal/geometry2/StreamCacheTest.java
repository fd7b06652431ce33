/*
 * Exercises StreamCache, which hands out one reference-counted SharedStream per source stream, and
 * StreamCache2, whose allocate gives new streams under a set temp directory and default location.
 * load and store pair up like acquire and release: each load raises the count, and each store
 * lowers it. A stream held by no one leaves the cache. On dispose, a SharedStream closes its
 * source when it was loaded with true and leaves it open otherwise.
 */
package com.aspose.drawing.internal.geometry2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.system.io.MemoryStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class StreamCacheTest {
    @Test
    void holdersOfOneStreamShareOneCountedSharedStream() {
        MemoryStream stream = new MemoryStream(new byte[] { 1, 2, 3 });
        StreamCache cache = StreamCache.getInstance();
        SharedStream first = cache.load(stream);
        SharedStream second = cache.load(stream);
        // Both loads of one stream return the same SharedStream, counted twice.
        assertSame(first, second);
        assertEquals(2, first.getRefCount());
        // getSnapshot and the static getSyncRoot give the same object.
        assertSame(first.getSnapshot(), SharedStream.getSyncRoot(second));

        // Stores in either order bring the count back to zero.
        cache.store(second);
        cache.store(first);
        assertEquals(0, first.getRefCount());
        SharedStream third = cache.load(stream);
        assertNotSame(first, third, "a stream no one holds leaves the cache");
        cache.store(third);
        assertTrue(stream.canRead(), "store never closes the caller's stream");
    }

    @Test
    void sharedStreamIsFoundThroughAnOffsetStreamAndClosesOnlyWhatItWasGivenToClose() {
        MemoryStream owned = new MemoryStream(new byte[] { 1, 2, 3, 4 });
        // Passing true hands the closing of owned over to the shared stream.
        SharedStream shared = StreamCache.getInstance().load(owned, true);
        OffsetStream view = new OffsetStream(shared, false);
        // tryGetSharedStream reports its find through this one-element array, used as an out
        // parameter.
        SharedStream[] found = { null };
        // The OffsetStream view wraps the shared stream and is still traced back to it.
        assertTrue(SharedStream.tryGetSharedStream(view, found));
        assertSame(shared, found[0]);
        // An object that is not a stream gives false.
        assertFalse(SharedStream.tryGetSharedStream(new Object(), found));

        MemoryStream borrowed = new MemoryStream(new byte[] { 5 });
        SharedStream notOwning = StreamCache.getInstance().load(borrowed);
        // notOwning was loaded without the ownership flag, so disposing it must leave borrowed
        // readable.
        notOwning.dispose();
        assertTrue(borrowed.canRead());
        shared.dispose();
        assertFalse(owned.canRead());
    }

    @Test
    void diskCacheStreamRemovesItsTemporaryFileWhenDisposed() throws Exception {
        File folder = Files.createTempDirectory("cache").toFile();
        StreamCache2.setTempDirectory(folder.getPath());
        StreamCache2.setDefaultLocation(1);
        try {
            ((SharedStream) StreamCache2.allocate(16).getStream()).openStream().dispose();
        } finally {
            // reset sits in finally so a failed step does not leave the static temp directory and
            // location set for later tests.
            StreamCache2.reset();
        }
        // After the opened stream is disposed, no file may be left in the folder that allocate
        // used.
        assertEquals(0, folder.list().length);
        folder.delete();
    }
}
