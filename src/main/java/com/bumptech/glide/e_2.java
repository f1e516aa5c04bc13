package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.core.SyncObjectPool;
import factory.Factory;

/** The generated view bindings' child lookup under the short name the decompiled code calls it by. */
public final class e_2 {
    private e_2() {
    }

    /** ViewBindings.findChildViewById: the view with this id under rootView, or null. */
    public static <T extends View> T k(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** A thread-safe pool of up to size idle instances, new ones made by factory. */
    public static SyncObjectPool x(int size, Factory factory) {
        return new SyncObjectPool(size, factory);
    }
}
