/*
 * Shows the skill list for the player supplied by the host activity. During character creation it
 * also shows the class skills line taken from the first class's level-1 feature descriptions.
 * onCreateView only builds the list and title. Each onResume makes a new adapter and redraws it
 * whenever the player observable emits, until the lifecycle binding ends.
 */
package io.vokal.d20.core.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle.components.support.RxFragment
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.vokal.d20.core.R
import io.vokal.d20.core.activity.CreateCharacterActivity
import io.vokal.d20.core.model.MultiClass
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.util.ConfigUtils
import kotlinx.android.synthetic.main.new_character_skills.*
import kotlinx.android.synthetic.main.new_character_skills.view.*
import kotlin.properties.Delegates

class SelectSkillsFragment : RxFragment() {

    companion object {
        private val TAG = "SelectSkillsFragment"
    }

    private var itemList : RecyclerView by Delegates.notNull()
    private var adapter: SkillAdapter by Delegates.notNull()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.new_character_skills, container, false)
        // If the config says no title, both the title and its underline are hidden.
        if (ConfigUtils.shouldShowTitle(activity)) {

            view.title.setText(R.string.select_skills)
        } else {
            view.title.visibility = View.GONE
            view.underline.visibility = View.GONE
        }

        itemList = view.item_list
        itemList.setHasFixedSize(true)
        itemList.layoutManager = LinearLayoutManager(activity)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The host must implement PlayerHolder, or this cast throws.
        val player = (activity as PlayerHolder).player

        if(activity is CreateCharacterActivity) {
            // Reads only the first class and assumes it is a MultiClass; an empty class list
            // throws here.
            val playerClass = (player.classes.get(0) as MultiClass).cls

            playerClass?.let {
                // Class skills are listed in a "Skills:" line of the level 1 feature descriptions
                val descriptions = it.levels.filter { it.level.toInt() == 1 }
                        .flatMap { it.features }
                        .flatMap { it.description.lines() }


                // Takes the first matching line across all level-1 features in order. "Skills:
                // Athletics, History" becomes "Athletics, History".
                val skillsString = descriptions.firstOrNull { it.contains("Skills:") }
                // substringAfter returns the whole string when "Skills: " is absent, so a line
                // like "Skills:Athletics" is shown whole. No match gives "", which hides the view.
                val skillsOrEmpty = (skillsString ?: "").substringAfter("Skills: ")

                if(skillsOrEmpty.isBlank()) {
                    class_skills.visibility = View.GONE
                } else {
                    class_skills.visibility = View.VISIBLE
                    class_skills.text = skillsOrEmpty
                }
            }


        }



        // Rebuilt on every resume so the adapter holds the current player.
        adapter = SkillAdapter(this, player)
        itemList.adapter = adapter

        // Each emission redraws the whole list; bindToLifecycle ends the subscription at the
        // matching lifecycle event.
        player.asObservable<Player>().bindToLifecycle(this).forEach {
            adapter.notifyDataSetChanged()
        }

    }
}
