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

@RealmModule
class D20ModuleMediator extends io.realm.internal.RealmProxyMediator {

  /**
   * Set of every model class this module covers. Each dispatch method below must have a branch for
   * exactly these classes, so adding a model means adding it here and to every chain.
   */
  private static final Set<Class<? extends RealmModel>> modelClasses;
  static {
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
    set.add(MultiClass.class);
      // Wrapped so callers of getModelClasses() cannot add or remove classes after startup; any attempt throws
      // UnsupportedOperationException.
      modelClasses = Collections.unmodifiableSet(set);
  }

  @Override
  public <E extends RealmModel> E copyOrUpdate(BaseRealm realmInstance, E obj, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
    // This cast is correct because obj is either a generated proxy,
    // whose superclass is the model class, or an instance of the model class itself
    @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof io.realm.internal.RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();
    E copy;

    // Dispatch compares exact classes in the same order as the set above; the order has no effect
    // on the result since at most one branch can match.
    if (clazz.equals(ClassFeature.class)) {
      // update and cache pass through unchanged to the proxy, so the same cache is shared across
      // one whole copy and the result is cast back to the caller's type.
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
      copy = clazz.cast(MultiClassRealmProxy.copyOrUpdate(realmInstance, (MultiClass) obj, update, cache));
      } else {
          // Any class not listed, including a subclass of a model class, is rejected by throwing
          // what c builds for it; the chain tests exact class equality, not instanceof.
          throw getMissingProxyClassException(clazz);
    }
    return copy;
  }

  @Override
  public <E extends RealmModel> E createDetachedCopy(E obj, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
    // This cast is correct because obj is always a generated proxy,
    // whose superclass is the model class
    @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) obj.getClass().getSuperclass();
    E copy;

