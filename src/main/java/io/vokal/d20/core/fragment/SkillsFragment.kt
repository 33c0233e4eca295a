/*
 * Lists the player's skills in a RecyclerView backed by SkillsAdapter and opens a skills editor on
 * long press. A long click on the root view and a long press caught by a GestureDetector on the
 * list both call editSkills. On tablets, editSkills shows a dialog fragment; otherwise it starts
 * SelectSkillsActivity. When that activity returns RESULT_OK under skillsCode, onActivityResult
 * makes the existing adapter redraw every row. The player is taken from the activity in
 * onCreateView, which must run before editSkills or onActivityResult can work.
 */
package io.vokal.d20.core.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import io.vokal.d20.core.activity.SelectSkillsActivity
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import kotlin.properties.Delegates

class SkillsFragment : Fragment() {

    /**
     * Reading this before onCreateView assigns it throws IllegalStateException.
     */
    private var player by Delegates.notNull<Player>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, extras: Intent?) {
        super.onActivityResult(requestCode, resultCode, extras)
        // Cancelled results and other request codes leave the list as it is. view!! throws if the
        // result arrives while the view is destroyed.
        if (requestCode == Companion.skillsCode && resultCode == Activity.RESULT_OK) {
            val adapter = view!!.findViewById<RecyclerView>(io.vokal.d20.core.ViewIds.skill_view).adapter
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(io.vokal.d20.core.LayoutIds.skills, container, false)
        val skillView = rootView.findViewById<RecyclerView>(io.vokal.d20.core.ViewIds.skill_view)
        val listener = SkillsGestureListener(this)
        // The list gets its own long-press detection, fed from its touch listener, in addition to
        // the root view's long-click listener.
        val detector = GestureDetector(activity, listener)
        skillView.setOnTouchListener(GestureTouchListener(detector))
        rootView.isLongClickable = true
        rootView.setOnLongClickListener(SkillsLongClickListener(this))


        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout of itself.
        skillView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        skillView.layoutManager = layoutManager

        player = (activity as PlayerHolder).player
        val adapter = SkillsAdapter(player)
        skillView.adapter = adapter
        return rootView
    }
    private fun editSkills() {
        // Depending on the device configuration, edit in a dialog or in a separate activity
        if (ConfigUtils.isTablet(activity)) {
            // Same pattern as the portrait editor: removing a dialog with this tag keeps a single
            // one open, and the back-stack entry lets Back dismiss it.
            val ft = fragmentManager.beginTransaction()
            val prevFrag = fragmentManager.findFragmentByTag("update_stats_dialog")
            if (prevFrag != null) {
                ft.remove(prevFrag)
            }
            ft.addToBackStack(null)
            val frag = ScoreFragmentFactory.createScoreFragment(UpdateDetailsFragment.TYPE_SKILLS)
            frag.show(ft, "update_stats_dialog")
        } else {
            val intent = Intent(activity, SelectSkillsActivity::class.java)
            intent.putExtra(SelectSkillsActivity.SelectSkillsExtras.extraPlayerKey, player.key)
            // Started from this fragment rather than its parent, so the result returns to this
            // class's onActivityResult.
            startActivityForResult(intent, Companion.skillsCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class SkillsLongClickListener(private val fragment: SkillsFragment) : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            fragment.editSkills()
            return true
        }

    }

    private class GestureTouchListener(private val detector: GestureDetector) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // A true result consumes the event, so the RecyclerView's own handling does not see
            // it.
            return detector.onTouchEvent(event)
        }
    }

    private class SkillsGestureListener(private val fragment: SkillsFragment) : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            fragment.editSkills()
        }

    }

    companion object {

        /**
         * Matched in onActivityResult. Because it is a var, changing it between starting the
         * activity and receiving its result would make the result be ignored.
         */
        var skillsCode = 40
    }
}
