/*
 * Per-child layout parameters for a coordinator layout, either read from layout XML or copied from
 * another parameter object. The XML constructor reads the gravity, anchor, keyline and inset-edge
 * attributes. When a behaviour class is named, it resolves the name, builds the behaviour through
 * its (Context, AttributeSet) constructor and attaches it to these parameters. Constructors are
 * cached per thread by class name, so inflating the same behaviour again skips the reflective
 * lookup. The copy constructors carry over only size and margins; every coordinator field keeps
 * its default.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import views.ViewColors;
import androidx.coordinatorlayout.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean didAccept;
    public boolean didBlockInteraction;
    public boolean didChangeAfterNestedScroll;
    public int keylineGravity;
    public int anchorGravity = 0;
    public int gravity = 0;
    /**
     * -1 means no keyline is set, the same default the XML read uses.
     */
    public int keyline = -1;
    public int insetEdge = 0;
    /**
     * -1 means no anchor is set, matching the default getResourceId returns when layout_anchor is
     * absent.
     */
    public int anchorId = -1;
    public View anchorView = null;
    public View dodgeView = null;
    public int dodgeInsetEdges = 0;
    public int insetFlags = 0;
    public final Rect tempRect = new Rect();
    public CoordinatorBehavior behavior = null;
    /**
     * True whenever layout_behavior appears in XML, even if its value is empty and no behaviour is
     * built.
     */
    public boolean hasBehavior = false;

    /** Behaviour names without a package are looked up in this package, where the behaviours are. */
    public static final String WIDGET_PACKAGE_NAME = CoordinatorBehavior.class.getPackage().getName();
    /** Each thread's behaviour constructors by class name, made on first use. */
    public static final ThreadLocal<Map<String, Constructor>> CONSTRUCTORS = new ThreadLocal<>();

    public CoordinatorLayoutParams() {
        // Both width and height wrap their content.
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Maps a flag index to its field; indexes other than 0 and 1 have no stored flag and report
     * false.
     */
    public final boolean isFlagSet(int index) {
        if (index == 0) {
            return this.didBlockInteraction;
        }
        if (index != 1) {
            return false;
        }
        return this.didAccept;
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Constructor constructor;
        Object instance;
        // The TypedArray comes from a shared pool and must be recycled once read, which happens
        // after the behaviour is built.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CoordinatorLayout_Layout);
        this.gravity = attributes.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        this.anchorId = attributes.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, -1);
        this.anchorGravity = attributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        this.keyline = attributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        this.insetEdge = attributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        this.dodgeInsetEdges = attributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        boolean hasValue = attributes.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        this.hasBehavior = hasValue;
        if (hasValue) {
            String className = attributes.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            // An empty name leaves behavior null while hasBehavior stays true.
            if (TextUtils.isEmpty(className)) {
                instance = null;
            } else {
                String defaultPackage = WIDGET_PACKAGE_NAME;
                // Relative class names are resolved against the app package or the default widget package
                if (className.startsWith(".")) {
                    // With package name p, ".Snap" becomes p.Snap, and a bare "Snap" becomes
                    // WIDGET_PACKAGE_NAME followed by ".Snap". A name containing a dot anywhere
                    // but at its start is used as written.
                    className = context.getPackageName() + className;
                } else if (className.indexOf('.') < 0 && !TextUtils.isEmpty(defaultPackage)) {
                    className = defaultPackage + '.' + className;
                }
                try {
                    // Resolved constructors are cached in the map held by CONSTRUCTORS, keyed by the full
                    // class name; the map is created on first use.
                    Map constructors = CONSTRUCTORS.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        CONSTRUCTORS.set(constructors);
                    }
                    constructor = (Constructor) constructors.get(className);
                    if (constructor == null) {
                        // Passing false to Class.forName defers static initialisation until the
                        // class is first used. getConstructor finds only a public (Context,
                        // AttributeSet) constructor.
                        constructor = Class.forName(className, false, context.getClassLoader()).getConstructor(Context.class, AttributeSet.class);
                        // Lets a public constructor of a non-public class be called through
                        // reflection.
                        constructor.setAccessible(true);
                        constructors.put(className, constructor);
                    }
                    // Each parameter object gets its own behaviour instance; only the constructor
                    // is shared.
                    instance = constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any failure, including a missing class, a missing constructor or an
                    // exception thrown inside the behaviour's constructor, is rethrown unchecked
                    // with the resolved class name and the original cause.
                    throw new RuntimeException(ViewColors.concat("Could not inflate Behavior subclass ", className), e);
                }
            }
            // A class that isn't a CoordinatorBehavior gets through the reflective steps and fails
            // here with ClassCastException, outside the try.
            this.behavior = (CoordinatorBehavior) instance;
        }
        attributes.recycle();
        CoordinatorBehavior behavior = this.behavior;
        if (behavior != null) {
            // Attaching comes last, after every field above has been set.
            behavior.attachTo(this);
        }
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        super(coordinatorLayoutParams);
    }
}
