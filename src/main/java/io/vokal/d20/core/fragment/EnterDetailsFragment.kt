package io.vokal.d20.core.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.yalantis.ucrop.UCrop
import io.realm.Realm
import io.vokal.d20.core.ColorResources
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.activity.AddClassActivity
import io.vokal.d20.core.activity.CreateCharacterActivity
import io.vokal.d20.core.util.ConfigUtils
import io.vokal.d20.core.model.Player
import io.vokal.d20.core.model.PlayerHolder
import io.vokal.d20.core.model.RealmHolder
import org.jetbrains.anko.find
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates

class EnterDetailsFragment: Fragment(), PlayerHolder {

    /**
     * Resolved once, on first access, from the host activity. A CreateCharacterActivity supplies
     * its own realm; any other host must implement RealmHolder or the cast throws. Because the
     * value is lazy, the first read must happen while the fragment is attached to an activity.
     */
    val realm: Realm by lazy {
        val hostActivity = activity;
        if(hostActivity is CreateCharacterActivity) {
            hostActivity.realm
        } else {
            (hostActivity as RealmHolder).realm;
        }
    }

    /**
     * The section strings are placed in the adapter's item list next to the class objects, so the
     * adapter can tell header rows from class rows by value.
     */
    companion object {
        private val INFO_SECTION = "info"
        private val DETAILS_SECTION = "details"
        private val CLASSES_SECTION = "classes"
        private const val TAG = "EnterDetailsFragment"
        /**
         * onActivityResult tells its three flows apart by request code: this picker code,
         * AddClassActivity's code and UCrop's crop code.
         */
        private const val IMAGE_REQUEST_CODE = 0xC001;
        private const val PERMISSION_REQUEST_CODE = 2

        // The section markers, tag and codes as PlayerDetailAdapter and the Java holders read them.
        val DETAIL_TITLE get() = DETAILS_SECTION
        val PLAYER_NAME get() = INFO_SECTION
        val CLASS_TITLE get() = CLASSES_SECTION
        fun getTag() = TAG
        @JvmStatic fun getDetailsSection() = DETAILS_SECTION
        @JvmStatic fun getInfoSection() = INFO_SECTION
        @JvmStatic fun getClassesSection() = CLASSES_SECTION
        @JvmStatic fun getPermissionRequestCode() = PERMISSION_REQUEST_CODE
        @JvmStatic fun getDataVersion() = PERMISSION_REQUEST_CODE
        /**
         * Lets callers outside this class start the picker without reaching the private method.
         */
        @JvmStatic fun startImagePickerFor(fragment: EnterDetailsFragment) = fragment.startImagePicker()
    }

    /**
     * Public wrappers around the private holder resolver and item builder.
     */
    fun getHolderOf() = resolvePlayerHolder()
    fun buildItemsOf() = buildItems()

    /**
     * Assigned in onCreateView. Reading it earlier makes Delegates.notNull throw
     * IllegalStateException.
     */
    private var detailsAdapter: PlayerDetailAdapter by Delegates.notNull()

    /**
     * Reads and writes go straight to the host activity, which must implement PlayerHolder. No
     * local copy is kept.
     */
    override var player: Player
        get() = (activity as PlayerHolder).player
        set(value) {
            (activity as PlayerHolder).player = value
        }

    /**
     * Uses the parent fragment when there is no activity. Whichever one is chosen must implement
     * PlayerHolder or the cast throws.
     */
    private fun resolvePlayerHolder() = (if(activity == null)
        parentFragment as PlayerHolder
    else
        activity as PlayerHolder)

    /**
     * The three section markers always come first, in fixed order, followed by one entry per class
     * of the player. For example, a player with two classes gives five items, with the classes at
     * positions 3 and 4.
     */
    private fun buildItems(): ArrayList<Any> {
        val holder = resolvePlayerHolder()
        val player = holder.player

        Log.i(TAG, "Hit dice size: ${player.hitDice.size}")

        return arrayListOf<Any>(DETAILS_SECTION, INFO_SECTION, CLASSES_SECTION, *player.classes.toTypedArray())
    }

    /**
     * Asks for any openable image and wraps the request in a chooser. The result comes back to
     * onActivityResult under IMAGE_REQUEST_CODE.
     */
    private fun startImagePicker() {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickIntent.setType("image/*")
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE)

        val chooserIntent = Intent.createChooser(pickIntent, "Select data to import")

