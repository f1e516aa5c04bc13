package androidx.appcompat.widget;

import android.os.Process;

/** A thread body picked by id. 15 (the only one used): run the task at background priority. */
public final class k_2 implements Runnable {
    public final int id;
    public final Object owner;
    public final Runnable task;

    public k_2(int id, Object owner, Runnable task) {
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
