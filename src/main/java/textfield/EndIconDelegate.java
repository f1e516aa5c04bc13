/*
 * Base for end-icon kinds. Constructing one registers a listener on the layout so that editText
 * follows whichever field the layout attaches.
 */
package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** The end icon of a TextInputLayout; editText is the layout's field once it has one. */
public abstract class EndIconDelegate {
    public final TextInputLayout layout;
    public EditText editText;

    protected EndIconDelegate(TextInputLayout layout) {
        this.layout = layout;
        // editText stays null until the layout reports an attached field.
        layout.addOnEditTextAttachedListener(attached -> editText = attached.getEditText());
    }

    /** Redraws the end icon for the field's new state. */
    public void updateIconState() {
        layout.refreshEndIconDrawableState();
    }
}
