/*
 * Checks that ImageEngineBuilder.build keeps a preset memory cache, fills every unset part from
 * MemorySizeCalculator and platform values, and hands the shared disk cache and resource listener
 * to the engine. It also checks that DispatchRunnable passes its request straight to the handler
 * and that EmptySignature adds nothing to a digest.
 */
package image.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import image.cache.InternalDiskCache;
import image.cache.MemorySizeCalculator;
import image.key.EmptySignature;
import image.load.DiskCacheStrategy;
import image.memory.LruMemoryCache;
import image.memory.MemoryCache;
import image.response.ResponseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class ImageEngineBuilderTest {

    @Test
    public void buildFillsDefaultsAndKeepsWhatIsSet() {
        Application app = RuntimeEnvironment.getApplication();
        ImageEngineBuilder builder = new ImageEngineBuilder(app);
        MemoryCache ownCache = new LruMemoryCache(10);
        // A cache set on the builder is used as it is, not replaced.
        builder.memoryCache = ownCache;
        ImageLoader loader = builder.build();

        assertSame(ownCache, loader.memoryCache);
        assertSame(app, loader.context);
        assertSame(DiskCacheStrategy.DEFAULT, loader.diskCacheStrategy);
        // A second calculator over the same Application yields the sizes the builder is expected
        // to use.
        MemorySizeCalculator sizes = new MemorySizeCalculator(app);
        assertTrue(sizes.memoryCacheSize > 0);
        // The disk cache's limit is taken from bitmapPoolSize.
        assertEquals(sizes.bitmapPoolSize, ((InternalDiskCache) loader.diskCache).maxSize);
        assertSame(loader.diskCache, loader.engine.diskCache);
        assertSame(builder.resourceListener, loader.engine.resourceListener);
        // Disk work runs on at most one thread, and source work on one thread per processor.
        assertEquals(1, ((ThreadPoolExecutor) loader.engine.diskExecutor).getMaximumPoolSize());
        assertEquals(Runtime.getRuntime().availableProcessors(),
                ((ThreadPoolExecutor) loader.engine.sourceExecutor).getMaximumPoolSize());

        // With no preset cache, the builder creates an LruMemoryCache sized to memoryCacheSize.
        assertEquals(sizes.memoryCacheSize, ((LruMemoryCache) new ImageEngineBuilder(app).build().memoryCache).maxSize());
    }

    @Test
    public void dispatchHandsRequestOnAndEmptySignatureAddsNothing() throws Exception {
        final Request[] handled = new Request[1];
        Request request = new Request();
        new DispatchRunnable(request, new ResponseHandler() {
            public void handle(Request r) { handled[0] = r; }
        }).run();
        assertSame(request, handled[0]);

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        EmptySignature.INSTANCE.updateDigest(digest);
        // An empty signature leaves the digest equal to the SHA-256 of no input.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
    }
}
