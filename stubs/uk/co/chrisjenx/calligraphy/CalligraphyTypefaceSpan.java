// Stand-in: Calligraphy typeface span (uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan): draws its text in the given typeface.
package uk.co.chrisjenx.calligraphy;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CalligraphyTypefaceSpan extends MetricAffectingSpan {
  private final Typeface typeface;

  /**
   * A null typeface is kept and later ignored, while Calligraphy's own constructor throws on null.
   */
  public CalligraphyTypefaceSpan(Typeface typeface) {
    this.typeface = typeface;
  }

  @Override
  public void updateDrawState(TextPaint paint) {
    apply(paint);
  }

  @Override
  public void updateMeasureState(TextPaint paint) {
    apply(paint);
  }

  private void apply(Paint paint) {
    if (typeface != null) paint.setTypeface(typeface);
  }
}
