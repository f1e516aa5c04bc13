/*
 * Declares dispatch, the single method that receives each Event.
 */
package dispatch;

/** Takes events. */
public interface EventDispatcher {
    void dispatch(Event event);
}
