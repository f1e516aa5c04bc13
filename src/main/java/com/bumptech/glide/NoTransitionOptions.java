/*
 * A copyable options value whose equality ignores instance state. equals accepts any
 * NoTransitionOptions and then asks sameOptions, which only compares TransitionDefaults.DEFAULT
 * with itself through ObjectUtil.areEqual, so the answer never depends on which instance is
 * passed. hashCode returns DEFAULT's hash for every instance, and clone is a shallow Object.clone.
 */
package com.bumptech.glide;

import options.DefaultOption;
import options.TransitionDefaults;

import util.ObjectUtil;

public final class NoTransitionOptions implements Cloneable {
    @Override
    public final NoTransitionOptions clone() {
        try {
            return (NoTransitionOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable, Object.clone does not throw here; the
            // checked exception is wrapped only because this override declares none.
            throw new RuntimeException(e);
        }
    }

    /**
     * Any two NoTransitionOptions instances compare equal, because the same static value is checked against
     * itself.
     */
    public final boolean sameOptions(Object value) {
        if (!(value instanceof NoTransitionOptions)) {
            return false;
        }
        NoTransitionOptions other = (NoTransitionOptions) value;
        // Both instances share the same static default, so it is compared with itself.
        DefaultOption option = TransitionDefaults.DEFAULT;
        other.getClass();
        return ObjectUtil.areEqual(option, option);
    }

    /**
     * Every instance gets this same hash, which matches sameOptions treating all instances as equal.
     */
    public final int optionsHash() {
        return TransitionDefaults.DEFAULT.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof NoTransitionOptions) && sameOptions(other);
    }

    @Override
    public final int hashCode() {
        return optionsHash();
    }
}
