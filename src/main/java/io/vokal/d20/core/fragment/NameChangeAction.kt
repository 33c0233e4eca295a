package io.vokal.d20.core.fragment

import io.vokal.d20.core.activity.CreateBackgroundActivity
import rx.functions.Action1

public class NameChangeAction(val fragment: BackgroundDetailsFragment): Action1<CharSequence> {
  override fun call(t: CharSequence?) {
    // Next is enabled only while the name is non-blank; other hosts are ignored.
    fragment.background.name = t.toString()
    (fragment.activity as? CreateBackgroundActivity)?.nextButton?.isEnabled = t != null && !t.isBlank()
  }
}
