/*
 * Routes Realm's per-class persistence work for twenty-two model classes to the generated proxy
 * class of each model. Every dispatching override walks the same chain of exact Class.equals tests
 * in the same order. It calls the matching proxy's static method or constructor with its own
 * arguments unchanged, and narrows the result to the caller's type with Class.cast. The model
 * class comes from the clazz argument, or, in the two copy methods, from the runtime class of obj;
 * every override that takes clazz hands it to checkClass before the chain. A class matching no
 * branch ends in the exception that getMissingProxyClassException builds, and the only state is an
 * unmodifiable set of the model classes, filled once in the static initializer.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.Table;
import io.vokal.d20.core.model.Action;
import io.vokal.d20.core.model.AutoLevel;
import io.vokal.d20.core.model.Background;
import io.vokal.d20.core.model.ClassFeature;
import io.vokal.d20.core.model.Counter;
import io.vokal.d20.core.model.Currency;
import io.vokal.d20.core.model.Feat;
import io.vokal.d20.core.model.HitDice;
import io.vokal.d20.core.model.Item;
import io.vokal.d20.core.model.Legendary;
import io.vokal.d20.core.model.Modifier;
import io.vokal.d20.core.model.Monster;
import io.vokal.d20.core.model.MultiClass;
import io.vokal.d20.core.model.Note;
import io.vokal.d20.core.model.Player;
import io.vokal.d20.core.model.PlayerClass;
import io.vokal.d20.core.model.Race;
import io.vokal.d20.core.model.Reaction;
import io.vokal.d20.core.model.Skill;
import io.vokal.d20.core.model.Spell;
import io.vokal.d20.core.model.SpellSlot;
import io.vokal.d20.core.model.Trait;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The set and each dispatch chain below list the same classes, so a model added to one must also
 * be added as a branch to every chain; a class present in the set but missing from a chain reaches
 * only the throwing branch of that method.
 */
@RealmModule
class D20ModuleMediator extends io.realm.internal.RealmProxyMediator {

  /**
   * Built once when the class is initialized and handed out unchanged by getModelClasses, so every
   * caller receives the same instance.
   */
  private static final Set<Class<? extends RealmModel>> modelClasses;
  static {
    // A HashSet iterates in hash order, not in the order of the add calls below, so callers of
    // getModelClasses cannot rely on that order; adding a class twice would leave the set size
    // unchanged.
    Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>();
    set.add(ClassFeature.class);
    set.add(SpellSlot.class);
    set.add(Modifier.class);
    set.add(Item.class);
    set.add(Note.class);
    set.add(Monster.class);
    set.add(Reaction.class);
    set.add(Feat.class);
    set.add(Counter.class);
    set.add(PlayerClass.class);
    set.add(Player.class);
    set.add(Race.class);
    set.add(Skill.class);
    set.add(Action.class);
    set.add(Spell.class);
    set.add(Legendary.class);
    set.add(Background.class);
    set.add(HitDice.class);
    set.add(Currency.class);
    set.add(AutoLevel.class);
    set.add(Trait.class);
    // After this line the set holds twenty-two classes, one for each branch in every dispatch
    // chain of this class.
    set.add(MultiClass.class);
      // Wrapped so callers of getModelClasses() cannot add or remove classes after startup; any attempt throws
      // UnsupportedOperationException.
      modelClasses = Collections.unmodifiableSet(set);
  }

