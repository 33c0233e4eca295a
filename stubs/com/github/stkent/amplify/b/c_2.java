// Stand-in: Amplify feedback helper (obfuscated FeedbackUtil); opens the device's mail chooser, sends nothing itself.
package com.github.stkent.amplify.b;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.github.stkent.amplify.a.a.b_2;
import com.github.stkent.amplify.a.a.f;

public class c_2 {
  private final String email;

  public c_2(b_2 appInfo, f environmentInfo, String email, com.github.stkent.amplify.a_2 logger) {
    this.email = email;
  }

  /** showFeedbackEmailChooser */
  public void a(Activity activity) {
    Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
    mail.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " feedback");
    activity.startActivity(Intent.createChooser(mail, null));
  }
}
