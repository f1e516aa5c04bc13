/*
 * Adds nothing to EndIconDelegate beyond construction, which hooks the delegate to the layout's
 * field attachment.
 */
package textfield;

import com.google.android.material.textfield.TextInputLayout;

/** The clear-text end icon: a click empties the field. */
public final class ClearTextDelegate extends EndIconDelegate {
    public ClearTextDelegate(TextInputLayout layout) {
        super(layout);
    }
}
