package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The generated view bindings' child lookup under the short name the decompiled code calls it by. */
public final class e_2 {
    private e_2() {
    }

    /** ViewBindings.findChildViewById: the view with this id under rootView, or null. */
    public static <T extends View> T k(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
