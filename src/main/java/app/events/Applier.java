/*
 * A FunctionBase whose apply takes a Scope and two further arguments and returns a result.
 */
package app.events;

import function.FunctionBase;
import scope.Scope;

public interface Applier extends FunctionBase {
    Object apply(Scope scope, Object first, Object second);
}
