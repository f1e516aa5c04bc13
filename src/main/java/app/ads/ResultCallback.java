/*
 * Single-method callback that reports whether an ad flow succeeded; rewarded flows pass the
 * earned-reward flag here.
 */
package app.ads;

public interface ResultCallback {
    void onResult(boolean success);
}
