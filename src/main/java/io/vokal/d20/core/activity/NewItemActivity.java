/*
 * Runs the screen for entering a new item by hand and storing it in Realm. onCreate picks a
 * toolbar or an inline title by device type and wires the clicks: the legend labels open a single
 * tagged dialog, the property label toggles a popup of checkboxes, add calls saveItem, and cancel
 * goes through onBackPressed. Checkbox changes keep selectedProperties, the shared state, in step
 * with the summary label. saveItem reads every field, turns blanks and "none" choices into null,
 * abbreviates the properties and writes the Item in one transaction. The Realm opens lazily
 * through ItemRealmProvider, and all view lookups pass through getCachedView.
 */
package io.vokal.d20.core.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import io.realm.Realm;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.fragment.LegendDetailsFragmentKt;
import io.vokal.d20.core.model.Item;
import io.vokal.d20.core.model.RealmHolder;
import io.vokal.d20.core.util.ConfigUtils;
import io.vokal.d20.core.util.ResourceText;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import android.support.v7.app.ActionBar;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Ref;

public final class NewItemActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, RealmHolder {
    /**
     * Last popup built by showPropertiesPopup; null until the first show, and each show replaces
     * it, so every dismiss call here reaches only the newest window.
     */
    private PopupWindow propertiesPopup;
    /**
     * Created on the first getCachedView call; maps boxed view ids to the views found in the
     * content layout.
     */
    private HashMap viewCache;
    /**
     * Labels of the checked property boxes, taken from each box's own text; Kotlin's mutableSetOf
     * keeps insertion order, which fixes the order of both the summary label and the abbreviated
     * string.
     */
    private Set<String> selectedProperties = SetsKt.mutableSetOf(new String[0]);
    /**
     * Opens the Realm only when getRealm is first called, then hands back that one instance.
     */
    private final Lazy realmLazy = LazyKt.lazy(new ItemRealmProvider(this));

