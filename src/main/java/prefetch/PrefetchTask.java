/*
 * A plain mutable holder with public fields and no logic; its fields start at null, false and zero
 * until set.
 */
package prefetch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView prefetch job: the list, whether its item is needed for the next frame, how fast
 * the list scrolls and how far away the item is.
 */
public final class PrefetchTask {
    public RecyclerView recyclerView;
    public boolean immediate;
    public int velocity;
    public int distance;
}
