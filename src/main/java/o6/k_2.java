package o6;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null checks under the short names the decompiled code calls them by. */
public final class k_2 {
    private k_2() {
    }

    /** checkNotNull */
    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue */
    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter */
    public static void m(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** throwUninitializedPropertyAccessException */
    public static void L(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
