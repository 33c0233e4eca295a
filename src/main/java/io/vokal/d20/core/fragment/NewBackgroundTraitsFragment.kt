/*
 * Shows the traits of the background owned by the host CreateBackgroundActivity and lets the user
 * append new ones. onViewCreated fills a RecyclerView with a TraitsAdapter over a copy of
 * background.traits and wires the floating button to showAddTraitDialog. Confirming that dialog
 * reads its title and description fields, appends a Trait to background.traits, and hands that
 * live list back to the adapter, which from then on shows it instead of the copy. The Static
 * companion exposes the adapter and the add step to TraitsAdapter's nested callbacks.
 */
package io.vokal.d20.core.fragment

import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.vokal.d20.core.R
import io.vokal.d20.core.activity.CreateBackgroundActivity
import io.vokal.d20.core.model.Background
import io.vokal.d20.core.model.Trait
import kotlin.properties.Delegates

class NewBackgroundTraitsFragment : Fragment() {

    /**
     * Lazy, so the activity is looked up on first access; that must happen after attach, and the
     * cast throws for any other host type.
     */
    private val backgroundLazy = lazy { TraitsBackgroundLoader(this).createBackground() }
    val background: Background by backgroundLazy

    /**
     * Set in onViewCreated; Delegates.notNull throws IllegalStateException if it is read before
     * then.
     */
    private var adapter: TraitsAdapter by Delegates.notNull()

    class TraitsBackgroundLoader(private val fragment: NewBackgroundTraitsFragment) {
        fun createBackground(): Background
                = (fragment.activity as CreateBackgroundActivity).background
    }


    // region Callbacks and click listeners

    class AddTraitClickListener(private val fragment: NewBackgroundTraitsFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.showAddTraitDialog()
        }
    }

    fun showAddTraitDialog() {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.add_new_trait, null, false)
        (dialogView.findViewById<View>(R.id.dialog_title_text) as TextView)
                .text = getString(R.string.add_trait_title)
        MaterialDialog.Builder(activity)
                .customView(dialogView, false)
                .positiveText(R.string.add)
                .negativeText(R.string.cancel)
                .onPositive(AddTraitDialogCallback(this))
                .build()
                .show()
    }

    class AddTraitDialogCallback(private val fragment: NewBackgroundTraitsFragment)
        : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            // Nothing is added if the dialog has no custom view; otherwise the trait is appended
            // and the adapter is pointed at the updated list and redrawn.
            dialog.customView?.let {
                addTraitFromDialog(fragment, it)
                fragment.adapter.updateTraits(fragment.background.traits)
            }
        }
    }

    // endregion

    companion object Static {

        /**
         * Gives code outside this class access to the private adapter; JvmStatic also makes it a
         * static method for Java callers.
         */
        @JvmStatic
        fun getAdapterFor(fragment: NewBackgroundTraitsFragment): TraitsAdapter = fragment.adapter

        @JvmStatic
        fun addTraitFromDialog(fragment: NewBackgroundTraitsFragment, dialogView: View) {
            fragment.addTraitFromView(dialogView)
        }

    }

    /**
     * There is no check on empty fields. A blank title still yields a trait whose key is a colon
     * followed by the current milliseconds, and the title Lucky at 5000 ms gives the key
     * "Lucky:5000".
     */
    private fun addTraitFromView(dialogView: View) {
        val title = dialogView.findViewById<EditText>(R.id.trait_title).text.toString()
        val description = dialogView.findViewById<EditText>(R.id.trait_description).text.toString()
        val milliTime = System.currentTimeMillis()
        val key = "$title:$milliTime"
        background.traits.add(Trait(key, title, description))
    }

    // region Lifecycle functions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.add_new_race_traits, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view.findViewById<TextView>(R.id.dialog_title_text).text =
                getString(R.string.traits)
        this.view.findViewById<RecyclerView>(R.id.traits_view).layoutManager =
                LinearLayoutManager(activity)
        // The adapter starts on a copy, so later changes to background.traits appear only after
        // updateTraits is called.
        adapter = TraitsAdapter(this, background.traits.toMutableList())
        this.view.findViewById<RecyclerView>(R.id.traits_view).adapter = adapter
        val buttonAddTrait: FloatingActionButton = this.view.findViewById(R.id.add_new_trait)
        buttonAddTrait.setOnClickListener(AddTraitClickListener(this))
    }

    // endregion
}
