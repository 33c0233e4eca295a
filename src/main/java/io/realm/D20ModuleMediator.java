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
      // Wrapped so callers of a() cannot add or remove classes after startup; any attempt throws
      // UnsupportedOperationException.
      modelClasses = Collections.unmodifiableSet(set);
  }

  @Override
  public <E extends RealmModel> E a(BaseRealm realmInstance, E obj, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
    // This cast is correct because obj is either a generated proxy,
    // whose superclass is the model class, or an instance of the model class itself
    @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof io.realm.internal.RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();
    E copy;

    // Dispatch compares exact classes in the same order as the set above; the order has no effect
    // on the result since at most one branch can match.
    if (clazz.equals(ClassFeature.class)) {
      // update and cache pass through unchanged to the proxy, so the same cache is shared across
      // one whole copy and the result is cast back to the caller's type.
      copy = clazz.cast(ClassFeatureRealmProxy.a(realmInstance, (ClassFeature) obj, update, cache));
      } else if (clazz.equals(SpellSlot.class)) {
      copy = clazz.cast(SpellSlotRealmProxy.a(realmInstance, (SpellSlot) obj, update, cache));
      } else if (clazz.equals(Modifier.class)) {
      copy = clazz.cast(ModifierRealmProxy.a(realmInstance, (Modifier) obj, update, cache));
      } else if (clazz.equals(Item.class)) {
      copy = clazz.cast(ItemRealmProxy.a(realmInstance, (Item) obj, update, cache));
      } else if (clazz.equals(Note.class)) {
      copy = clazz.cast(NoteRealmProxy.a(realmInstance, (Note) obj, update, cache));
      } else if (clazz.equals(Monster.class)) {
      copy = clazz.cast(MonsterRealmProxy.a(realmInstance, (Monster) obj, update, cache));
      } else if (clazz.equals(Reaction.class)) {
      copy = clazz.cast(ReactionRealmProxy.a(realmInstance, (Reaction) obj, update, cache));
      } else if (clazz.equals(Feat.class)) {
      copy = clazz.cast(FeatRealmProxy.a(realmInstance, (Feat) obj, update, cache));
      } else if (clazz.equals(Counter.class)) {
      copy = clazz.cast(CounterRealmProxy.a(realmInstance, (Counter) obj, update, cache));
      } else if (clazz.equals(PlayerClass.class)) {
      copy = clazz.cast(PlayerClassRealmProxy.a(realmInstance, (PlayerClass) obj, update, cache));
      } else if (clazz.equals(Player.class)) {
      copy = clazz.cast(PlayerRealmProxy.a(realmInstance, (Player) obj, update, cache));
      } else if (clazz.equals(Race.class)) {
      copy = clazz.cast(RaceRealmProxy.a(realmInstance, (Race) obj, update, cache));
      } else if (clazz.equals(Skill.class)) {
      copy = clazz.cast(SkillRealmProxy.a(realmInstance, (Skill) obj, update, cache));
      } else if (clazz.equals(Action.class)) {
      copy = clazz.cast(ActionRealmProxy.a(realmInstance, (Action) obj, update, cache));
      } else if (clazz.equals(Spell.class)) {
      copy = clazz.cast(SpellRealmProxy.a(realmInstance, (Spell) obj, update, cache));
      } else if (clazz.equals(Legendary.class)) {
      copy = clazz.cast(LegendaryRealmProxy.a(realmInstance, (Legendary) obj, update, cache));
      } else if (clazz.equals(Background.class)) {
      copy = clazz.cast(BackgroundRealmProxy.a(realmInstance, (Background) obj, update, cache));
      } else if (clazz.equals(HitDice.class)) {
      copy = clazz.cast(HitDiceRealmProxy.a(realmInstance, (HitDice) obj, update, cache));
      } else if (clazz.equals(Currency.class)) {
      copy = clazz.cast(CurrencyRealmProxy.a(realmInstance, (Currency) obj, update, cache));
      } else if (clazz.equals(AutoLevel.class)) {
      copy = clazz.cast(AutoLevelRealmProxy.a(realmInstance, (AutoLevel) obj, update, cache));
      } else if (clazz.equals(Trait.class)) {
      copy = clazz.cast(TraitRealmProxy.a(realmInstance, (Trait) obj, update, cache));
      } else if (clazz.equals(MultiClass.class)) {
      copy = clazz.cast(MultiClassRealmProxy.a(realmInstance, (MultiClass) obj, update, cache));
      } else {
          // Any class not listed, including a subclass of a model class, is rejected by throwing
          // what c builds for it; the chain tests exact class equality, not instanceof.
          throw c(clazz);
    }
    return copy;
  }

  @Override
  public <E extends RealmModel> E a(E obj, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
    // This cast is correct because obj is always a generated proxy,
    // whose superclass is the model class
    @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) obj.getClass().getSuperclass();
    E copy;

    if (clazz.equals(ClassFeature.class)) {
      // Every copy starts at depth 0, so maxDepth counts levels from obj itself.
      copy = clazz.cast(ClassFeatureRealmProxy.a((ClassFeature) obj, 0, maxDepth, cache));
      } else if (clazz.equals(SpellSlot.class)) {
      copy = clazz.cast(SpellSlotRealmProxy.a((SpellSlot) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Modifier.class)) {
      copy = clazz.cast(ModifierRealmProxy.a((Modifier) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Item.class)) {
      copy = clazz.cast(ItemRealmProxy.a((Item) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Note.class)) {
      copy = clazz.cast(NoteRealmProxy.a((Note) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Monster.class)) {
      copy = clazz.cast(MonsterRealmProxy.a((Monster) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Reaction.class)) {
      copy = clazz.cast(ReactionRealmProxy.a((Reaction) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Feat.class)) {
      copy = clazz.cast(FeatRealmProxy.a((Feat) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Counter.class)) {
      copy = clazz.cast(CounterRealmProxy.a((Counter) obj, 0, maxDepth, cache));
      } else if (clazz.equals(PlayerClass.class)) {
      copy = clazz.cast(PlayerClassRealmProxy.a((PlayerClass) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Player.class)) {
      copy = clazz.cast(PlayerRealmProxy.a((Player) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Race.class)) {
      copy = clazz.cast(RaceRealmProxy.a((Race) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Skill.class)) {
      copy = clazz.cast(SkillRealmProxy.a((Skill) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Action.class)) {
      copy = clazz.cast(ActionRealmProxy.a((Action) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Spell.class)) {
      copy = clazz.cast(SpellRealmProxy.a((Spell) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Legendary.class)) {
      copy = clazz.cast(LegendaryRealmProxy.a((Legendary) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Background.class)) {
      copy = clazz.cast(BackgroundRealmProxy.a((Background) obj, 0, maxDepth, cache));
      } else if (clazz.equals(HitDice.class)) {
      copy = clazz.cast(HitDiceRealmProxy.a((HitDice) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Currency.class)) {
      copy = clazz.cast(CurrencyRealmProxy.a((Currency) obj, 0, maxDepth, cache));
      } else if (clazz.equals(AutoLevel.class)) {
      copy = clazz.cast(AutoLevelRealmProxy.a((AutoLevel) obj, 0, maxDepth, cache));
      } else if (clazz.equals(Trait.class)) {
      copy = clazz.cast(TraitRealmProxy.a((Trait) obj, 0, maxDepth, cache));
      } else if (clazz.equals(MultiClass.class)) {
      copy = clazz.cast(MultiClassRealmProxy.a((MultiClass) obj, 0, maxDepth, cache));
      } else {
          throw c(clazz);
    }
    return copy;
  }

  @Override
  public <E extends RealmModel> E a(Class<E> clazz, BaseRealm realmInstance, JSONObject json, boolean update)
      throws JSONException {
    // Starts as null but every path either assigns it or throws, so a null is never returned from
    // this method.
    E obj = null;
    // b is called on clazz before any branch, so whatever it does to clazz happens before dispatch
    // even for an unknown class.
    b(clazz);
    if (clazz.equals(ClassFeature.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(ClassFeatureRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(SpellSlot.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(SpellSlotRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Modifier.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(ModifierRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Item.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(ItemRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Note.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(NoteRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Monster.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(MonsterRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Reaction.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(ReactionRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Feat.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(FeatRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Counter.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(CounterRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(PlayerClass.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(PlayerClassRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Player.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(PlayerRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Race.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(RaceRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Skill.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(SkillRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Action.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(ActionRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Spell.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(SpellRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Legendary.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(LegendaryRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Background.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(BackgroundRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(HitDice.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(HitDiceRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Currency.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(CurrencyRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(AutoLevel.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(AutoLevelRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(Trait.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(TraitRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else if (clazz.equals(MultiClass.class)) {
      @SuppressWarnings("cast")
      E casted = (E) clazz.cast(MultiClassRealmProxy.a(realmInstance, json, update));
      obj = casted;
      } else {
          throw c(clazz);
    }
    return obj;
  }

  @Override
  public  <E extends RealmModel> E a(Class<E> clazz, io.realm.internal.ColumnInfo columnInfo) {
    // Every path either assigns obj or throws, so null is never returned.
    E obj = null;
    b(clazz);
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
          throw c(clazz);
    }
    return obj;
  }

  @Override
  public Table a(Class<? extends RealmModel> clazz, io.realm.internal.SharedRealm transaction) {
    b(clazz);
    // Returns the table the proxy produces for this transaction; unknown classes throw instead of
    // returning null.
    if (clazz.equals(ClassFeature.class)) {
      return ClassFeatureRealmProxy.a(transaction);
      } else if (clazz.equals(SpellSlot.class)) {
      return SpellSlotRealmProxy.a(transaction);
      } else if (clazz.equals(Modifier.class)) {
      return ModifierRealmProxy.a(transaction);
      } else if (clazz.equals(Item.class)) {
      return ItemRealmProxy.a(transaction);
      } else if (clazz.equals(Note.class)) {
      return NoteRealmProxy.a(transaction);
      } else if (clazz.equals(Monster.class)) {
      return MonsterRealmProxy.a(transaction);
      } else if (clazz.equals(Reaction.class)) {
      return ReactionRealmProxy.a(transaction);
      } else if (clazz.equals(Feat.class)) {
      return FeatRealmProxy.a(transaction);
      } else if (clazz.equals(Counter.class)) {
      return CounterRealmProxy.a(transaction);
      } else if (clazz.equals(PlayerClass.class)) {
      return PlayerClassRealmProxy.a(transaction);
      } else if (clazz.equals(Player.class)) {
      return PlayerRealmProxy.a(transaction);
      } else if (clazz.equals(Race.class)) {
      return RaceRealmProxy.a(transaction);
      } else if (clazz.equals(Skill.class)) {
      return SkillRealmProxy.a(transaction);
      } else if (clazz.equals(Action.class)) {
      return ActionRealmProxy.a(transaction);
      } else if (clazz.equals(Spell.class)) {
      return SpellRealmProxy.a(transaction);
      } else if (clazz.equals(Legendary.class)) {
      return LegendaryRealmProxy.a(transaction);
      } else if (clazz.equals(Background.class)) {
      return BackgroundRealmProxy.a(transaction);
      } else if (clazz.equals(HitDice.class)) {
      return HitDiceRealmProxy.a(transaction);
      } else if (clazz.equals(Currency.class)) {
      return CurrencyRealmProxy.a(transaction);
      } else if (clazz.equals(AutoLevel.class)) {
      return AutoLevelRealmProxy.a(transaction);
      } else if (clazz.equals(Trait.class)) {
      return TraitRealmProxy.a(transaction);
      } else if (clazz.equals(MultiClass.class)) {
      return MultiClassRealmProxy.a(transaction);
      } else {
          throw c(clazz);
    }
  }

  @Override
  public String a(Class<? extends RealmModel> clazz) {
    b(clazz);
      // Unlike the other chains this one has no final else; every match returns, so falling out of
      // the chain always reaches the throw below.
      if (clazz.equals(ClassFeature.class)) {
          return ClassFeatureRealmProxy.a();
      } else if (clazz.equals(SpellSlot.class)) {
          return SpellSlotRealmProxy.a();
      } else if (clazz.equals(Modifier.class)) {
          return ModifierRealmProxy.a();
      } else if (clazz.equals(Item.class)) {
          return ItemRealmProxy.a();
      } else if (clazz.equals(Note.class)) {
          return NoteRealmProxy.a();
      } else if (clazz.equals(Monster.class)) {
          return MonsterRealmProxy.a();
      } else if (clazz.equals(Reaction.class)) {
          return ReactionRealmProxy.a();
      } else if (clazz.equals(Feat.class)) {
          return FeatRealmProxy.a();
      } else if (clazz.equals(Counter.class)) {
          return CounterRealmProxy.a();
      } else if (clazz.equals(PlayerClass.class)) {
          return PlayerClassRealmProxy.a();
      } else if (clazz.equals(Player.class)) {
          return PlayerRealmProxy.a();
      } else if (clazz.equals(Race.class)) {
          return RaceRealmProxy.a();
      } else if (clazz.equals(Skill.class)) {
          return SkillRealmProxy.a();
      } else if (clazz.equals(Action.class)) {
          return ActionRealmProxy.a();
      } else if (clazz.equals(Spell.class)) {
          return SpellRealmProxy.a();
      } else if (clazz.equals(Legendary.class)) {
          return LegendaryRealmProxy.a();
      } else if (clazz.equals(Background.class)) {
          return BackgroundRealmProxy.a();
      } else if (clazz.equals(HitDice.class)) {
          return HitDiceRealmProxy.a();
      } else if (clazz.equals(Currency.class)) {
          return CurrencyRealmProxy.a();
      } else if (clazz.equals(AutoLevel.class)) {
          return AutoLevelRealmProxy.a();
      } else if (clazz.equals(Trait.class)) {
          return TraitRealmProxy.a();
      } else if (clazz.equals(MultiClass.class)) {
          return MultiClassRealmProxy.a();
      }
          // Reached only when no model class matched.
          throw c(clazz);
    }

  @Override
  public Set<Class<? extends RealmModel>> a() {
    // Returns the same unmodifiable set on every call, never a copy.
    return modelClasses;
  }

  @Override
  public io.realm.internal.ColumnInfo b(Class<? extends RealmModel> clazz, io.realm.internal.SharedRealm transaction) {
    b(clazz);
    // Returns the column info the proxy builds for this transaction, one branch per model class in
    // the same order as the table chain.
    if (clazz.equals(ClassFeature.class)) {
      return ClassFeatureRealmProxy.b(transaction);
      } else if (clazz.equals(SpellSlot.class)) {
      return SpellSlotRealmProxy.b(transaction);
      } else if (clazz.equals(Modifier.class)) {
      return ModifierRealmProxy.b(transaction);
      } else if (clazz.equals(Item.class)) {
      return ItemRealmProxy.b(transaction);
      } else if (clazz.equals(Note.class)) {
      return NoteRealmProxy.b(transaction);
      } else if (clazz.equals(Monster.class)) {
      return MonsterRealmProxy.b(transaction);
      } else if (clazz.equals(Reaction.class)) {
      return ReactionRealmProxy.b(transaction);
      } else if (clazz.equals(Feat.class)) {
      return FeatRealmProxy.b(transaction);
      } else if (clazz.equals(Counter.class)) {
      return CounterRealmProxy.b(transaction);
      } else if (clazz.equals(PlayerClass.class)) {
      return PlayerClassRealmProxy.b(transaction);
      } else if (clazz.equals(Player.class)) {
      return PlayerRealmProxy.b(transaction);
      } else if (clazz.equals(Race.class)) {
      return RaceRealmProxy.b(transaction);
      } else if (clazz.equals(Skill.class)) {
      return SkillRealmProxy.b(transaction);
      } else if (clazz.equals(Action.class)) {
      return ActionRealmProxy.b(transaction);
      } else if (clazz.equals(Spell.class)) {
      return SpellRealmProxy.b(transaction);
      } else if (clazz.equals(Legendary.class)) {
      return LegendaryRealmProxy.b(transaction);
      } else if (clazz.equals(Background.class)) {
      return BackgroundRealmProxy.b(transaction);
      } else if (clazz.equals(HitDice.class)) {
      return HitDiceRealmProxy.b(transaction);
      } else if (clazz.equals(Currency.class)) {
      return CurrencyRealmProxy.b(transaction);
      } else if (clazz.equals(AutoLevel.class)) {
      return AutoLevelRealmProxy.b(transaction);
      } else if (clazz.equals(Trait.class)) {
      return TraitRealmProxy.b(transaction);
      } else if (clazz.equals(MultiClass.class)) {
      return MultiClassRealmProxy.b(transaction);
      } else {
          throw c(clazz);
    }
  }

  @Override
  public boolean b() {
    return true;
  }
}
