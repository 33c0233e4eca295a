/*
 * Lists every entry of the skill_names array. Each time the adapter reports the chosen skills, the
 * fragment replaces the race's proficiency string with that list joined by ", ". The race comes
 * from the hosting CreateRaceActivity, so the fragment must be attached to one.
 */
package io.vokal.d20.core.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.vokal.d20.core.R
import io.vokal.d20.core.activity.CreateRaceActivity
import io.vokal.d20.core.adapter.SkillProficiencyAdapter
import io.vokal.d20.core.adapter.SkillProficiencyListener
import io.vokal.d20.core.model.Race
import kotlinx.android.synthetic.main.add_new_race_proficiency.*

class SkillProficiencyFragment : Fragment(), SkillProficiencyListener {
    val race: Race by lazy { (activity as CreateRaceActivity).race }

    override fun onSkillsChanged(skillsArray: List<String>) {
        // For example, [Athletics, Stealth] gives "Athletics, Stealth", and an empty list gives an
        // empty string.
        race.proficiency = skillsArray.joinToString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_new_race_proficiency, container, false);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog_title_text.text = getString(R.string.skill_proficiency)

        // The list's own size does not depend on its contents, so item changes need not resize it.
        skill_proficiency_view.setHasFixedSize(true)
        skill_proficiency_view.layoutManager = LinearLayoutManager(activity)
        skill_proficiency_view.adapter = SkillProficiencyAdapter(resources.getStringArray(R.array.skill_names), this)
    }
}
