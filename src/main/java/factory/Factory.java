/*
 * Has one method, createResource, which returns each new instance as Object.
 */
package factory;

/** Makes the new instances a pool hands out when it has none idle. */
public interface Factory {
    Object createResource();
}
