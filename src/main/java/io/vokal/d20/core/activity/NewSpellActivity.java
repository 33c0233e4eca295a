/*
 * Runs the screen for entering a new spell by hand and storing it in Realm. onCreate picks a
 * toolbar or an inline title by device type, wires the add button to saveSpell through the static
 * onAddClick, and sends cancel through onBackPressed. saveSpell reads every field through the view
 * cache and saves only when a name is given. It fills defaults, turns blanks into null, and writes
 * one Spell in a transaction on a Realm that SpellRealmProvider creates lazily.
 */
package io.vokal.d20.core.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import io.realm.Realm;
import io.vokal.d20.core.LayoutIds;
import io.vokal.d20.core.StringResourceIds;
import io.vokal.d20.core.ViewIds;
import io.vokal.d20.core.model.RealmHolder;
import io.vokal.d20.core.model.Spell;
import io.vokal.d20.core.util.ConfigUtils;
import io.vokal.d20.core.util.ResourceText;

import java.util.HashMap;
import android.support.v7.app.ActionBar;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class NewSpellActivity extends BaseActivity  implements  RealmHolder{
    /**
     * Filled on demand by getCachedView, keyed by boxed view id.
     */
    private HashMap viewCache;
    /**
     * Realm opened on the first getRealm call and reused afterwards.
     */
    private final Lazy realmLazy = LazyKt.lazy(new SpellRealmProvider(this));

    /**
     * Static entry point that the add button's listener calls to reach the private saveSpell.
     */
    public static final void onAddClick(NewSpellActivity activity) {
        activity.saveSpell();
    }

    /**
     * With a blank name nothing is saved and the screen stays open; otherwise the Spell is
     * written, RESULT_OK is set and the activity finishes.
     */
    private final void saveSpell() {
        String spellName = String.valueOf(((EditText)getCachedView(ViewIds.spell_name)).getText());
        String spellLevel = String.valueOf(((EditText)getCachedView(ViewIds.spell_level)).getText().toString());

        String spellSchool = String.valueOf(((Spinner)getCachedView(ViewIds.spell_school)).getSelectedItem());
        String spellRitual = String.valueOf(((Spinner)getCachedView(ViewIds.spell_ritual)).getSelectedItem());
        String spellTime = String.valueOf(((EditText)getCachedView(ViewIds.spell_time)).getText());
        String spellRange = String.valueOf(((EditText)getCachedView(ViewIds.spell_range)).getText());
        String spellComponents = String.valueOf(((EditText)getCachedView(ViewIds.spell_components)).getText());
        String spellDuration = String.valueOf(((EditText)getCachedView(ViewIds.spell_duration)).getText());
        String spellClasses = String.valueOf(((EditText)getCachedView(ViewIds.spell_classes)).getText());
        String spellRoll = String.valueOf(((EditText)getCachedView(ViewIds.spell_roll)).getText());
        String spellDesc = String.valueOf(((EditText)getCachedView(ViewIds.spell_description)).getText());

        if(!Intrinsics.areEqual(spellName, "")){
            spellDesc = spellDesc == null ? "" : spellDesc;
            // A blank level means 1; any other text is read as a decimal int, e.g. "3" gives 3.
            int spellLevelInt = spellLevel.equals("") ? 1 : Integer.parseInt(spellLevel);
            // Blank spinner values and optional text fields become null, while the description and
            // roll stay as text and may be empty strings.
            spellSchool = spellSchool.equals("") ? null : spellSchool;
            spellRitual = spellRitual.equals("") ? null : spellRitual;
            spellTime = spellTime.equals("") ? null : spellTime;
            spellRange = spellRange.equals("") ? null : spellRange;
            spellComponents = spellComponents.equals("") ? null : spellComponents;
            spellDuration = spellDuration.equals("") ? null : spellDuration;
            spellClasses = spellClasses.equals("") ? null : spellClasses;
            Spell spell = new Spell(spellName,spellLevelInt,
                    spellSchool,spellRitual,spellTime,
                    spellRange, spellComponents,spellDuration,spellClasses,spellDesc,spellRoll == null ? "" : spellRoll,false);
            getRealm().executeTransaction(new Realm.Transaction(){
                @Override
                public void execute(Realm realm) {
                    // Writes the spell, or updates the row with a matching primary key, inside the
                    // transaction that commits when execute returns.
                    realm.copyToRealmOrUpdate(spell);

                }
            });
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        this.setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public Realm getRealm() {
        return (Realm) this.realmLazy.getValue();
    }

    @Override
    public View getCachedView(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(viewId));
        if(view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.add_new_spell);
        setSupportActionBar((Toolbar) getCachedView(ViewIds.toolbar));
        // On tablets, show the dialog title instead of the toolbar
        if(!ConfigUtils.isTablet(this)) {
            setSupportActionBar((Toolbar)this.getCachedView(ViewIds.toolbar));

            ActionBar actionBar = this.getSupportActionBar();
            if(actionBar != null) {
                actionBar.setTitle(ResourceText.fontSpannableFromResource(this, StringResourceIds.add_spell_title));
            }

            this.getCachedView(ViewIds.dialog_title).setVisibility(View.GONE);
        } else {
            this.getCachedView(ViewIds.dialog_title).setVisibility(View.VISIBLE);
            ((TextView)this.getCachedView(ViewIds.dialog_title_text))
                    .setText(ResourceText.fontSpannableFromResource(this, StringResourceIds.add_spell_title));
            ((Toolbar)this.getCachedView(ViewIds.toolbar)).setVisibility(View.GONE);
        }

        ((Button)this.getCachedView(ViewIds.add)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewSpellActivity.onAddClick(NewSpellActivity.this);
            }
        });
        ((Button)this.getCachedView(ViewIds.cancel)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
