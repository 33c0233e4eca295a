/*
 * Lets the user pick skill proficiencies for the background being built by the host
 * CreateBackgroundActivity and copies the choice into that background. The view lists the
 * skill_names array through SkillProficiencyAdapter, which reports each change to onSkillsChanged.
 * That method writes the joined names to background.proficiency and keeps at most one matching
 * Trait in background.traits, creating, updating or removing it as the selection changes.
 */
package io.vokal.d20.core.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.vokal.d20.core.R
import io.vokal.d20.core.activity.CreateBackgroundActivity
import io.vokal.d20.core.adapter.SkillProficiencyAdapter
import io.vokal.d20.core.adapter.SkillProficiencyListener
import io.vokal.d20.core.model.Background
import io.vokal.d20.core.model.Trait

class NewBackgroundProficiencyFragment : Fragment(),
        SkillProficiencyListener {

    /**
     * Resolved on first use, so background must not be read before the fragment is attached; the
     * cast throws unless the host is a CreateBackgroundActivity.
     */
    private val backgroundLazy = lazy { BackgroundLoader(this).createBackground() }
    /**
     * The trait this fragment added for the proficiency list, kept so later changes edit that
     * trait instead of adding another; null while none exists.
     */
    private var _proficiencyTrait: Trait? = null
    val background: Background by backgroundLazy

    class BackgroundLoader(private val fragment: NewBackgroundProficiencyFragment) {
        fun createBackground(): Background
                = (fragment.activity as CreateBackgroundActivity).background
    }

    override fun onSkillsChanged(skillsArray: MutableList<String>) {
        // Joins with the default separator, so Athletics and Insight become "Athletics, Insight",
        // and an empty selection becomes an empty string.
        background.proficiency = skillsArray.joinToString()
        val title = getString(R.string.staring_proficiencies)
        var proficiencyTrait: Trait? = _proficiencyTrait
        if (proficiencyTrait == null) {
            if (!background.proficiency.isNullOrBlank()) {
                // The timestamp suffix keeps the key apart from other traits that share the same
                // title.
                val key = "$title:${System.currentTimeMillis()}"
                val description = background.proficiency.toString()
                proficiencyTrait = Trait(key, title,
                        description)
                _proficiencyTrait = proficiencyTrait
                background.traits.add(proficiencyTrait)
            }
        } else {
            if (background.proficiency.isNullOrBlank()) {
                // Clearing every skill drops the trait and forgets it, so the next non-empty
                // selection creates a new one.
                background.traits.remove(proficiencyTrait)
                _proficiencyTrait = null
            } else {
                // Otherwise the stored trait is located in the list and its description is
                // rewritten in place.
                val index = background.traits.indexOf(proficiencyTrait)
                background.traits[index].description = background.proficiency.toString()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.add_new_race_proficiency, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view.findViewById<TextView>(R.id.dialog_title_text).text =
                getString(R.string.skill_proficiency)
        this.view.findViewById<RecyclerView>(R.id.skill_proficiency_view).setHasFixedSize(true)
        this.view.findViewById<RecyclerView>(R.id.skill_proficiency_view).layoutManager =
                LinearLayoutManager(activity)
        val skillNames = resources.getStringArray(R.array.skill_names)
        val adapter = SkillProficiencyAdapter(skillNames, this)
        this.view.findViewById<RecyclerView>(R.id.skill_proficiency_view).adapter = adapter
    }
}
