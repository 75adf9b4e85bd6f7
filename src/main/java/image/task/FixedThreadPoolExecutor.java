/*
 * Runs tasks on exactly threadCount threads. Core and maximum sizes are equal and the keep-alive
 * is zero, so extra tasks wait in an unbounded queue.
 */
package image.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * An ExecutorService of a fixed number of threads over an unbounded queue.
 */
public class FixedThreadPoolExecutor extends ThreadPoolExecutor {

    public FixedThreadPoolExecutor(int threadCount) {
        super(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
