/*
 * Shows a form for naming a background and entering its personality, ideal, bond, flaw and
 * languages, and writes each edit straight into the background held by the hosting activity. When
 * the view is created, it looks for an existing trait whose name equals each localized title and
 * keeps it in the matching field. It then subscribes that field's action to the text changes of
 * the matching EditText. The actions read and reset those fields, so a field and the list entry it
 * points at change together. Each subscription is bound to the fragment lifecycle, so it stops
 * when the fragment ends.
 */
package io.vokal.d20.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding.widget.RxTextView
import com.trello.rxlifecycle.components.support.RxFragment
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.model.Trait

public class BackgroundDetailsFragment: RxFragment() {
  /**
   * Resolved on first access, which happens in onViewCreated, so the fragment must be attached to
   * its activity by then.
   */
  val background by lazy { BackgroundProvider(this).resolveBackground() }
  /**
   * Null means no trait of this kind is in the background's list. The trait actions create, update
   * or remove that list entry and keep these fields pointing at it.
   */
  var personality: Trait? = null
  var ideal: Trait? = null
  var bond: Trait? = null
  var flaw: Trait? = null
  var languages: Trait? = null

  public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(LayoutIds.add_new_background_details, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (getView()?.findViewById(ViewIds.dialog_title_text) as TextView).setText(
            getString(StringResourceIds.enter_background_details))
    RxTextView.textChanges(
            getView()?.findViewById(ViewIds.background_name) as EditText)
            .bindToLifecycle(this)
            .subscribe(NameChangeAction(this))
    val personalityTitle = getString(StringResourceIds.personality_trait)
    // The lookup must come before the subscribe so the action sees the existing trait. Matching is
    // by exact name against the localized title.
    personality = background.traits.firstOrNull { personalityTitle.equals(it.name) }
    RxTextView.textChanges(getView()?.findViewById(ViewIds.background_personality) as EditText)
            .bindToLifecycle(this)
            .subscribe(PersonalityTraitAction(this, personalityTitle))
    val idealTitle = getString(StringResourceIds.ideal)
    ideal = background.traits.firstOrNull { idealTitle.equals(it.name) }
    RxTextView.textChanges(getView()?.findViewById(ViewIds.background_ideal) as EditText)
            .bindToLifecycle(this)
            .subscribe(IdealTraitAction(this, idealTitle))
    val bondTitle = getString(StringResourceIds.bond)
    bond = background.traits.firstOrNull { bondTitle.equals(it.name) }
    RxTextView.textChanges(getView()?.findViewById(ViewIds.background_bond) as EditText)
            .bindToLifecycle(this)
            .subscribe(BondTraitAction(this, bondTitle))
    val flawTitle = getString(StringResourceIds.flaw)
    flaw = background.traits.firstOrNull { flawTitle.equals(it.name) }
    RxTextView.textChanges(getView()?.findViewById(ViewIds.background_flaw) as EditText)
            .bindToLifecycle(this)
            .subscribe(FlawTraitAction(this, flawTitle))
    val langTitle = getString(StringResourceIds.languages)
    languages = background.traits.firstOrNull { langTitle.equals(it.name) }
    RxTextView.textChanges(getView()?.findViewById(ViewIds.background_languages) as EditText)
            .bindToLifecycle(this)
            .subscribe(LanguagesTraitAction(this, langTitle))
  }

}
