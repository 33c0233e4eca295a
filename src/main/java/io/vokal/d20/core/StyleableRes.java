/*
 * Copies the QuantityPicker styleable array and the index of each of its attributes into constants
 * of this package. Every int is a position in that array, not a resource id.
 */
package io.vokal.d20.core;

/**
 * Styleable attributes of the app's custom views, as aapt generates them in R.styleable.
 */
public final class StyleableRes {
    /**
     * Attribute ids to pass to obtainStyledAttributes; each index constant below picks one value
     * out of the TypedArray that call returns.
     */
    public static final int[] QuantityPicker = R.styleable.QuantityPicker;
    public static final int QuantityPicker_qp_addButtonText = R.styleable.QuantityPicker_qp_addButtonText;
    public static final int QuantityPicker_qp_addButtonBackground = R.styleable.QuantityPicker_qp_addButtonBackground;
    public static final int QuantityPicker_qp_addButtonTextColor = R.styleable.QuantityPicker_qp_addButtonTextColor;
    public static final int QuantityPicker_qp_addButtonMinWidth = R.styleable.QuantityPicker_qp_addButtonMinWidth;
    /**
     * The remove-button attributes mirror the add-button ones: text, background, text color and
     * minimum width.
     */
    public static final int QuantityPicker_qp_removeButtonText = R.styleable.QuantityPicker_qp_removeButtonText;
    public static final int QuantityPicker_qp_removeButtonBackground = R.styleable.QuantityPicker_qp_removeButtonBackground;
    public static final int QuantityPicker_qp_removeButtonTextColor = R.styleable.QuantityPicker_qp_removeButtonTextColor;
    public static final int QuantityPicker_qp_removeButtonMinWidth = R.styleable.QuantityPicker_qp_removeButtonMinWidth;
    /**
     * Together with qp_minQuantity, these give the quantity's bounds and its starting value.
     */
    public static final int QuantityPicker_qp_maxQuantity = R.styleable.QuantityPicker_qp_maxQuantity;
    public static final int QuantityPicker_qp_minQuantity = R.styleable.QuantityPicker_qp_minQuantity;
    public static final int QuantityPicker_qp_quantity = R.styleable.QuantityPicker_qp_quantity;
    public static final int QuantityPicker_qp_quantityMinWidth = R.styleable.QuantityPicker_qp_quantityMinWidth;
    public static final int QuantityPicker_qp_quantityPadding = R.styleable.QuantityPicker_qp_quantityPadding;
    public static final int QuantityPicker_qp_quantityTextColor = R.styleable.QuantityPicker_qp_quantityTextColor;
    public static final int QuantityPicker_qp_quantityBackground = R.styleable.QuantityPicker_qp_quantityBackground;
}
