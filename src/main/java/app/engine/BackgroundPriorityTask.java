/*
 * Lowers the priority of whichever thread runs it and then runs the task, so it must be that
 * thread's own body. id and owner are stored, but run reads neither.
 */
package app.engine;

import android.os.Process;

/** A thread body picked by id. 15 (the only one used): run the task at background priority. */
public final class BackgroundPriorityTask implements Runnable {
    public final int id;
    public final Object owner;
    public final Runnable task;

    public BackgroundPriorityTask(int id, Object owner, Runnable task) {
        this.id = id;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
