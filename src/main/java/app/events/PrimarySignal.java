/*
 * A FunctionBase subtype with no members of its own; it only supplies a distinct type.
 */
package app.events;

import function.FunctionBase;

public interface PrimarySignal extends FunctionBase {
}
