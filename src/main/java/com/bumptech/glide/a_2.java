package com.bumptech.glide;

import androidx.lifecycle.o0_2;

import options.DefaultOption;

import util.ObjectUtil;

public final class a_2 implements Cloneable {
    @Override
    public final a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Any two a_2 instances compare equal, because the same static value is checked against
     * itself.
     */
    public final boolean b(Object obj) {
        if (!(obj instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) obj;
        // Both instances share the same static default, so it is compared with itself.
        DefaultOption option = o0_2.D;
        other.getClass();
        return ObjectUtil.areEqual(option, option);
    }

    /**
     * Every instance gets this same hash, which matches b treating all instances as equal.
     */
    public final int c() {
        return o0_2.D.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof a_2) && b(obj);
    }

    @Override
    public final int hashCode() {
        return c();
    }
}