    if (clazz.equals(ClassFeature.class)) {
      // Every copy starts at depth 0, so maxDepth counts levels from obj itself.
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
          throw getMissingProxyClassException(clazz);
    }
    return copy;
  }

  @Override
  public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, BaseRealm realmInstance, JSONObject json, boolean update)
      throws JSONException {
    // Starts as null but every path either assigns it or throws, so a null is never returned from
    // this method.
    E obj = null;
    // b is called on clazz before any branch, so whatever it does to clazz happens before dispatch
    // even for an unknown class.
    checkClass(clazz);
    if (clazz.equals(ClassFeature.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(ClassFeatureRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(SpellSlot.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(SpellSlotRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Modifier.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(ModifierRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Item.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(ItemRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Note.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(NoteRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Monster.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(MonsterRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Reaction.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(ReactionRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Feat.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(FeatRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Counter.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(CounterRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(PlayerClass.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(PlayerClassRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Player.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(PlayerRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Race.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(RaceRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Skill.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(SkillRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Action.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(ActionRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Spell.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(SpellRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Legendary.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(LegendaryRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Background.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(BackgroundRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(HitDice.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(HitDiceRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Currency.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(CurrencyRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(AutoLevel.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(AutoLevelRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Trait.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(TraitRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(MultiClass.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(MultiClassRealmProxy.createOrUpdateUsingJsonObject(realmInstance, json, update));
      obj = casted;
      } else {
          throw getMissingProxyClassException(clazz);
    }
    return obj;
  }

  @Override
  public  <E extends RealmModel> E newInstance(Class<E> clazz, io.realm.internal.ColumnInfo columnInfo) {
    // Every path either assigns obj or throws, so null is never returned.
    E obj = null;
    checkClass(clazz);
    if (clazz.equals(ClassFeature.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new ClassFeatureRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(SpellSlot.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new SpellSlotRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Modifier.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new ModifierRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Item.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new ItemRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Note.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new NoteRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Monster.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new MonsterRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Reaction.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new ReactionRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Feat.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new FeatRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Counter.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new CounterRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(PlayerClass.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new PlayerClassRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Player.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new PlayerRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Race.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new RaceRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Skill.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new SkillRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Action.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new ActionRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Spell.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new SpellRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Legendary.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new LegendaryRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Background.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new BackgroundRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(HitDice.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new HitDiceRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Currency.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new CurrencyRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(AutoLevel.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new AutoLevelRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(Trait.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new TraitRealmProxy(columnInfo));
      obj = casted;
      } else if (clazz.equals(MultiClass.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(new MultiClassRealmProxy(columnInfo));
      obj = casted;
      } else {
          throw getMissingProxyClassException(clazz);
    }
    return obj;
  }

  @Override
  public Table createTable(Class<? extends RealmModel> clazz, io.realm.internal.SharedRealm transaction) {
    checkClass(clazz);
    // Returns the table the proxy produces for this transaction; unknown classes throw instead of
    // returning null.
    if (clazz.equals(ClassFeature.class)) {
      return ClassFeatureRealmProxy.initTable(transaction);
      } else if (clazz.equals(SpellSlot.class)) {
      return SpellSlotRealmProxy.initTable(transaction);
      } else if (clazz.equals(Modifier.class)) {
      return ModifierRealmProxy.initTable(transaction);
      } else if (clazz.equals(Item.class)) {
      return ItemRealmProxy.initTable(transaction);
      } else if (clazz.equals(Note.class)) {
      return NoteRealmProxy.initTable(transaction);
      } else if (clazz.equals(Monster.class)) {
      return MonsterRealmProxy.initTable(transaction);
      } else if (clazz.equals(Reaction.class)) {
      return ReactionRealmProxy.initTable(transaction);
      } else if (clazz.equals(Feat.class)) {
      return FeatRealmProxy.initTable(transaction);
      } else if (clazz.equals(Counter.class)) {
      return CounterRealmProxy.initTable(transaction);
      } else if (clazz.equals(PlayerClass.class)) {
      return PlayerClassRealmProxy.initTable(transaction);
      } else if (clazz.equals(Player.class)) {
      return PlayerRealmProxy.initTable(transaction);
      } else if (clazz.equals(Race.class)) {
      return RaceRealmProxy.initTable(transaction);
      } else if (clazz.equals(Skill.class)) {
      return SkillRealmProxy.initTable(transaction);
      } else if (clazz.equals(Action.class)) {
      return ActionRealmProxy.initTable(transaction);
      } else if (clazz.equals(Spell.class)) {
      return SpellRealmProxy.initTable(transaction);
      } else if (clazz.equals(Legendary.class)) {
      return LegendaryRealmProxy.initTable(transaction);
      } else if (clazz.equals(Background.class)) {
      return BackgroundRealmProxy.initTable(transaction);
      } else if (clazz.equals(HitDice.class)) {
      return HitDiceRealmProxy.initTable(transaction);
      } else if (clazz.equals(Currency.class)) {
      return CurrencyRealmProxy.initTable(transaction);
      } else if (clazz.equals(AutoLevel.class)) {
      return AutoLevelRealmProxy.initTable(transaction);
      } else if (clazz.equals(Trait.class)) {
      return TraitRealmProxy.initTable(transaction);
      } else if (clazz.equals(MultiClass.class)) {
      return MultiClassRealmProxy.initTable(transaction);
      } else {
          throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public String getTableName(Class<? extends RealmModel> clazz) {
    checkClass(clazz);
      // Unlike the other chains this one has no final else; every match returns, so falling out of
      // the chain always reaches the throw below.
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
          // Reached only when no model class matched.
          throw getMissingProxyClassException(clazz);
    }

  @Override
  public Set<Class<? extends RealmModel>> getModelClasses() {
    // Returns the same unmodifiable set on every call, never a copy.
    return modelClasses;
  }

  @Override
  public io.realm.internal.ColumnInfo validateTable(Class<? extends RealmModel> clazz, io.realm.internal.SharedRealm transaction) {
    checkClass(clazz);
    // Returns the column info the proxy builds for this transaction, one branch per model class in
    // the same order as the table chain.
    if (clazz.equals(ClassFeature.class)) {
      return ClassFeatureRealmProxy.validateTable(transaction);
      } else if (clazz.equals(SpellSlot.class)) {
      return SpellSlotRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Modifier.class)) {
      return ModifierRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Item.class)) {
      return ItemRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Note.class)) {
      return NoteRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Monster.class)) {
      return MonsterRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Reaction.class)) {
      return ReactionRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Feat.class)) {
      return FeatRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Counter.class)) {
      return CounterRealmProxy.validateTable(transaction);
      } else if (clazz.equals(PlayerClass.class)) {
      return PlayerClassRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Player.class)) {
      return PlayerRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Race.class)) {
      return RaceRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Skill.class)) {
      return SkillRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Action.class)) {
      return ActionRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Spell.class)) {
      return SpellRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Legendary.class)) {
      return LegendaryRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Background.class)) {
      return BackgroundRealmProxy.validateTable(transaction);
      } else if (clazz.equals(HitDice.class)) {
      return HitDiceRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Currency.class)) {
      return CurrencyRealmProxy.validateTable(transaction);
      } else if (clazz.equals(AutoLevel.class)) {
      return AutoLevelRealmProxy.validateTable(transaction);
      } else if (clazz.equals(Trait.class)) {
      return TraitRealmProxy.validateTable(transaction);
      } else if (clazz.equals(MultiClass.class)) {
      return MultiClassRealmProxy.validateTable(transaction);
      } else {
          throw getMissingProxyClassException(clazz);
    }
  }

  @Override
  public boolean transformerApplied() {
    return true;
  }
}