    /**
     * Builds an Item from the current form and stores it; every field is read as text first, then
     * blanks are mapped to null before the Item constructor sees them.
     */
    private final void saveItem() {
        String itemName = String.valueOf(((EditText) getCachedView(ViewIds.item_name)).getText());
        String itemWeight = String.valueOf(((EditText) getCachedView(ViewIds.item_weight)).getText());
        String itemDmg1 = String.valueOf(((EditText) getCachedView(ViewIds.item_dmg1)).getText());
        String itemDmg2 = String.valueOf(((EditText) getCachedView(ViewIds.item_dmg2)).getText());
        // Properties come from selectedProperties rather than from a text box, already reduced to
        // comma-joined abbreviations.
        String itemProp = String.valueOf(buildPropertyString());
        String itemRange = String.valueOf(((EditText) getCachedView(ViewIds.item_range)).getText());
        String itemStrength = String.valueOf(((EditText) getCachedView(ViewIds.item_strength)).getText());
        String description = String.valueOf(((EditText) getCachedView(ViewIds.item_description)).getText());
        String armorClass = String.valueOf(((EditText) getCachedView(ViewIds.item_ac)).getText());
        // Spinner values go through String.valueOf, so a spinner with no selection yields the text
        // "null" rather than a null reference.
        String itemType = String.valueOf(((Spinner) getCachedView(ViewIds.item_type)).getSelectedItem());
        String dmgType = String.valueOf(((Spinner) getCachedView(ViewIds.item_dmg_type)).getSelectedItem());
        String itemStealth = String.valueOf(((Spinner) getCachedView(ViewIds.item_stealth)).getSelectedItem());
        // The Item sits in a Ref holder so the anonymous transaction below can read a value
        // assigned after the holder is created.
        Ref.ObjectRef<Item> itemRef = new Ref.ObjectRef<>();

        // The id joins the nanosecond clock and the name, e.g. "5123456789:Dagger", so two items
        // with the same name still get different ids.
        String id = System.nanoTime() + ":" + itemName;
        // Each blank optional field becomes null, so the stored Item holds no empty strings for
        // these fields.
        itemWeight = Intrinsics.areEqual(itemWeight, "") ? null : itemWeight;
        itemDmg1 = Intrinsics.areEqual(itemDmg1, "") ? null : itemDmg1;
        itemDmg2 = Intrinsics.areEqual(itemDmg2, "") ? null : itemDmg2;
        // "N/A" is the damage-type spinner's no-damage choice and is stored as null, like a blank
        // field.
        dmgType = Intrinsics.areEqual(dmgType, "N/A") ? null : dmgType;
        itemProp = Intrinsics.areEqual(itemProp, "") ? null : itemProp;
        // The armor-class parse below throws NumberFormatException on non-numeric or overlong text.
        // saveItem then returns before the Item is built, so the result is not set and the screen
        // stays open.
        itemRange = Intrinsics.areEqual(itemRange, "") ? null : itemRange;
        // armor class is a number
        int ac;
        try {
            // A blank armor class stores 0; "15" stores 15.
            ac = Intrinsics.areEqual(armorClass, "") ? 0 : Integer.parseInt(armorClass);
        } catch (NumberFormatException e) {
            return;
        }
        itemStrength = Intrinsics.areEqual(itemStrength, "") ? null : itemStrength;
        // The stealth spinner's "NO" choice is stored as null.
        itemStealth = Intrinsics.areEqual(itemStealth, "NO") ? null : itemStealth;
        itemRef.element = new Item(id, itemName, itemType, itemWeight, itemDmg1, itemDmg2, dmgType, itemProp, itemRange, ac, itemStrength,
                        itemStealth, description, 1, "", true, false, null, 196608, null);
        // executeTransaction commits when execute returns normally and cancels the transaction if
        // it throws.
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm realm) {
                // copyToRealmOrUpdate writes a managed copy and updates an existing row with a
                // matching primary key instead of adding a second one.
                realm.copyToRealmOrUpdate(itemRef.element);
            }
        });
        // The caller gets RESULT_OK only after the write has finished, because executeTransaction
        // runs synchronously.
        setResult(RESULT_OK);
        // An open properties popup is dismissed before finish so it does not outlive the activity
        // window it is anchored to.
        PopupWindow popup = propertiesPopup;
        if (popup != null) {
            popup.dismiss();
        }
        finish();
    }

    /**
     * Turns the checked labels into short codes joined by commas, e.g. {Light, Finesse} gives
     * "L,F"; with nothing checked it returns "", which saveItem stores as null.
     */
    private final String buildPropertyString() {
        // A set, so a code that two labels shared would still appear only once.
        Set abbreviationProps = SetsKt.mutableSetOf(new String[0]);

        // Abbreviate each selected property
        Iterator<String> iterator = selectedProperties.iterator();
        while (iterator.hasNext()) {
            String property = iterator.next();
            switch (property) {
                case "Light":
                    abbreviationProps.add("L");
                    break;
                case "Versatile":
                    abbreviationProps.add("V");
                    break;
                case "Two-handed":
                    abbreviationProps.add("2H");
                    break;
                case "Special":
                    abbreviationProps.add("S");
                    break;
                case "Finesse":
                    abbreviationProps.add("F");
                    break;
                case "Reach":
                    abbreviationProps.add("R");
                    break;
                case "Heavy":
                    abbreviationProps.add("H");
                    break;
                case "Ammunition":
                    abbreviationProps.add("A");
                    break;
                case "Loading":
                    abbreviationProps.add("LD");
                    break;
                case "Thrown":
                    abbreviationProps.add("T");
                    break;
                // Labels outside the ten listed, such as text that differs in case or language,
                // are logged and left out of the result.
                default:
                    Log.i("Item",
                            "Unknown property: " +
                                            property
                    );
                    break;
            }
        }
        // A limit of -1 means no truncation, so the "..." marker is never added.
        return CollectionsKt.joinToString(abbreviationProps, ",", "", "", -1, "...", null);
    }

    /**
     * Memoizes findViewById per id so repeated lookups skip the view-tree search; a null result is
     * stored as well, but get then returns null again, so such ids are searched on every call.
     */
    @Override
    public View getCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            viewCache.put(viewId, (view));
        }
        return (view);
    }

    /**
     * Lets the click listeners in onCreate see the current popup, which may be null.
     */
    public final PopupWindow getPopupWindow() {
        return propertiesPopup;
    }

    /**
     * Builds a fresh popup each time; every checkbox is checked from selectedProperties before its
     * listener is attached, so restoring the state does not fire onCheckedChanged.
     */
    public final void showPropertiesPopup() {
        // 300 dp in pixels; at density 2.0 this is 600.
        int popupHeight = (int) (300.0F * this.getResources().getDisplayMetrics().density);
        // No parent is passed because the popup window, not a view group, hosts the inflated view.
        View popupView = LayoutInflater.from(this).inflate(LayoutIds.properties_popup, (ViewGroup) null, false);

        ((CheckBox) popupView.findViewById(ViewIds.prop_finesse)).setChecked(selectedProperties.contains(this.getString(StringResourceIds.prop_finesse)));
        ((CheckBox) popupView.findViewById(ViewIds.prop_finesse)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this);
        ((CheckBox) popupView.findViewById(ViewIds.prop_light)).setChecked(selectedProperties.contains(this.getString(StringResourceIds.prop_light)));
        ((CheckBox) popupView.findViewById(ViewIds.prop_light)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this);
        ((CheckBox) popupView.findViewById(ViewIds.prop_ammunition)).setChecked(selectedProperties.contains(this.getString(StringResourceIds.prop_ammunition)));
        ((CheckBox) popupView.findViewById(ViewIds.prop_ammunition)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this);
        ((CheckBox) popupView.findViewById(ViewIds.prop_heavy)).setChecked(selectedProperties.contains(this.getString(StringResourceIds.prop_heavy)));
        ((CheckBox) popupView.findViewById(ViewIds.prop_heavy)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this);
        ((CheckBox) popupView.findViewById(ViewIds.prop_two_handed)).setChecked(selectedProperties.contains(this.getString(StringResourceIds.prop_two_handed)));
        ((CheckBox) popupView.findViewById(ViewIds.prop_two_handed)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this);
        ((CheckBox) popupView.findViewById(ViewIds.prop_versatile)).setChecked(selectedProperties.contains(this.getString(StringResourceIds.prop_versatile)));
        ((CheckBox) popupView.findViewById(ViewIds.prop_versatile)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this);
        ((CheckBox) popupView.findViewById(ViewIds.prop_thrown)).setChecked(selectedProperties.contains(this.getString(StringResourceIds.prop_thrown)));
        ((CheckBox) popupView.findViewById(ViewIds.prop_thrown)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this);
        ((CheckBox) popupView.findViewById(ViewIds.prop_reach)).setChecked(selectedProperties.contains(this.getString(StringResourceIds.prop_reach)));
        ((CheckBox) popupView.findViewById(ViewIds.prop_reach)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this);
        ((CheckBox) popupView.findViewById(ViewIds.prop_special)).setChecked(selectedProperties.contains(this.getString(StringResourceIds.prop_special)));
        ((CheckBox) popupView.findViewById(ViewIds.prop_special)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this);
        ((CheckBox) popupView.findViewById(ViewIds.prop_loading)).setChecked(selectedProperties.contains(this.getString(StringResourceIds.prop_loading)));
        ((CheckBox) popupView.findViewById(ViewIds.prop_loading)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) this);

        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the width fits the checkboxes while the
        // height stays fixed.
        PopupWindow popup = new PopupWindow((View) popupView, -2, popupHeight);
        // Touches outside the popup dismiss it.
        popup.setOutsideTouchable(true);
        // Drops below the property label, then moves up by 20 dp (40 px at density 2.0), so the
        // popup overlaps the label slightly.
        popup.showAsDropDown((TextView) getCachedView(ViewIds.item_property), 0,
                (int) (-20.0F * this.getResources().getDisplayMetrics().density));
        popup.update();
        // Stored after showing so onBackPressed, saveItem and the label's toggle can dismiss it
        // later.
        propertiesPopup = (PopupWindow) popup;
    }

    @Override
    public Realm getRealm() {
        return (Realm) this.realmLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        PopupWindow popup = propertiesPopup;
        if (popup == null ? false : popup.isShowing()) {
            PopupWindow shownPopup = propertiesPopup;
            if (shownPopup != null) {
                shownPopup.dismiss();
            }
        } else {
            this.setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedProperties.add(buttonView.getText().toString());
        } else {
            selectedProperties.remove(buttonView.getText().toString());
        }
        ((TextView) getCachedView(ViewIds.item_property)).setText(CollectionsKt.joinToString(selectedProperties, ", ",
                        "", "", -1, "...", null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.add_new_item);
        setSupportActionBar((Toolbar) getCachedView(ViewIds.toolbar));

        // On tablets, show the dialog title instead of the toolbar
        if (!ConfigUtils.isTablet(this)) {
            setSupportActionBar((Toolbar) getCachedView(ViewIds.toolbar));
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(ResourceText.fontSpannableFromResource(this,
                                                                                                  StringResourceIds.add_item_title
                                                                                               ));
            }
            ((View) getCachedView(ViewIds.dialog_title)).setVisibility(View.GONE);
        } else {
            ((View) getCachedView(ViewIds.dialog_title)).setVisibility(View.VISIBLE);
            ((TextView) getCachedView(ViewIds.dialog_title_text))
                            .setText(ResourceText.fontSpannableFromResource(this,
                                                                                                           StringResourceIds.add_item_title
            ));
            ((Toolbar) getCachedView(ViewIds.toolbar)).setVisibility(View.GONE);
        }

        ((TextView) getCachedView(ViewIds.view_type_legend)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Any legend dialog already shown under the tag is removed in the same
                // transaction, so only one is open at a time.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment prev = NewItemActivity.this.getSupportFragmentManager().findFragmentByTag("item_dialog");
                if (prev != null) {
                    transaction.remove(prev);
                }
                // Adding the dialog to the back stack lets back remove it instead of leaving the
                // screen.
                transaction.addToBackStack(null);
                // show commits the transaction, applying the removal and the add together.
                LegendDetailsFragmentKt.newInstance(StringResourceIds.item_type_legend).show(transaction, "item_dialog");
            }
        }));

        ((TextView) getCachedView(ViewIds.view_dmg_legend)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment prev = NewItemActivity.this.getSupportFragmentManager().findFragmentByTag("item_dialog");
                if (prev != null) {
                    transaction.remove(prev);
                }
                transaction.addToBackStack(null);
                // Same single-dialog pattern as the type legend and the same tag, so opening one
                // legend replaces the other.
                LegendDetailsFragmentKt.newInstance(StringResourceIds.dmg_type_legend).show(transaction, "item_dialog");
            }
        }));

        ((TextView) getCachedView(ViewIds.item_property)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PopupWindow popup = getPopupWindow();
                if (popup != null ? popup.isShowing() : false) {
                    PopupWindow popupWindow = getPopupWindow();
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else {
                    showPropertiesPopup();
                }
            }
        }));
        ((Button) getCachedView(ViewIds.add)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The whole save, including the Realm write, runs on the UI thread.
                saveItem();
            }
        }));
        ((Button) getCachedView(ViewIds.cancel)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cancel shares the back logic, so while the popup is showing it only closes the
                // popup.
                onBackPressed();
            }
        }));
    }
}
