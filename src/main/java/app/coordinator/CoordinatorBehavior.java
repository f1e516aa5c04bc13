/*
 * A base behaviour whose constructor and attachTo both do nothing, so a subclass overrides only
 * what it needs. The constructor receives the child's attributes, so a subclass can read its own
 * from the layout.
 */
package app.coordinator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A child view's behaviour in a coordinator layout. CoordinatorLayoutParams creates one by the
 * class name in the child's layout_behavior attribute, so a subclass needs a public
 * (Context, AttributeSet) constructor.
 */
public class CoordinatorBehavior {

    public CoordinatorBehavior(Context context, AttributeSet attrs) {
    }

    /** Called once the behaviour belongs to params, after all of the child's attributes are read. */
    public void attachTo(CoordinatorLayoutParams params) {
    }
}
