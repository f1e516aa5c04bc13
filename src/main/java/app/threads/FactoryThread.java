/*
 * A thread that lowers its own priority as soon as it starts, then runs the wrapped task.
 */
package app.threads;

import android.os.Process;

import app.engine.EngineThreadFactory;

/** A worker thread of EngineThreadFactory that runs its task just above background priority. */
public final class FactoryThread extends Thread {
    public final EngineThreadFactory factory;

    public FactoryThread(EngineThreadFactory factory, Runnable runnable) {
        super(runnable);
        this.factory = factory;
    }

    @Override
    public void run() {
        // Set inside run so it applies to this new thread and not to its creator: background
        // priority plus one more-favourable step.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.run();
    }
}
