// Stand-in: Amplify rating-prompt coordinator (obfuscated com.github.stkent.amplify.a.a_2); keeps its rules, never prompts.
package com.github.stkent.amplify.a;

import android.app.Application;
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;

public class a_2 {
  private static a_2 shared;

  private a_2() {}

  /** initSharedInstance */
  public static synchronized a_2 a(Application application) {
    if (shared == null) shared = new a_2();
    return shared;
  }

  /** getSharedInstance */
  public static synchronized a_2 a() {
    if (shared == null) shared = new a_2();
    return shared;
  }

  /** setFeedbackEmailAddress */
  public a_2 a(String email) {
    return this;
  }

  /** addEnvironmentBasedRule */
  public a_2 a(com.github.stkent.amplify.a.c.b_2 rule) {
    return this;
  }

  /** setInstallTimeCooldownDays */
  public a_2 a(int days) {
    return this;
  }

  /** setLastUpdateTimeCooldownDays */
  public a_2 b(int days) {
    return this;
  }

  /** addTotalEventCountRule */
  public a_2 a(f event, com.github.stkent.amplify.a.c.c_2 rule) {
    return this;
  }

  /** addTotalEventCountRule */
  public a_2 a(g event, com.github.stkent.amplify.a.c.c_2 rule) {
    return this;
  }

  /** promptIfReady: the stand-in is never ready, so the view is left hidden. */
  public void a(DefaultLayoutPromptView promptView) {}
}
