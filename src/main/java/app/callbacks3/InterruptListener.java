/*
 * Single-method callback that receives the InterruptedException when work is interrupted.
 */
package app.callbacks3;

public interface InterruptListener {
    void onInterrupted(InterruptedException exception);
}
