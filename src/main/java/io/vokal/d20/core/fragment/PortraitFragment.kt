/*
 * Shows the player's name, race-and-levels text and avatar, reading the player from the hosting
 * activity, which must implement PlayerHolder. onCreateView fills the two text views and registers
 * a global-layout listener on the avatar. Once the avatar has been measured, that listener makes
 * the avatar and its container squares of the avatar's width and loads the decoded image through
 * Glide at that size. A long press on the root view opens the details editor: a dialog on tablets,
 * otherwise EnterDetailsActivity, whose result goes to the parent fragment.
 */
package io.vokal.d20.core.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import io.vokal.d20.core.activity.EnterDetailsActivity
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.decodedImage
import io.vokal.d20.core.model.raceAndLevels

class PortraitFragment : Fragment() {

    /**
     * When true, the layout listener still squares the avatar but does not load the player's image
     * into it.
     */
    private var avatarLoadSuppressed: Boolean = false

    /**
     * Resolved on first read, which is in onCreateView, and cached afterwards. If the activity
     * later replaces its player, this fragment keeps the object it read first.
     */
    private val player by lazy<Player> { (activity as PlayerHolder).player }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(io.vokal.d20.core.LayoutIds.portrait, container, false)
        rootView.isLongClickable = true
        rootView.setOnLongClickListener(PortraitLongClickListener(this))
        (rootView.findViewById<View>(io.vokal.d20.core.ViewIds.player_name) as TextView).text = player.name.toString()
        (rootView.findViewById<View>(io.vokal.d20.core.ViewIds.player_level) as TextView).text = player.raceAndLevels().toString()
        val avatarView = rootView.findViewById<ImageView>(io.vokal.d20.core.ViewIds.portrait_avatar)
        val observer = avatarView.viewTreeObserver
        // The avatar's width is 0 until layout has run, so sizing and image loading wait for a
        // global-layout callback.
        observer.addOnGlobalLayoutListener(PortraitAvatarLayoutListener(avatarView, this, rootView))
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class PortraitAvatarLayoutListener(private val avatarView: View, private val fragment: PortraitFragment, private val rootView: View): ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Global layout fires on every layout pass, so passes with a zero dimension are
            // ignored. Removing the listener after the first measured pass stops the view from
            // being resized and the image reloaded on every later layout.
            if (avatarView.measuredWidth > 0 && avatarView.measuredHeight > 0) {
                val viewObserver = avatarView.viewTreeObserver
                viewObserver.removeOnGlobalLayoutListener(this)
                val dimension = rootView.findViewById<ImageView>(io.vokal.d20.core.ViewIds.portrait_avatar).width
                // For example, if the avatar is laid out 240 px wide, both the avatar and its
                // container become 240x240 and Glide is asked for 240x240. The new LayoutParams
                // carry none of the rules or margins from the layout XML.
                rootView.findViewById<ImageView>(io.vokal.d20.core.ViewIds.portrait_avatar).layoutParams = RelativeLayout.LayoutParams(dimension, dimension)
                rootView.findViewById<RelativeLayout>(io.vokal.d20.core.ViewIds.portrait_container).layoutParams = RelativeLayout.LayoutParams(dimension, dimension)
                if (fragment.player.playerImage != null && !fragment.avatarLoadSuppressed) {
                    val requestManager = Glide.with(rootView.findViewById<ImageView>(io.vokal.d20.core.ViewIds.portrait_avatar).context)
                    // dontAnimate skips Glide's transition. override decodes at the square size,
                    // and the default avatar shows while loading.
                    requestManager.load(fragment.player.decodedImage()).dontAnimate().override(dimension, dimension).placeholder(io.vokal.d20.core.DrawableIds.default_avatar).into(rootView.findViewById<ImageView>(io.vokal.d20.core.ViewIds.portrait_avatar))
                }
            }
        }
    }

    private class PortraitLongClickListener(private val fragment: PortraitFragment) : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            // Depending on the device configuration, edit in a dialog or in a separate activity
            if (ConfigUtils.isTablet(fragment.activity)) {
                // Any dialog already showing under the same tag is removed in the same
                // transaction, so only one is ever open. The back-stack entry lets Back dismiss
                // it.
                val ft = fragment.fragmentManager.beginTransaction()
                val prevFrag = fragment.fragmentManager.findFragmentByTag("update_stats_dialog")
                if (prevFrag != null) {
                    ft.remove(prevFrag)
                }
                ft.addToBackStack(null)
                val frag = ScoreFragmentFactory.createScoreFragment(UpdateDetailsFragment.TYPE_DETAILS)
                frag.show(ft, "update_stats_dialog")
            } else {
                val intent = Intent(fragment.activity, EnterDetailsActivity::class.java)
                intent.putExtra(EnterDetailsActivity.EnterDetailsExtras.extraPlayerKey, fragment.player.key)
                // Started from the parent fragment so the result arrives in the parent's
                // onActivityResult under PlayerStatusFragment.statusCode. This fragment must
                // therefore be nested in a parent fragment.
                fragment.parentFragment.startActivityForResult(intent, PlayerStatusFragment.statusCode)
            }
            // Returning true consumes the long press.
            return true
        }

    }

    companion object {

        private val TAG = "PortraitFragment"
    }
}