        startActivityForResult(chooserIntent, IMAGE_REQUEST_CODE)
    }

    /**
     * Each flow runs only on RESULT_OK. Returning from AddClassActivity refreshes the list. The
     * image flow is chained: the picker result starts UCrop, and the crop result goes to Glide and
     * then PlayerImageTarget.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.i(TAG, "Activity result!")

        // After a class is added in the other activity, the player is read again by key from the
        // creating activity's realm, so the holder sees the stored version before the list is
        // rebuilt.
        if(requestCode == AddClassActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val holder = resolvePlayerHolder()
            if(activity is CreateCharacterActivity) {
                holder.player =
                        (activity as CreateCharacterActivity).realm.where(Player::class.java)
                                .equalTo("key", resolvePlayerHolder().player.key).findFirst()
            }

            detailsAdapter.setDetails(buildItems())
        } else if(requestCode == IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val selectedImage = data.getData()

            Log.i(TAG, selectedImage.toString())

            // Styles the crop screen with the app's colours and makes it write a JPEG at quality
            // 75.
            val options = UCrop.Options()
            options.setStatusBarColor(ConfigUtils.getColorCompat(activity, ColorResources.status_bar_dark))
            options.setToolbarColor(ConfigUtils.getColorCompat(activity, ColorResources.primary))
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
            options.setCompressionQuality(75)

            options.setActiveControlsWidgetColor(ConfigUtils.getColorCompat(activity, ColorResources.accent))

            // Output goes to a new cache file whose name includes System.nanoTime, so each pick
            // gets its own file. The 1:1 ratio makes the avatar square. Passing this to start
            // sends the result back to this fragment under UCrop.REQUEST_CROP.
            UCrop.of(selectedImage, Uri.fromFile(File(activity.cacheDir, "avatar_" + System.nanoTime())))
                    .withOptions(options)
                    .withAspectRatio(1f, 1f)
                    .start(activity, this);
        } else  if(requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            val resultUri = UCrop.getOutput(data)

            // Glide decodes the cropped file at 512 by 512 and hands the resulting bytes to
            // PlayerImageTarget.
            Glide.with(activity.applicationContext)
                    .load(resultUri)
                    .asBitmap()
                    .toBytes()
                    .into(PlayerImageTarget(this, 512, 512));
        }
    }

    /**
     * The Ref gives the swipe callback and the add-class listener one shared, mutable player
     * reference. The listener refreshes it on each click, and the swipe callback reads it when
     * checking and deleting classes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val parentView = inflater.inflate(LayoutIds.new_character_details, container, false)

        val holder = resolvePlayerHolder()
        val playerRef = Ref.ObjectRef<Player>()
        playerRef.element = holder.player

        val items = buildItems()

        // Rows can be swiped left or right; dragDirs of 0 turns
        // off drag, which matches onMove always returning false.
        ItemTouchHelper(SwipeDeleteCallback(this, playerRef, dragDirs = 0, swipeDirs = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT))
                .attachToRecyclerView(parentView.find<RecyclerView>(ViewIds.details_view))

        parentView.find<RecyclerView>(ViewIds.details_view).layoutManager =
                LinearLayoutManager(activity)

        // Assigned before the adapter is used, which satisfies the notNull delegate for later
        // results and callbacks.
        detailsAdapter = PlayerDetailAdapter(this, items)

        parentView.find<RecyclerView>(ViewIds.details_view).adapter = detailsAdapter

        // The add button receives the same player reference and holder that were resolved above.
        parentView.find<FloatingActionButton>(ViewIds.add_class)
                .setOnClickListener(AddClassClickListener(this, playerRef, holder))

        return parentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens the picker only when this request code returns with its first permission granted. A
     * denial, or an empty result array, does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if(requestCode == PERMISSION_REQUEST_CODE
                && grantResults.size > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startImagePicker()
        }
    }

    /**
     * Stores the image bytes Base64 encoded as the player's image inside a realm transaction, then
     * rebuilds the list. Any exception is only printed, so a failed save leaves the previous image
     * in place.
     */
    class PlayerImageTarget(private val fragment: EnterDetailsFragment, width: Int, height: Int): SimpleTarget<ByteArray>(width, height) {
        override fun onResourceReady(resource: ByteArray, glideAnimation: GlideAnimation<in ByteArray>) {
            try {
                fragment.realm.executeTransaction {
                    fragment.player.playerImage = Base64.encodeToString(resource, Base64.DEFAULT)
                    fragment.detailsAdapter.setDetails(fragment.buildItems())
                }
            } catch(e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens AddClassActivity for the current player, identified by key. During character creation,
     * the player is first inserted or updated in the realm and the new-character flag is set, so
     * the other activity can look it up by key.
     */
    class AddClassClickListener(private val fragment: EnterDetailsFragment,
                                private val playerRef: Ref.ObjectRef<Player>,
                                private val holder: PlayerHolder): View.OnClickListener {
        override fun onClick(v: View?) {
            val addClassIntent = Intent(fragment.activity, AddClassActivity::class.java)
            if(fragment.activity is CreateCharacterActivity) {
                playerRef.element = holder.player
                addClassIntent.putExtra(AddClassActivity.EXTRA_NEW_CHARACTER, true)

                (fragment.activity as CreateCharacterActivity).realm.executeTransaction {
                    realm -> realm.copyToRealmOrUpdate(playerRef.element)
                }
            }
            addClassIntent.putExtra(AddClassActivity.EXTRA_KEY, playerRef.element.key)
            fragment.startActivityForResult(addClassIntent, AddClassActivity.REQUEST_CODE)
        }
    }

    /**
     * Swiping is allowed only on class rows, and only while the player has more than one class.
     * Section rows and a sole class therefore cannot be swiped. For example, with one class this
     * returns 0 for every row.
     */
    class SwipeDeleteCallback(val fragment: EnterDetailsFragment, val playerRef: Ref.ObjectRef<Player>, dragDirs: Int, swipeDirs: Int): ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            if(viewHolder is ClassViewHolder && playerRef.element.classes.size > 1)
                return super.getSwipeDirs(recyclerView, viewHolder)
            else
                return 0
        }

        /**
         * A swipe does not delete anything directly. It shows a yes/no dialog, and the two
         * listeners either delete the class or restore the row.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val dialogView = LayoutInflater.from(fragment.activity)
                    .inflate(LayoutIds.text_dialog, null, false)

            dialogView.find<TextView>(ViewIds.dialog_title_text).setText(fragment.getString(StringResourceIds.confirm))
            dialogView.find<TextView>(ViewIds.dialog_text).setText(fragment.getString(StringResourceIds.confirm_delete_class))
            MaterialDialog.Builder(fragment.activity)
                    .customView(dialogView, false)
                    .positiveText(StringResourceIds.yes)
                    .onPositive(ConfirmDeleteListener(this, viewHolder))
                    .negativeText(StringResourceIds.no)
                    .onNegative(CancelDeleteListener(this, viewHolder))
                    .show()
        }
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return false;
        }
    }

    /**
     * Rebinding the swiped position makes the row slide back into view after the user cancels.
     */
    class CancelDeleteListener(val swipeCallback: SwipeDeleteCallback,
                               val viewHolder: RecyclerView.ViewHolder): MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            swipeCallback.fragment.detailsAdapter.notifyItemChanged(viewHolder.adapterPosition)
            dialog.dismiss()
        }
    }

    /**
     * Iterating over a toList copy lets the loop remove from player.classes while it runs. Each
     * class whose name matches the row's text is removed together with the hit die at the same
     * index, which assumes classes and hitDice are kept in matching order. The index is taken
     * before the removal.
     */
    class ConfirmDeleteListener(val swipeCallback: SwipeDeleteCallback,
                                val viewHolder: RecyclerView.ViewHolder): MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            swipeCallback.fragment.realm.executeTransaction {
                if (viewHolder is ClassViewHolder) {
                    val player = swipeCallback.playerRef.element
                    player.classes.toList().forEach {
                        if (it.cls?.name == viewHolder.nameView.text.toString()) {
                            val index = player.classes.indexOf(it);
                            player.classes.remove(it)
                            player.hitDice.remove(player.hitDice[index])
                        }
                    }
                }
                // Signals the removal at the swiped position, then rebuilds the whole list from
                // the updated player, still inside the transaction.
                swipeCallback.fragment.detailsAdapter.notifyItemRemoved(viewHolder.adapterPosition)
                swipeCallback.fragment.detailsAdapter.setDetails(swipeCallback.fragment.buildItems())
            }
            dialog.dismiss()
        }
    }
}
