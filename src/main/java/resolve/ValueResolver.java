/*
 * Has one method that maps an Object input to an Object result.
 */
package resolve;

/** Maps one value to another. */
public interface ValueResolver {
    Object apply(Object input);
}
