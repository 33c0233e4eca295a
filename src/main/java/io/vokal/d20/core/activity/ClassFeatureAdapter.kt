/*
 * Shows a class's features as rows of name and description, and lets a long press delete one after
 * a yes/no dialog. On yes, the feature is removed from the activity's class model inside a Realm
 * transaction on memoryRealm. The adapter is then told of the removal and given the model's new
 * feature list, so its count follows the model. On no, the row is only rebound.
 */
package io.vokal.d20.core.activity

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.vokal.d20.core.LayoutIds
import io.vokal.d20.core.StringResourceIds
import io.vokal.d20.core.ViewIds
import io.vokal.d20.core.model.ClassFeature

class ClassFeatureAdapter(
    val activity: NewClassAddFeaturesActivity,
    private var features: List<ClassFeature>
) : RecyclerView.Adapter<FeatureViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
		// Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
		val view = LayoutInflater.from(parent.context).inflate(LayoutIds.feature_row, parent, false)
		return FeatureViewHolder(this, view)
	}

	/**
	 * Expects the feature to be gone from the backing data already; it notifies the removal, then
	 * a change for the rows from position on so they rebind with their new positions.
	 */
	fun onFeatureRemoved(position: Int) {
		notifyItemRemoved(position)
		notifyItemRangeChanged(position, features.size)
	}

	override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
		val feature = features[position]
		holder.nameText.text = feature.name
		holder.descriptionText.text = feature.description
		holder.setKey(feature.key)
		holder.setFeature(feature)
		// A fresh listener is made on every bind so it holds this row's feature and holder.
		holder.itemView.setOnLongClickListener(FeatureLongClickListener(this, feature, holder))
	}

	class FeatureLongClickListener(
	    val adapter: ClassFeatureAdapter,
	    val feature: ClassFeature,
	    val holder: FeatureViewHolder
	) : View.OnLongClickListener {
		override fun onLongClick(view: View): Boolean {
			val dialogView = LayoutInflater.from(adapter.activity).inflate(LayoutIds.text_dialog, null, false)
			(dialogView.findViewById(ViewIds.dialog_title_text) as TextView).text = adapter.activity.getString(StringResourceIds.confirm)
			(dialogView.findViewById(ViewIds.dialog_text) as TextView).text = adapter.activity.getString(
			    StringResourceIds.confirm_delete_trait
			)
			MaterialDialog.Builder(adapter.activity)
			    .customView(dialogView, false)
			    .positiveText(StringResourceIds.yes)
			    .onPositive(object : MaterialDialog.SingleButtonCallback {
				    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
					    adapter.activity.memoryRealm.executeTransaction {
						    // Removal, notifications and list swap all run inside the transaction
						    // block, and go through the activity's class model and adapter rather
						    // than this adapter's own fields.
						    NewClassAddFeaturesActivity.getClassModel(adapter.activity).features.remove(feature)
						    NewClassAddFeaturesActivity.getAdapter(adapter.activity).onFeatureRemoved(holder.adapterPosition)
						    NewClassAddFeaturesActivity.getAdapter(adapter.activity).setFeatures(NewClassAddFeaturesActivity.getClassModel(adapter.activity).features)
						    dialog.dismiss()
					    }
				    }
			    })
			    .negativeText(StringResourceIds.no)
			    .onNegative(object : MaterialDialog.SingleButtonCallback {
			    	override fun onClick(dialog: MaterialDialog, which: DialogAction) {
					    // On no, the data is left as is and only this row is rebound.
					    NewClassAddFeaturesActivity.getAdapter(adapter.activity).notifyItemChanged(holder.adapterPosition)
					    dialog.dismiss()
				    }
			    })
				.show()
			// Returning true consumes the long press, so no click follows it.
			return true
		}
	}

	fun setFeatures(newFeatures: List<ClassFeature>) {
		features = newFeatures
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return features.size
	}
}
