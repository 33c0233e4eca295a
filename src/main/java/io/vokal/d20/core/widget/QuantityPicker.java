/*
 * Builds a horizontal stepper whose three children are laid out as remove button, quantity text
 * and add button, and keeps their look in step with thirteen delegated properties. Each property
 * setter goes through a Kotlin observable or vetoable delegate whose callback object styles one
 * child, so setting a property both stores the value and updates the view. The constructor creates
 * the delegates and children first. It then calls applyAttributes, which reads the XML attributes,
 * pushes them through those setters and adds the children. Button taps move the quantity by one
 * through the vetoable delegate, which rejects any value outside the min and max bounds.
 */
package io.vokal.d20.core.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import io.vokal.d20.core.ColorResources;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.StyleableRes;

/**
 * The picker is its own click listener, so one onClick serves all three children.
 */
public final class QuantityPicker extends LinearLayout implements View.OnClickListener {

    /**
     * Holds one property reference per delegate, in the fixed order the accessors index: 0 to 3
     * add button, 4 to 7 remove button, 8 quantity, 9 to 12 quantity text view styling. Each
     * getter and setter passes its entry to the delegate, which hands it on to the observer as the
     * first argument. Reordering this array without changing the indices would pair accessors with
     * the wrong property reference.
     */
    private static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "addButtonText", "getAddButtonText()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "addButtonBackground", "getAddButtonBackground()Landroid/graphics/drawable/Drawable;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "addButtonTextColor", "getAddButtonTextColor()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "addButtonMinWidth", "getAddButtonMinWidth()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "removeButtonText", "getRemoveButtonText()Ljava/lang/String;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "removeButtonBackground", "getRemoveButtonBackground()Landroid/graphics/drawable/Drawable;")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "removeButtonTextColor", "getRemoveButtonTextColor()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "removeButtonMinWidth", "getRemoveButtonMinWidth()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "quantity", "getQuantity()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "quantityPadding", "getQuantityPadding()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "quantityMinWidth", "getQuantityMinWidth()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "quantityTextColor", "getQuantityTextColor()I")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityPicker.class), "quantityBackground", "getQuantityBackground()Landroid/graphics/drawable/Drawable;"))
    };

    /**
     * ************************************
     * ************* ATTRIBUTES *******************
     */

    private final ReadWriteProperty addButtonText;

    /**
     * Like the other observable fields, this delegate calls its observer after every store, so
     * each setter call restyles the matching child.
     */
    private final ReadWriteProperty addButtonBackground;

    private final ReadWriteProperty addButtonTextColor;

    private final ReadWriteProperty addButtonMinWidth;

    private final ReadWriteProperty removeButtonText;

    private final ReadWriteProperty removeButtonBackground;

    private final ReadWriteProperty removeButtonTextColor;

    private final ReadWriteProperty removeButtonMinWidth;

    /**
     * This is vetoable rather than observable, so QuantityChangeObserver runs before the store and
     * can reject it.
     */
    private final ReadWriteProperty quantity;

    private final ReadWriteProperty quantityPadding;

    private final ReadWriteProperty quantityMinWidth;

    private final ReadWriteProperty quantityTextColor;

    private final ReadWriteProperty quantityBackground;

    /**
     * Inclusive upper bound read by QuantityChangeObserver; applyAttributes defaults it to
     * Integer.MAX_VALUE. Changing it later does not recheck the current quantity.
     */
    private int maxQuantity;

    /**
     * Inclusive lower bound, defaulting to 0 in applyAttributes; the setter does not compare it
     * with maxQuantity.
     */
    private int minQuantity;

    /**
     * Appended directly after the number, so quantity 3 with suffix " kg" shows "3 kg". It is only
     * read when a new quantity is accepted, so changing it alone leaves the shown text unchanged.
     */
    private String suffix;

    /**
     * Created in the constructor before any setter runs, because the add-button observers
     * dereference it.
     */
    private Button buttonAdd;

    /**
     * Gets the button used to increase the quantity picker's value.
     */
    public final Button getButtonAdd() {
        return this.buttonAdd;
    }

    /**
     * Sets the button used to increase the quantity picker's value.
     */
    public final void setButtonAdd(Button button) {
        Intrinsics.checkParameterIsNotNull(button, "<set-?>");
        // This only swaps the reference: the new button is not added to the layout and gets no
        // click listener, while later add-button styling setters target it.
        this.buttonAdd = button;
    }

    private Button buttonRemove;

    /**
     * Gets the button use to decrease the picker's value.
     */
    public final Button getButtonRemove() {
        return this.buttonRemove;
    }

    /**
     * Sets the button used to decrease the quantity picker's value.
     */
    public final void setButtonRemove(Button button) {
        Intrinsics.checkParameterIsNotNull(button, "<set-?>");
        this.buttonRemove = button;
    }

    /**
     * Shows the quantity plus suffix; only QuantityChangeObserver writes its text, and only for an
     * accepted value.
     */
    private TextView textViewQuantity;

    /**
     * Gets the text view displaying the quantity picking value.
     */
    public final TextView getTextViewQuantity() {
        return this.textViewQuantity;
    }

    /**
     * Sets the text view used to display the quantity picking value.
     */
    public final void setTextViewQuantity(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textViewQuantity = textView;
    }

    /**
     * Optional extra handler for taps on the quantity text; while it is null, such taps do
     * nothing.
     */
    private OnClickListener textViewClickListener;

    /**
     * Gets the click listener for the picker quantity text.
     */
    public final OnClickListener getTextViewClickListener() {
        return this.textViewClickListener;
    }

    /**
     * Set the click listener for the picker quantity text.
     */
    public final void setTextViewClickListener(OnClickListener listener) {
        this.textViewClickListener = listener;
    }

    /**
     * ******************************************
     * *********** PUBLIC INTERFACE *********************
     */
    public final String getAddButtonText() {
        // The delegate returns Object, so each getter casts to the property's type, and the int
        // getters unbox an Integer.
        return (String) this.addButtonText.getValue(this, delegatedProperties[0]);
    }

    public final void setAddButtonText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        // Storing the text runs AddTextObserver, which puts it on the add button.
        this.addButtonText.setValue(this, delegatedProperties[0], text);
    }

    public final Drawable getAddButtonBackground() {
        return (Drawable) this.addButtonBackground.getValue(this, delegatedProperties[1]);
    }

    public final void setAddButtonBackground(Drawable drawable) {
        // Null is accepted here and reaches the button as a cleared background.
        this.addButtonBackground.setValue(this, delegatedProperties[1], drawable);
    }

    public final int getAddButtonTextColor() {
        return (Integer) this.addButtonTextColor.getValue(this, delegatedProperties[2]);
    }

    public final void setAddButtonTextColor(int color) {
        this.addButtonTextColor.setValue(this, delegatedProperties[2], color);
    }

    public final int getAddButtonMinWidth() {
        return (Integer) this.addButtonMinWidth.getValue(this, delegatedProperties[3]);
    }

    public final void setAddButtonMinWidth(int width) {
        this.addButtonMinWidth.setValue(this, delegatedProperties[3], width);
    }

    public final String getRemoveButtonText() {
        return (String) this.removeButtonText.getValue(this, delegatedProperties[4]);
    }

    public final void setRemoveButtonText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        this.removeButtonText.setValue(this, delegatedProperties[4], text);
    }

    public final Drawable getRemoveButtonBackground() {
        return (Drawable) this.removeButtonBackground.getValue(this, delegatedProperties[5]);
    }

    public final void setRemoveButtonBackground(Drawable drawable) {
        this.removeButtonBackground.setValue(this, delegatedProperties[5], drawable);
    }

    public final int getRemoveButtonTextColor() {
        return (Integer) this.removeButtonTextColor.getValue(this, delegatedProperties[6]);
    }

    public final void setRemoveButtonTextColor(int color) {
        this.removeButtonTextColor.setValue(this, delegatedProperties[6], color);
    }

    public final int getRemoveButtonMinWidth() {
        return (Integer) this.removeButtonMinWidth.getValue(this, delegatedProperties[7]);
    }

    public final void setRemoveButtonMinWidth(int width) {
        this.removeButtonMinWidth.setValue(this, delegatedProperties[7], width);
    }

    /**
     * Gets the maximum quantity the picker can hold.
     */
    public final int getMaxQuantity() {
        return this.maxQuantity;
    }

    /**
     * Sets the maximum quantity the picker can hold.
     */
    public final void setMaxQuantity(int maxQuantity) {
        // The current quantity is not rechecked, so it can sit outside a newly narrowed range
        // until the next set.
        this.maxQuantity = maxQuantity;
    }

    /**
     * Gets the minimum quantity the picker can hold.
     */
    public final int getMinQuantity() {
        return this.minQuantity;
    }

    /**
     * Sets the minimum quantity the picker can hold.
     */
    public final void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public final int getQuantity() {
        return (Integer) this.quantity.getValue(this, delegatedProperties[8]);
    }

    public final void setQuantity(int quantity) {
        // The value is stored only if QuantityChangeObserver accepts it. Otherwise the call
        // returns normally, the old quantity remains and the listener receives
        // onQuantityOutOfRange.
        this.quantity.setValue(this, delegatedProperties[8], quantity);
    }

    /**
     * Gets the suffix appended to the quantity value.
     */
    public final String getSuffix() {
        return this.suffix;
    }

    /**
     * Sets the suffix appended to the quantity value.
     */
    public final void setSuffix(String suffix) {
        Intrinsics.checkParameterIsNotNull(suffix, "<set-?>");
        // Takes effect at the next accepted quantity, not immediately.
        this.suffix = suffix;
    }

    public final int getQuantityPadding() {
        return (Integer) this.quantityPadding.getValue(this, delegatedProperties[9]);
    }

    public final void setQuantityPadding(int padding) {
        // Reaches the text view as left and right padding only.
        this.quantityPadding.setValue(this, delegatedProperties[9], padding);
    }

    public final int getQuantityMinWidth() {
        return (Integer) this.quantityMinWidth.getValue(this, delegatedProperties[10]);
    }

    public final void setQuantityMinWidth(int width) {
        this.quantityMinWidth.setValue(this, delegatedProperties[10], width);
    }

    public final int getQuantityTextColor() {
        return (Integer) this.quantityTextColor.getValue(this, delegatedProperties[11]);
    }

    public final void setQuantityTextColor(int color) {
        this.quantityTextColor.setValue(this, delegatedProperties[11], color);
    }

    public final Drawable getQuantityBackground() {
        return (Drawable) this.quantityBackground.getValue(this, delegatedProperties[12]);
    }

    public final void setQuantityBackground(Drawable drawable) {
        this.quantityBackground.setValue(this, delegatedProperties[12], drawable);
    }

    /**
     * Null until set, and QuantityChangeObserver skips notification while it is. That holds for
     * the whole constructor run, so the initial quantity is never reported.
     */
    private PickerChangeListener onQuantityChangeListener;

    /**
     * Gets the listener notified when the quantity changes or a change falls out of range.
     */
    public final PickerChangeListener getOnQuantityChangeListener() {
        return this.onQuantityChangeListener;
    }

    /**
     * Sets the listener notified when the quantity changes or a change falls out of range.
     */
    public final void setOnQuantityChangeListener(PickerChangeListener listener) {
        // Only one listener is held; a new one replaces the previous one.
        this.onQuantityChangeListener = listener;
    }

    /**
     * ***************************************
     * ************* LOGIC **********************
     */
    @TargetApi(16)
    private final void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        // Runs only from the constructor, also when attrs is null (the defaults then apply). Besides
        // styling, it adds the three children and attaches their click listeners.
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, StyleableRes.QuantityPicker, defStyleAttr, 0);
        // Each text first gets a string-resource default and is overwritten only when the
        // attribute is present, so its observer may run twice.
        String text = this.getResources().getString(StringResourceIds.plus);
        Intrinsics.checkExpressionValueIsNotNull(text, "resources.getString(R.string.plus)");
        this.setAddButtonText(text);
        if (a.hasValue(StyleableRes.QuantityPicker_qp_addButtonText)) {
            text = a.getString(StyleableRes.QuantityPicker_qp_addButtonText);
            // The expression check throws if getString returns null.
            Intrinsics.checkExpressionValueIsNotNull(text, "a.getString(R.styleable.\u2026yPicker_qp_addButtonText)");
            this.setAddButtonText(text);
        }

        // The resource default is applied first and replaced only if the attribute is present.
        Drawable icon = ContextCompat.getDrawable(this.getContext(), ColorResources.primary);
        this.setAddButtonBackground(icon);
        if (a.hasValue(StyleableRes.QuantityPicker_qp_addButtonBackground)) {
            this.setAddButtonBackground(a.getDrawable(StyleableRes.QuantityPicker_qp_addButtonBackground));
        }

        // getColor falls back to Color.BLACK when the attribute is absent.
        this.setAddButtonTextColor(a.getColor(StyleableRes.QuantityPicker_qp_addButtonTextColor, Color.BLACK));
        // getDimensionPixelSize turns the XML dimension into whole pixels; the fallback is 30 dp
        // through dpToPx, which is 90 px at density 3.
        this.setAddButtonMinWidth(a.getDimensionPixelSize(StyleableRes.QuantityPicker_qp_addButtonMinWidth, this.dpToPx(30.0F)));
        text = this.getResources().getString(StringResourceIds.minus);
        Intrinsics.checkExpressionValueIsNotNull(text, "resources.getString(R.string.minus)");
        this.setRemoveButtonText(text);
        if (a.hasValue(StyleableRes.QuantityPicker_qp_removeButtonText)) {
            text = a.getString(StyleableRes.QuantityPicker_qp_removeButtonText);
            Intrinsics.checkExpressionValueIsNotNull(text, "a.getString(R.styleable.\u2026cker_qp_removeButtonText)");
            this.setRemoveButtonText(text);
        }

        icon = ContextCompat.getDrawable(this.getContext(), ColorResources.darker_gray);
        this.setRemoveButtonBackground(icon);
        if (a.hasValue(StyleableRes.QuantityPicker_qp_removeButtonBackground)) {
            this.setRemoveButtonBackground(a.getDrawable(StyleableRes.QuantityPicker_qp_removeButtonBackground));
        }

        this.setRemoveButtonTextColor(a.getColor(StyleableRes.QuantityPicker_qp_removeButtonTextColor, Color.BLACK));
        // The remove button gets the same 30 dp default minimum width as the add button.
        this.setRemoveButtonMinWidth(a.getDimensionPixelSize(StyleableRes.QuantityPicker_qp_removeButtonMinWidth, this.dpToPx(30.0F)));
        // The bounds have no delegate and are written straight to the fields; their defaults span
        // 0 to Integer.MAX_VALUE.
        this.maxQuantity = a.getInt(StyleableRes.QuantityPicker_qp_maxQuantity, Integer.MAX_VALUE);
        this.minQuantity = a.getInt(StyleableRes.QuantityPicker_qp_minQuantity, 0);
        // the bounds must be known before the initial quantity is validated against them
        this.setQuantity(a.getInt(StyleableRes.QuantityPicker_qp_quantity, 0));
        // Unlike the quantity, these styling setters have no veto and always store their value.
        this.setQuantityMinWidth(a.getDimensionPixelSize(StyleableRes.QuantityPicker_qp_quantityMinWidth, this.dpToPx(80.0F)));
        this.setQuantityPadding(a.getDimensionPixelSize(StyleableRes.QuantityPicker_qp_quantityPadding, this.dpToPx(20.0F)));
        this.setQuantityTextColor(a.getColor(StyleableRes.QuantityPicker_qp_quantityTextColor, Color.BLACK));
        icon = ContextCompat.getDrawable(this.getContext(), ColorResources.white);
        this.setQuantityBackground(icon);
        if (a.hasValue(StyleableRes.QuantityPicker_qp_quantityBackground)) {
            this.setQuantityBackground(a.getDrawable(StyleableRes.QuantityPicker_qp_quantityBackground));
        }

        // Every attribute read happens above, because the TypedArray must not be used after
        // recycle.
        a.recycle();
        // This 10 dp value pads all four sides of both buttons; at density 2 it is 20 px.
        int horizontalPadding = this.dpToPx(10.0F);
        this.buttonAdd.setGravity(Gravity.CENTER);
        this.buttonAdd.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
        // Zeroing both the View minimums and the TextView minimum height lets the buttons shrink
        // to text plus padding. The TextView minimum width set through the min-width properties
        // stays in force.
        this.buttonAdd.setMinimumHeight(0);
        this.buttonAdd.setMinimumWidth(0);
        this.buttonAdd.setMinHeight(0);
        this.buttonRemove.setGravity(Gravity.CENTER);
        this.buttonRemove.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
        this.buttonRemove.setMinimumHeight(0);
        this.buttonRemove.setMinimumWidth(0);
        this.buttonRemove.setMinHeight(0);
        // The quantity text view only needs centring here; its padding, minimum width and colours
        // came from the delegated setters above.
        this.textViewQuantity.setGravity(Gravity.CENTER);
        // Children are added left to right as remove, quantity, add.
        this.setOrientation(HORIZONTAL);
        // Each child is as wide as its content and fills the picker's height.
        this.addView(this.buttonRemove, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        this.addView(this.textViewQuantity, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        this.addView(this.buttonAdd, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // All three children report to onClick, which tells them apart by identity.
        this.buttonAdd.setOnClickListener(this);
        this.buttonRemove.setOnClickListener(this);
        this.textViewQuantity.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tap asks for a step of one. At a bound the veto leaves the quantity as it was: with
        // max 5, a tap on add at 5 keeps 5 and fires onQuantityOutOfRange.
        if (Intrinsics.areEqual(view, this.buttonAdd)) {
            this.setQuantity(this.getQuantity() + 1);
        } else if (Intrinsics.areEqual(view, this.buttonRemove)) {
            this.setQuantity(this.getQuantity() - 1);
        } else if (Intrinsics.areEqual(view, this.textViewQuantity) && this.textViewClickListener != null) {
            if (this.textViewClickListener != null) {
                this.textViewClickListener.onClick(view);
            }
        }

    }

    public QuantityPicker(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs is null and the children take the default styling.
        this(context, null, 0, 6, null);
    }

    public QuantityPicker(Context context, AttributeSet attrs) {
        // Inflation path: mask 4 keeps attrs and forces defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public QuantityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        // The superclass handles the standard LinearLayout attributes; the picker's own attributes
        // are read later in applyAttributes.
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The delegates' starting values never reach the observers, so the children get their
        // styling only from the setters in applyAttributes.
        Delegates delegates = Delegates.INSTANCE;
        this.addButtonText = delegates.observable("", new AddTextObserver(this));
        this.addButtonBackground = delegates.observable((Drawable) null, new AddBackgroundObserver(this));
        this.addButtonTextColor = delegates.observable(0, new AddTextColorObserver(this));
        this.addButtonMinWidth = delegates.observable(0, new AddMinWidthObserver(this));
        this.removeButtonText = delegates.observable("", new RemoveTextObserver(this));
        this.removeButtonBackground = delegates.observable((Drawable) null, new RemoveBackgroundObserver(this));
        this.removeButtonTextColor = delegates.observable(0, new RemoveTextColorObserver(this));
        this.removeButtonMinWidth = delegates.observable(0, new RemoveMinWidthObserver(this));
        // values outside [minQuantity, maxQuantity] are rejected
        this.quantity = delegates.vetoable(0, new QuantityChangeObserver(this));
        // The suffix starts empty, so an accepted quantity shows as the bare number.
        this.suffix = "";
        this.quantityPadding = delegates.observable(0, new QuantityPaddingObserver(this));
        this.quantityMinWidth = delegates.observable(0, new QuantityMinWidthObserver(this));
        this.quantityTextColor = delegates.observable(0, new QuantityTextColorObserver(this));
        this.quantityBackground = delegates.observable((Drawable) null, new QuantityBackgroundObserver(this));
        // The children must exist before applyAttributes, because every setter it calls runs an
        // observer that dereferences them.
        this.buttonAdd = new Button(context);
        this.buttonRemove = new Button(context);
        this.textViewQuantity = new TextView(context);
        // Must run last, since it needs the delegates, the suffix and all three children in place.
        this.applyAttributes(attrs, defStyleAttr);

    }

    // bits 2 and 4 of the mask select the default for attrs and defStyleAttr
    public QuantityPicker(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final int dpToPx(float dp) {
        Resources r = this.getResources();
        // Multiplies by the display density and truncates toward zero, so 30 dp at density 2.625
        // is 78.75 and becomes 78 px.
        float px = dp * r.getDisplayMetrics().density;
        return (int) px;
    }
}
