/*
 * Exercises QuantityPicker and ToggleSwitch built in code with the application context. Taps go
 * through performClick on their child views, and listeners record what is reported. Each test then
 * checks both the reported sequence and the state afterwards.
 */
package io.vokal.d20.core.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void quantityPickerStepsWithinItsRangeAndReportsTheStepsBeyond() {
        QuantityPicker picker = new QuantityPicker(context, Robolectric.buildAttributeSet().build());
        // With a maximum of 2, the third add is out of range: it reports "out" and leaves the
        // quantity at 2.
        picker.setMaxQuantity(2);
        List<String> heard = new ArrayList<>();
        picker.setOnQuantityChangeListener(new PickerChangeListener() {
            @Override
            public void onQuantityChanged(int oldValue, int newValue, boolean fromUser, QuantityPicker source) {
                heard.add(oldValue + "->" + newValue);
            }

            @Override
            public void onQuantityOutOfRange() {
                heard.add("out");
            }
        });
        // Starting from 0, the adds give 0->1 and 1->2, the third hits the limit, and the remove
        // gives 2->1.
        for (int i = 0; i < 3; i++) picker.getButtonAdd().performClick();
        picker.getButtonRemove().performClick();
        assertEquals(Arrays.asList("0->1", "1->2", "out", "2->1"), heard);
        assertEquals(1, picker.getQuantity());
        // The text view shows the same quantity as the picker.
        assertEquals("1", picker.getTextViewQuantity().getText().toString());
    }

    @Test
    public void aQuantityPickerMadeInCodeShowsAndStepsItsQuantity() {
        QuantityPicker picker = new QuantityPicker(context);
        // Built without attributes, the picker still adds its three child views, and taps still
        // step it.
        assertEquals(3, picker.getChildCount());
        picker.getButtonAdd().performClick();
        assertEquals("1", picker.getTextViewQuantity().getText().toString());
    }

    @Test
    public void toggleSwitchReportsTheChoiceTheUserTaps() {
        ToggleSwitch toggle = new ToggleSwitch(context);
        // One child view per label, in the same order.
        toggle.setLabels(new ArrayList<>(Arrays.asList("One handed", "Two handed", "Unequipped")));
        // Set before the listener is attached, so this choice is not reported.
        toggle.setCheckedTogglePosition(2);
        List<Integer> heard = new ArrayList<>();
        toggle.setOnToggleSwitchChangeListener(new OnToggleSwitchChangeListener() {
            @Override
            public void onPositionChanged(int position) {
                heard.add(position);
            }
        });
        assertEquals(3, toggle.getChildCount());
        assertEquals("Two handed", ((TextView) toggle.getChildAt(1)).getText().toString());
        // Tapping the position already checked reports nothing; tapping another reports its index,
        // so only 1 is recorded.
        toggle.getChildAt(2).performClick();
        toggle.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), heard);
        assertEquals(1, toggle.getCheckedTogglePosition());
        // The selected state moves with the choice, from child 2 to child 1.
        assertEquals(true, toggle.getChildAt(1).isSelected());
        assertEquals(false, toggle.getChildAt(2).isSelected());
    }
}
