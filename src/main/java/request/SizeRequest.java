/*
 * Adds onSizeReady, which receives the target's width and height once they are known.
 */
package request;

import target.SizeCallback;

/** An image request that waits for its target view's size before it loads. */
public interface SizeRequest extends SizeCallback {
    void onSizeReady(int width, int height);
}
