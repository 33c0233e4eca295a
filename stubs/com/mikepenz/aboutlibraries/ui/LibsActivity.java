// Stand-in: AboutLibraries about screen (LibsActivity): app name, description and the two special buttons.
package com.mikepenz.aboutlibraries.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsConfiguration;

/**
 * Lists no libraries and shows no icon or version, unlike AboutLibraries. A special button appears
 * only when its label was set.
 */
public class LibsActivity extends Activity {
  public static final String TITLE = "about_title";
  public static final String APP_NAME = "about_app_name";
  public static final String DESCRIPTION = "about_description";
  public static final String SPECIAL1 = "about_special1";
  public static final String SPECIAL2 = "about_special2";

  /** The listener given to the builder; like the real library's configuration it is process-wide. */
  public static LibsConfiguration.LibsListener listener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getIntent().getStringExtra(TITLE) != null) setTitle(getIntent().getStringExtra(TITLE));
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    addText(root, getIntent().getStringExtra(APP_NAME));
    addText(root, getIntent().getStringExtra(DESCRIPTION));
    addButton(root, getIntent().getStringExtra(SPECIAL1), Libs.SpecialButton.SPECIAL1);
    addButton(root, getIntent().getStringExtra(SPECIAL2), Libs.SpecialButton.SPECIAL2);
    setContentView(root);
  }

  private void addText(LinearLayout root, String text) {
    TextView view = new TextView(this);
    view.setText(text);
    root.addView(view);
  }

  private void addButton(LinearLayout root, String label, Libs.SpecialButton which) {
    if (label == null) return;
    Button button = new Button(this);
    button.setText(label);
    button.setOnClickListener(v -> {
      if (listener != null) listener.onExtraClicked(v, which);
    });
    root.addView(button);
  }
}
