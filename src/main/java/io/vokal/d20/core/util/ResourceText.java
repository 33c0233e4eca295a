package io.vokal.d20.core.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import kotlin.jvm.internal.Intrinsics;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public final class ResourceText {
    public static final SpannableStringBuilder fontSpannableFromResource(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "context");
        CharSequence value = context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, "context.resources.getString(resId)");
        return fontSpannable(context, value);
    }

    public static final SpannableStringBuilder fontSpannable(Context context, CharSequence value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(value);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text added at either edge stays unstyled. An
        // empty value gives a zero-length span, which Android rejects for this flag.
        builder.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), "fonts/BooterFiveZero.ttf")), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static final SpannableStringBuilder boldSpannable(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(value);
        // It uses the same range and flag as fontSpannable.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Header text in the app's font, as the list headers show it. */
    public static final SpannableStringBuilder translate(Context context, String value) {
        return fontSpannable(context, value);
    }
}
