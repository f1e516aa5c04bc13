/*
 * Builds threads by mode: mode 0 runs the task through BackgroundPriorityTask on a thread named
 * "glide-active-resources", and every other mode returns a FactoryThread.
 */
package app.engine;

import java.util.concurrent.ThreadFactory;

import app.threads.FactoryThread;

// Mode 0 creates the thread that cleans up active resources
public final class EngineThreadFactory implements ThreadFactory {

    public int mode;

    /**
     * The no-arg constructor gives mode 1, the FactoryThread branch.
     */
    public EngineThreadFactory() {
        this(1);
        this.mode = 1;
    }

    public EngineThreadFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0: {
                return new Thread(new BackgroundPriorityTask(15, this, runnable), "glide-active-resources");
            }
            default: {
                return new FactoryThread(this, runnable);
            }
        }
    }
}
