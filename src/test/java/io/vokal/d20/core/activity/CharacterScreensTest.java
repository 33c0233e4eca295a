/*
 * Checks two core screens against Realm data. Each test writes records through a Realm opened on
 * D20Config, then starts the screen with Robolectric from an intent carrying a key. Afterwards it
 * reads the views or the stored records. The spell screen is keyed by the spell's name and the
 * feature screen by the Player's key.
 */
package io.vokal.d20.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import io.realm.Realm;
import io.realm.RealmList;
import io.vokal.d20.core.R;
import io.vokal.d20.core.model.AutoLevel;
import io.vokal.d20.core.model.ClassFeature;
import io.vokal.d20.core.model.D20Config;
import io.vokal.d20.core.model.MultiClass;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.PlayerClass;
import io.vokal.d20.core.model.Spell;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CharacterScreensTest {
    /**
     * JUnit builds a new test object for each test, so each test opens its own instance here.
     */
    private final Realm realm = Realm.getInstance(D20Config.getInstance(RuntimeEnvironment.getApplication()));

    @Test
    public void spellDetailsShowTheCatalogueSpellNamedInTheExtra() {
        // copyToRealmOrUpdate overwrites a record with the same primary key instead of failing, so
        // leftover data from an earlier run does no harm.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new Spell("Frost Bolt", 0, "EV", "no", "1 action",
                "60 feet", "V, S", "Instantaneous", "Wizard", "A shard of ice strikes one creature.<br />\n", "1d8", false)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpellDetailsActivity.class)
                .putExtra(SpellDetailsActivity.PARAM_SPELL_ID, "Frost Bolt");
        SpellDetailsActivity activity = Robolectric.buildActivity(SpellDetailsActivity.class, intent).setup().get();
        assertEquals("Frost Bolt", ((TextView) activity.findViewById(R.id.spell_name)).getText().toString());
        // Level 0 is shown as "Cantrip" and the school code "EV" as "Evocation".
        assertEquals("Cantrip", ((TextView) activity.findViewById(R.id.level)).getText().toString());
        assertEquals("Evocation", ((TextView) activity.findViewById(R.id.school)).getText().toString());
        // The description ends in a break tag and a newline; the tag must not show as text, and
        // trim drops the whitespace left behind.
        assertEquals("A shard of ice strikes one creature.", ((TextView) activity.findViewById(R.id.description)).getText().toString().trim());
        assertEquals("60 feet", ((TextView) activity.findViewById(R.id.spell_range)).getText().toString());
    }

    @Test
    public void pickingAClassFeatureGivesItToThePlayerAndOffersOnlyFeaturesUpToTheClassLevel() {
        RealmList<AutoLevel> levels = new RealmList<>();
        // Level 1 grants "Second Wind" and level 2 grants "Action Surge". The player is level 1 in
        // the class, so only the first may be offered.
        levels.add(new AutoLevel("fighter:1", "1", "", featureList("Second Wind")));
        levels.add(new AutoLevel("fighter:2", "2", "", featureList("Action Surge")));
        Player player = Player.newPlayer();
        player.getClasses().add(new MultiClass(new PlayerClass("fighter", false, "Fighter", 10, "", "", levels), 1));
        // The key is kept so the stored copy can be found after the screen writes to it.
        String key = player.getKey();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(player));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectClassFeaturesActivity.class)
                .putExtra(SelectClassFeaturesActivity.PLAYER_KEY, key);
        SelectClassFeaturesActivity activity = Robolectric.buildActivity(SelectClassFeaturesActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.item_list);
        // A single row, because the level 2 feature lies above the class level.
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicking the one row stores the feature on the player and finishes the screen.
        list.getChildAt(0).performClick();

        // Read back from the realm rather than from the unmanaged player, so the check sees the
        // screen's write.
        Player stored = realm.where(Player.class).equalTo("key", key).findFirst();
        assertEquals(1, stored.getClassFeatures().size());
        assertEquals("Second Wind", stored.getClassFeatures().get(0).getName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Wraps one ClassFeature built from the given name in a RealmList, the form AutoLevel takes.
     */
    private static RealmList<ClassFeature> featureList(String name) {
        RealmList<ClassFeature> features = new RealmList<>();
        features.add(new ClassFeature(name, "NO", name, "", "", new RealmList<>()));
        return features;
    }
}
