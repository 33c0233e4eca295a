// Stand-in: Amplify feedback helper (com.github.stkent.amplify.utils.FeedbackUtil); opens the device's mail chooser, sends nothing itself.
package com.github.stkent.amplify.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.github.stkent.amplify.ILogger;
import com.github.stkent.amplify.tracking.interfaces.IAppInfoProvider;
import com.github.stkent.amplify.tracking.interfaces.IEnvironmentInfoProvider;

/**
 * Ignores the providers and logger, unlike Amplify, whose feedback mail body carries app and
 * device details.
 */
public class FeedbackUtil {
  private final String email;

  public FeedbackUtil(IAppInfoProvider appInfo, IEnvironmentInfoProvider environmentInfo, String email, ILogger logger) {
    this.email = email;
  }

  public void showFeedbackEmailChooser(Activity activity) {
    Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
    mail.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " feedback");
    activity.startActivity(Intent.createChooser(mail, null));
  }
}
