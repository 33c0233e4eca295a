// Stand-in: Amplify's rating prompt view; the stand-in never prompts, so it stays hidden and empty.
package com.github.stkent.amplify.prompt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DefaultLayoutPromptView extends FrameLayout {
  public DefaultLayoutPromptView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(View.GONE);
  }
}
