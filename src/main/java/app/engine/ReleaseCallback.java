/*
 * Single no-argument callback method, onRelease, with no result.
 */
package app.engine;

public interface ReleaseCallback {

    void onRelease();
}