  /**
   * Passes realmInstance, obj, the update flag and the caller's cache map straight to the matching
   * proxy's static copyOrUpdate and returns its result as E; since the map is the caller's own
   * instance, whatever the proxy puts in it remains visible after return. A null obj fails with
   * NullPointerException at getClass, because instanceof is false for null.
   */
  @Override
  public <E extends RealmModel> E copyOrUpdate(BaseRealm realmInstance, E obj, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
    // This cast is correct because obj is either a generated proxy,
    // whose superclass is the model class, or an instance of the model class itself
    @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof io.realm.internal.RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();
    // Declared without a value; every branch either assigns copy or throws, so the compiler's
    // definite-assignment check proves the return below never sees an unset variable.
    E copy;

    // Worked case: obj is a ClassFeatureRealmProxy, so clazz is its superclass ClassFeature and
    // this first test matches; a plain ClassFeature instance gives the same clazz through getClass
    // directly, so both kinds reach the same proxy call.
    if (clazz.equals(ClassFeature.class)) {
      // obj is cast down to the model type the proxy method accepts, and clazz.cast turns the
      // returned value back into E without an unchecked warning; it would throw ClassCastException
      // only if the proxy returned something that is not a ClassFeature.
      copy = clazz.cast(ClassFeatureRealmProxy.copyOrUpdate(realmInstance, (ClassFeature) obj, update, cache));
      } else if (clazz.equals(SpellSlot.class)) {
      copy = clazz.cast(SpellSlotRealmProxy.copyOrUpdate(realmInstance, (SpellSlot) obj, update, cache));
      } else if (clazz.equals(Modifier.class)) {
      copy = clazz.cast(ModifierRealmProxy.copyOrUpdate(realmInstance, (Modifier) obj, update, cache));
      } else if (clazz.equals(Item.class)) {
      copy = clazz.cast(ItemRealmProxy.copyOrUpdate(realmInstance, (Item) obj, update, cache));
      } else if (clazz.equals(Note.class)) {
      copy = clazz.cast(NoteRealmProxy.copyOrUpdate(realmInstance, (Note) obj, update, cache));
      } else if (clazz.equals(Monster.class)) {
      copy = clazz.cast(MonsterRealmProxy.copyOrUpdate(realmInstance, (Monster) obj, update, cache));
      } else if (clazz.equals(Reaction.class)) {
      copy = clazz.cast(ReactionRealmProxy.copyOrUpdate(realmInstance, (Reaction) obj, update, cache));
      } else if (clazz.equals(Feat.class)) {
      copy = clazz.cast(FeatRealmProxy.copyOrUpdate(realmInstance, (Feat) obj, update, cache));
      } else if (clazz.equals(Counter.class)) {
      copy = clazz.cast(CounterRealmProxy.copyOrUpdate(realmInstance, (Counter) obj, update, cache));
      } else if (clazz.equals(PlayerClass.class)) {
      copy = clazz.cast(PlayerClassRealmProxy.copyOrUpdate(realmInstance, (PlayerClass) obj, update, cache));
      } else if (clazz.equals(Player.class)) {
      copy = clazz.cast(PlayerRealmProxy.copyOrUpdate(realmInstance, (Player) obj, update, cache));
      } else if (clazz.equals(Race.class)) {
      copy = clazz.cast(RaceRealmProxy.copyOrUpdate(realmInstance, (Race) obj, update, cache));
      } else if (clazz.equals(Skill.class)) {
      copy = clazz.cast(SkillRealmProxy.copyOrUpdate(realmInstance, (Skill) obj, update, cache));
      } else if (clazz.equals(Action.class)) {
      copy = clazz.cast(ActionRealmProxy.copyOrUpdate(realmInstance, (Action) obj, update, cache));
      } else if (clazz.equals(Spell.class)) {
      copy = clazz.cast(SpellRealmProxy.copyOrUpdate(realmInstance, (Spell) obj, update, cache));
      } else if (clazz.equals(Legendary.class)) {
      copy = clazz.cast(LegendaryRealmProxy.copyOrUpdate(realmInstance, (Legendary) obj, update, cache));
      } else if (clazz.equals(Background.class)) {
      copy = clazz.cast(BackgroundRealmProxy.copyOrUpdate(realmInstance, (Background) obj, update, cache));
      } else if (clazz.equals(HitDice.class)) {
      copy = clazz.cast(HitDiceRealmProxy.copyOrUpdate(realmInstance, (HitDice) obj, update, cache));
      } else if (clazz.equals(Currency.class)) {
      copy = clazz.cast(CurrencyRealmProxy.copyOrUpdate(realmInstance, (Currency) obj, update, cache));
      } else if (clazz.equals(AutoLevel.class)) {
      copy = clazz.cast(AutoLevelRealmProxy.copyOrUpdate(realmInstance, (AutoLevel) obj, update, cache));
      } else if (clazz.equals(Trait.class)) {
      copy = clazz.cast(TraitRealmProxy.copyOrUpdate(realmInstance, (Trait) obj, update, cache));
      } else if (clazz.equals(MultiClass.class)) {
      // Last known class; the order of the tests changes only how many comparisons run before a
      // match, not which branch is taken, because each test is exact equality and the classes all
      // differ.
      copy = clazz.cast(MultiClassRealmProxy.copyOrUpdate(realmInstance, (MultiClass) obj, update, cache));
      } else {
          // Any class not listed, including a subclass of a model class, is rejected by throwing
          // what getMissingProxyClassException builds for it; the chain tests exact class equality, not instanceof.
          throw getMissingProxyClassException(clazz);
    }
    // Reached only after a branch assigned copy; the unknown case has already left by the throw.
    return copy;
  }

