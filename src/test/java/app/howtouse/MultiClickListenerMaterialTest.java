/*
 * Drives MultiClickListener against real Material components under Robolectric. A listener built
 * with a target and an arm number performs that arm's action when onClick(null) is called, and
 * each assertion checks the visible effect on the views. The text-field test covers clearing,
 * toggling the password mask and forwarding to a plain handler. The calendar test first attaches
 * the fragment and idles the main looper so its views exist.
 */
package app.howtouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garbero.craftdesign.design.studio.graphic.cut.files.R;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import textfield.ClearTextDelegate;
import textfield.PasswordToggleDelegate;

/** MultiClickListener's Material arms: the date picker's month drop-down (3) and the text-field end icons (4, 5, 6). */
@RunWith(RobolectricTestRunner.class)
public class MultiClickListenerMaterialTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a freshly set-up activity
     * to act as its context.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void endIconsClearTheFieldOrToggleItsPasswordMask() {
        TextInputLayout layout = new TextInputLayout(activity);
        // The field is created from the layout's context and added to the layout, because the
        // delegates are handed only the layout.
        TextInputEditText field = new TextInputEditText(layout.getContext());
        layout.addView(field);

        field.setText("draft");
        // Arm 4 with the clear delegate empties the field.
        new MultiClickListener(new ClearTextDelegate(layout), 4).onClick(null);
        assertEquals("", field.getText().toString());

        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor is placed at 3 so the assertion below can show the toggle keeps the selection
        // where it was.
        field.setSelection(3);
        MultiClickListener toggle = new MultiClickListener(new PasswordToggleDelegate(layout), 6);
        toggle.onClick(null);
        // The first click removes the mask (a null transformation) and the second click puts
        // PasswordTransformationMethod back.
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        toggle.onClick(null);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);

        int[] handled = {0};
        // Arm 5 calls the handler exactly once per click.
        new MultiClickListener((textfield.EndIconHandler) () -> handled[0]++, 5).onClick(null);
        assertEquals(1, handled[0]);
    }

    @Test
    public void monthDropDownSwitchesTheCalendarToTheYearListAndBack() {
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        MaterialCalendar<Long> calendar = MaterialCalendar.newInstance(new SingleDateSelector(),
                R.style.ThemeOverlay_MaterialComponents_MaterialCalendar, new CalendarConstraints.Builder().setOpenAt(MaterialDatePicker.thisMonthInUtcMilliseconds()).build());
        // commitNow attaches the calendar at once, and idling the looper runs any posted work, so
        // the year selector frame can be found.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), calendar).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View years = calendar.requireView().findViewById(R.id.mtrl_calendar_year_selector_frame);
        // Arm 3 takes the calendar itself. The first click shows the year list and the second
        // click hides it again.
        MultiClickListener dropDown = new MultiClickListener(calendar, 3);

        dropDown.onClick(null);
        assertEquals(View.VISIBLE, years.getVisibility());
        dropDown.onClick(null);
        assertEquals(View.GONE, years.getVisibility());
    }
}
