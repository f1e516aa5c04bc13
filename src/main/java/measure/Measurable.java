/*
 * Declares five abstract members: weight, advance, elapsed time and two boolean checks.
 */
package measure;

/** Something that advances over time. */
public interface Measurable {
    float weight();

    boolean advance(float duration);

    float getElapsedTime();

    boolean isInsertAll(float value);

    boolean isEmpty();
}
