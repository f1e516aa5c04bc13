/*
 * Builds on EndIconDelegate without extra state; constructing it hooks it to the layout's field
 * attachment.
 */
package textfield;

import com.google.android.material.textfield.TextInputLayout;

/** The password-toggle end icon: a click shows or hides the field's text. */
public final class PasswordToggleDelegate extends EndIconDelegate {
    public PasswordToggleDelegate(TextInputLayout layout) {
        super(layout);
    }
}