  /**
   * Delegates to the matching proxy's static createDetachedCopy, handing it obj, the literal 0,
   * the caller's maxDepth and the caller's cache unchanged, and returns the result as E. Unlike
   * copyOrUpdate, clazz always comes from getSuperclass with no instanceof test, so dispatch
   * depends on obj's runtime class being a proxy subclass of the model. A null obj throws
   * NullPointerException at getClass before any branch.
   */
  @Override
  public <E extends RealmModel> E createDetachedCopy(E obj, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
    // This cast is correct because obj is always a generated proxy,
    // whose superclass is the model class
    @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) obj.getClass().getSuperclass();
    E copy;

    // With obj a SpellSlotRealmProxy, clazz is SpellSlot, so this test fails and the next one
    // matches, and SpellSlotRealmProxy.createDetachedCopy does the work.
    if (clazz.equals(ClassFeature.class)) {
      // The same 0 is passed in every branch, so the value in that position never varies with the
      // model class; only maxDepth and cache come from the caller.
      copy = clazz.cast(ClassFeatureRealmProxy.createDetachedCopy((ClassFeature) obj, 0, maxDepth, cache));
      } else if (clazz.equals(SpellSlot.class)) {
      copy = clazz.cast(SpellSlotRealmProxy.createDetachedCopy((SpellSlot) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Modifier.class)) {
      copy = clazz.cast(ModifierRealmProxy.createDetachedCopy((Modifier) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Item.class)) {
      copy = clazz.cast(ItemRealmProxy.createDetachedCopy((Item) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Note.class)) {
      copy = clazz.cast(NoteRealmProxy.createDetachedCopy((Note) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Monster.class)) {
      copy = clazz.cast(MonsterRealmProxy.createDetachedCopy((Monster) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Reaction.class)) {
      copy = clazz.cast(ReactionRealmProxy.createDetachedCopy((Reaction) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Feat.class)) {
      copy = clazz.cast(FeatRealmProxy.createDetachedCopy((Feat) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Counter.class)) {
      copy = clazz.cast(CounterRealmProxy.createDetachedCopy((Counter) obj, 0, maxDepth, cache));
      } else if (clazz.equals(PlayerClass.class)) {
      copy = clazz.cast(PlayerClassRealmProxy.createDetachedCopy((PlayerClass) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Player.class)) {
      copy = clazz.cast(PlayerRealmProxy.createDetachedCopy((Player) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Race.class)) {
      copy = clazz.cast(RaceRealmProxy.createDetachedCopy((Race) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Skill.class)) {
      copy = clazz.cast(SkillRealmProxy.createDetachedCopy((Skill) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Action.class)) {
      copy = clazz.cast(ActionRealmProxy.createDetachedCopy((Action) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Spell.class)) {
      copy = clazz.cast(SpellRealmProxy.createDetachedCopy((Spell) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Legendary.class)) {
      copy = clazz.cast(LegendaryRealmProxy.createDetachedCopy((Legendary) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Background.class)) {
      copy = clazz.cast(BackgroundRealmProxy.createDetachedCopy((Background) obj, 0, maxDepth, cache));
      } else if (clazz.equals(HitDice.class)) {
      copy = clazz.cast(HitDiceRealmProxy.createDetachedCopy((HitDice) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Currency.class)) {
      copy = clazz.cast(CurrencyRealmProxy.createDetachedCopy((Currency) obj, 0, maxDepth, cache));
      } else if (clazz.equals(AutoLevel.class)) {
      copy = clazz.cast(AutoLevelRealmProxy.createDetachedCopy((AutoLevel) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Trait.class)) {
      copy = clazz.cast(TraitRealmProxy.createDetachedCopy((Trait) obj, 0, maxDepth, cache));
      } else if (clazz.equals(MultiClass.class)) {
      copy = clazz.cast(MultiClassRealmProxy.createDetachedCopy((MultiClass) obj, 0, maxDepth, cache));
      } else {
          // A proxy whose superclass is not one of the listed models lands here, and the exception
          // getMissingProxyClassException builds for that superclass is thrown.
          throw getMissingProxyClassException(clazz);
    }
    // As in copyOrUpdate, returned only after a branch assigned it; the chain order matches the
    // one there, so a model is found after the same number of tests in both methods.
    return copy;
  }

  /**
   * Dispatches to the matching proxy's static createOrUpdateUsingJsonObject with realmInstance,
   * json and update untouched; a JSONException thrown by the proxy passes straight out, as the
   * throws clause allows, and no branch catches it.
   */
  @Override
  public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, BaseRealm realmInstance, JSONObject json, boolean update)
      throws JSONException {
    // The null start is never returned as such: each branch overwrites obj or throws, so the
    // return below hands back what the proxy returned, after the cast.
    E obj = null;
    // checkClass is called on clazz before any branch, so whatever it does to clazz happens before dispatch
    // even for an unknown class.
    checkClass(clazz);
    // A null clazz gets to checkClass first; if that call returns, clazz.equals here throws
    // NullPointerException.
    if (clazz.equals(ClassFeature.class)) {
      // clazz.cast accepts a null from the proxy and returns null, so a null result passes through
      // instead of failing here.
      obj = clazz.cast(ClassFeatureRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(SpellSlot.class)) {
      obj = clazz.cast(SpellSlotRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Modifier.class)) {
      obj = clazz.cast(ModifierRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Item.class)) {
      obj = clazz.cast(ItemRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Note.class)) {
      obj = clazz.cast(NoteRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Monster.class)) {
      obj = clazz.cast(MonsterRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Reaction.class)) {
      obj = clazz.cast(ReactionRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Feat.class)) {
      obj = clazz.cast(FeatRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Counter.class)) {
      obj = clazz.cast(CounterRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(PlayerClass.class)) {
      obj = clazz.cast(PlayerClassRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Player.class)) {
      obj = clazz.cast(PlayerRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Race.class)) {
      obj = clazz.cast(RaceRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Skill.class)) {
      obj = clazz.cast(SkillRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Action.class)) {
      obj = clazz.cast(ActionRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Spell.class)) {
      obj = clazz.cast(SpellRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Legendary.class)) {
      obj = clazz.cast(LegendaryRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Background.class)) {
      obj = clazz.cast(BackgroundRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(HitDice.class)) {
      obj = clazz.cast(HitDiceRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Currency.class)) {
      obj = clazz.cast(CurrencyRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(AutoLevel.class)) {
      obj = clazz.cast(AutoLevelRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(Trait.class)) {
      obj = clazz.cast(TraitRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else if (clazz.equals(MultiClass.class)) {
      obj = clazz.cast(MultiClassRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      } else {
          // Reached when checkClass returns for a clazz that equals none of the twenty-two models.
          throw getMissingProxyClassException(clazz);
    }
    return obj;
  }

  /**
   * Returns a new proxy instance for clazz built with the given columnInfo, which goes unchanged
   * to whichever proxy constructor matches. Because clazz.cast of the new proxy succeeds, each
   * proxy must be a subtype of its model class, a relation the copy methods also rely on when they
   * read getSuperclass.
   */
  @Override
  public  <E extends RealmModel> E newInstance(Class<E> clazz, io.realm.internal.ColumnInfo columnInfo) {
    E obj = null;
    checkClass(clazz);
    if (clazz.equals(ClassFeature.class)) {
      // Example: clazz is ClassFeature.class, so a ClassFeatureRealmProxy is constructed and
      // returned typed as ClassFeature; no other constructor runs.
      obj = clazz.cast(new ClassFeatureRealmProxy(columnInfo));
      } else if (clazz.equals(SpellSlot.class)) {
      obj = clazz.cast(new SpellSlotRealmProxy(columnInfo));
      } else if (clazz.equals(Modifier.class)) {
      obj = clazz.cast(new ModifierRealmProxy(columnInfo));
      } else if (clazz.equals(Item.class)) {
      obj = clazz.cast(new ItemRealmProxy(columnInfo));
      } else if (clazz.equals(Note.class)) {
      obj = clazz.cast(new NoteRealmProxy(columnInfo));
      } else if (clazz.equals(Monster.class)) {
      obj = clazz.cast(new MonsterRealmProxy(columnInfo));
      } else if (clazz.equals(Reaction.class)) {
      obj = clazz.cast(new ReactionRealmProxy(columnInfo));
      } else if (clazz.equals(Feat.class)) {
      obj = clazz.cast(new FeatRealmProxy(columnInfo));
      } else if (clazz.equals(Counter.class)) {
      obj = clazz.cast(new CounterRealmProxy(columnInfo));
      } else if (clazz.equals(PlayerClass.class)) {
      obj = clazz.cast(new PlayerClassRealmProxy(columnInfo));
      } else if (clazz.equals(Player.class)) {
      obj = clazz.cast(new PlayerRealmProxy(columnInfo));
      } else if (clazz.equals(Race.class)) {
      obj = clazz.cast(new RaceRealmProxy(columnInfo));
      } else if (clazz.equals(Skill.class)) {
      obj = clazz.cast(new SkillRealmProxy(columnInfo));
      } else if (clazz.equals(Action.class)) {
      obj = clazz.cast(new ActionRealmProxy(columnInfo));
      } else if (clazz.equals(Spell.class)) {
      obj = clazz.cast(new SpellRealmProxy(columnInfo));
      } else if (clazz.equals(Legendary.class)) {
      obj = clazz.cast(new LegendaryRealmProxy(columnInfo));
      } else if (clazz.equals(Background.class)) {
      obj = clazz.cast(new BackgroundRealmProxy(columnInfo));
      } else if (clazz.equals(HitDice.class)) {
      obj = clazz.cast(new HitDiceRealmProxy(columnInfo));
      } else if (clazz.equals(Currency.class)) {
      obj = clazz.cast(new CurrencyRealmProxy(columnInfo));
      } else if (clazz.equals(AutoLevel.class)) {
      obj = clazz.cast(new AutoLevelRealmProxy(columnInfo));
      } else if (clazz.equals(Trait.class)) {
      obj = clazz.cast(new TraitRealmProxy(columnInfo));
      } else if (clazz.equals(MultiClass.class)) {
      obj = clazz.cast(new MultiClassRealmProxy(columnInfo));
      } else {
          // The throw leaves before any proxy is constructed, so an unknown class creates no
          // object.
          throw getMissingProxyClassException(clazz);
    }
    return obj;
  }

  /**
   * Returns the Table that the matching proxy's initTable yields for sharedRealm; each branch
   * returns directly, so no local is needed and the chain has no fall-through.
   */
  @Override
  public Table createTable(Class<? extends RealmModel> clazz, io.realm.internal.SharedRealm sharedRealm) {
    checkClass(clazz);
    // Returns the table the proxy produces for this shared realm; unknown classes throw instead of
    // returning null.
    if (clazz.equals(ClassFeature.class)) {
      return ClassFeatureRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(SpellSlot.class)) {
      return SpellSlotRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Modifier.class)) {
      return ModifierRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Item.class)) {
      return ItemRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Note.class)) {
      return NoteRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Monster.class)) {
      return MonsterRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Reaction.class)) {
      return ReactionRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Feat.class)) {
      return FeatRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Counter.class)) {
      return CounterRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(PlayerClass.class)) {
      return PlayerClassRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Player.class)) {
      return PlayerRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Race.class)) {
      return RaceRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Skill.class)) {
      return SkillRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Action.class)) {
      return ActionRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Spell.class)) {
      return SpellRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Legendary.class)) {
      return LegendaryRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Background.class)) {
      return BackgroundRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(HitDice.class)) {
      return HitDiceRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Currency.class)) {
      return CurrencyRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(AutoLevel.class)) {
      return AutoLevelRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(Trait.class)) {
      return TraitRealmProxy.initTable(sharedRealm);
      } else if (clazz.equals(MultiClass.class)) {
      return MultiClassRealmProxy.initTable(sharedRealm);
      } else {
          // Here the final else throws, so every path ends in a return or a throw, and the
          // compiler needs no return after the chain.
          throw getMissingProxyClassException(clazz);
    }
  }

  /**
   * Returns the name that the matching proxy's static getTableName reports; no realm or instance
   * is involved, so the name depends on clazz alone.
   */
  @Override
  public String getTableName(Class<? extends RealmModel> clazz) {
    checkClass(clazz);
      // Unlike the other chains, this one has no final else: each branch returns, so falling out
      // of the last test means no class matched.
      if (clazz.equals(ClassFeature.class)) {
          return ClassFeatureRealmProxy.getTableName();
      } else if (clazz.equals(SpellSlot.class)) {
          return SpellSlotRealmProxy.getTableName();
      } else if (clazz.equals(Modifier.class)) {
          return ModifierRealmProxy.getTableName();
      } else if (clazz.equals(Item.class)) {
          return ItemRealmProxy.getTableName();
      } else if (clazz.equals(Note.class)) {
          return NoteRealmProxy.getTableName();
      } else if (clazz.equals(Monster.class)) {
          return MonsterRealmProxy.getTableName();
      } else if (clazz.equals(Reaction.class)) {
          return ReactionRealmProxy.getTableName();
      } else if (clazz.equals(Feat.class)) {
          return FeatRealmProxy.getTableName();
      } else if (clazz.equals(Counter.class)) {
          return CounterRealmProxy.getTableName();
      } else if (clazz.equals(PlayerClass.class)) {
          return PlayerClassRealmProxy.getTableName();
      } else if (clazz.equals(Player.class)) {
          return PlayerRealmProxy.getTableName();
      } else if (clazz.equals(Race.class)) {
          return RaceRealmProxy.getTableName();
      } else if (clazz.equals(Skill.class)) {
          return SkillRealmProxy.getTableName();
      } else if (clazz.equals(Action.class)) {
          return ActionRealmProxy.getTableName();
      } else if (clazz.equals(Spell.class)) {
          return SpellRealmProxy.getTableName();
      } else if (clazz.equals(Legendary.class)) {
          return LegendaryRealmProxy.getTableName();
      } else if (clazz.equals(Background.class)) {
          return BackgroundRealmProxy.getTableName();
      } else if (clazz.equals(HitDice.class)) {
          return HitDiceRealmProxy.getTableName();
      } else if (clazz.equals(Currency.class)) {
          return CurrencyRealmProxy.getTableName();
      } else if (clazz.equals(AutoLevel.class)) {
          return AutoLevelRealmProxy.getTableName();
      } else if (clazz.equals(Trait.class)) {
          return TraitRealmProxy.getTableName();
      } else if (clazz.equals(MultiClass.class)) {
          return MultiClassRealmProxy.getTableName();
      }
          // Runs only when all twenty-two tests failed, which gives the same outcome as the else
          // branch used in the other methods.
          throw getMissingProxyClassException(clazz);
    }

  /**
   * Returns the shared unmodifiable set itself rather than a new copy, so repeated calls are cheap
   * and return the identical object.
   */
  @Override
  public Set<Class<? extends RealmModel>> getModelClasses() {
    return modelClasses;
  }

  /**
   * Asks the matching proxy's static validateTable for the ColumnInfo of its model in sharedRealm
   * and returns it unchanged; ColumnInfo is also the type newInstance takes, so the two methods
   * deal in the same kind of object.
   */
  @Override
  public io.realm.internal.ColumnInfo validateTable(Class<? extends RealmModel> clazz, io.realm.internal.SharedRealm sharedRealm) {
    checkClass(clazz);
    // Returns the column info the proxy builds for this shared realm, one branch per model class in
    // the same order as the table chain.
    if (clazz.equals(ClassFeature.class)) {
      // For ClassFeature this first test matches at once; MultiClass, tested last, is found only
      // after twenty-one failed comparisons.
      return ClassFeatureRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(SpellSlot.class)) {
      return SpellSlotRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Modifier.class)) {
      return ModifierRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Item.class)) {
      return ItemRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Note.class)) {
      return NoteRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Monster.class)) {
      return MonsterRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Reaction.class)) {
      return ReactionRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Feat.class)) {
      return FeatRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Counter.class)) {
      return CounterRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(PlayerClass.class)) {
      return PlayerClassRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Player.class)) {
      return PlayerRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Race.class)) {
      return RaceRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Skill.class)) {
      return SkillRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Action.class)) {
      return ActionRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Spell.class)) {
      return SpellRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Legendary.class)) {
      return LegendaryRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Background.class)) {
      return BackgroundRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(HitDice.class)) {
      return HitDiceRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Currency.class)) {
      return CurrencyRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(AutoLevel.class)) {
      return AutoLevelRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(Trait.class)) {
      return TraitRealmProxy.validateTable(sharedRealm);
      } else if (clazz.equals(MultiClass.class)) {
      return MultiClassRealmProxy.validateTable(sharedRealm);
      } else {
          // An unknown class throws here before any proxy touches sharedRealm.
          throw getMissingProxyClassException(clazz);
    }
  }

  /**
   * Always answers true; nothing in this class reads or changes that value.
   */
  @Override
  public boolean transformerApplied() {
    return true;
  }
}
