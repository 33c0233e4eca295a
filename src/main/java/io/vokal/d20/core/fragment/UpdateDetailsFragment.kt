/*
 * Dialog that hosts one child fragment chosen by the integer "type" argument and closes through a
 * done button that also asks the activity to refresh. The player it exposes as a PlayerHolder is
 * read from and written to the hosting activity, which must implement both PlayerHolder and
 * PlayerRefresh. A child that has measured its content can call resizeWindow to fit the dialog to
 * it.
 */
package io.vokal.d20.core.fragment

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.PlayerRefresh
import kotlin.properties.Delegates

class UpdateDetailsFragment : DialogFragment(), PlayerHolder {

    /**
     * Set in onCreateView; reading either field before then throws, since Delegates.notNull holds
     * no value yet.
     */
    private var done: Button by Delegates.notNull()
    private var updateContainer: FrameLayout by Delegates.notNull()

    fun finishUpdate() {
        // The dialog is dismissed first, then the activity is cast to PlayerRefresh and refreshed.
        dismiss()
        (activity as PlayerRefresh).refresh()
    }

    fun resizeWindow(width: Int, height: Int) {
        // Size the container to the content and grow the window to fit it and the done button
        updateContainer.layoutParams = RelativeLayout.LayoutParams(width, height)
        // The window height adds the done button's height to the content height.
        dialog.window.setLayout(width, done.height + height)
    }

    // The player is held by the hosting activity
    override var player: Player get() {
        return (activity as PlayerHolder).player
    }

    set(player) {
        (activity as PlayerHolder).player = player
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(LayoutIds.update_details_fragment, container, false)

        done = rootView.findViewById<Button>(ViewIds.done)
        updateContainer = rootView.findViewById<FrameLayout>(ViewIds.update_container)

        done.setOnClickListener { view -> finishUpdate() }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read without a null check, so the fragment must be created with a bundle
        // holding "type"; any other value adds no child.
        val type = arguments.getInt("type")
        if (type == TYPE_ABILITY_SCORES) {
            // Children go into updateContainer; a child that reports its size calls resizeWindow
            // to fit the dialog.
            childFragmentManager.beginTransaction()
                    .add(ViewIds.update_container, SpellUpdateFragment())
                    .commit()
        } else if (type == TYPE_DETAILS) {
            childFragmentManager.beginTransaction()
                    .add(ViewIds.update_container, EnterDetailsFragment())
                    .commit()

        } else if (type == TYPE_SKILLS) {
            childFragmentManager.beginTransaction()
                    .add(ViewIds.update_container, SelectSkillsFragment())
                    .commit()
        }
    }

    companion object {

        private const val TAG = "UpdateDetailsFragment"

        /**
         * Only TYPE_ABILITY_SCORES, TYPE_DETAILS and TYPE_SKILLS pick a child fragment.
         */
        val TYPE_ABILITY_SCORES = 0
        var TYPE_DETAILS = 1
        var TYPE_SKILLS = 2
        private const val TYPE_FOURTH = 3
        private const val TYPE_FIFTH = 4
    }

}
