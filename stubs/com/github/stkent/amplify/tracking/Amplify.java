// Stand-in: Amplify rating-prompt coordinator (com.github.stkent.amplify.tracking.Amplify); keeps its rules, never prompts.
package com.github.stkent.amplify.tracking;

import android.app.Application;
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;
import com.github.stkent.amplify.tracking.rules.CooldownDaysRule;
import com.github.stkent.amplify.tracking.rules.GooglePlayStoreRule;

/**
 * Keeps one shared instance, and every setter ignores its argument and returns this, unlike the
 * library, which records these rules.
 */
public class Amplify {
  private static Amplify shared;

  private Amplify() {}

  public static synchronized Amplify initSharedInstance(Application application) {
    if (shared == null) shared = new Amplify();
    return shared;
  }

  public static synchronized Amplify getSharedInstance() {
    if (shared == null) shared = new Amplify();
    return shared;
  }

  public Amplify setFeedbackEmailAddress(String email) {
    return this;
  }

  public Amplify addEnvironmentBasedRule(GooglePlayStoreRule rule) {
    return this;
  }

  public Amplify setInstallTimeCooldownDays(int days) {
    return this;
  }

  public Amplify setLastUpdateTimeCooldownDays(int days) {
    return this;
  }

  public Amplify addTotalEventCountRule(PromptInteractionEvent event, CooldownDaysRule rule) {
    return this;
  }

  public Amplify addTotalEventCountRule(PromptViewEvent event, CooldownDaysRule rule) {
    return this;
  }

  /** The stand-in is never ready, so the view is left hidden. */
  public void promptIfReady(DefaultLayoutPromptView promptView) {}
}
