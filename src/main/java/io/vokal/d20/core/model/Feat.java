/*
 * A feat that Simple XML parses from compendium XML and that is also stored in Realm. The XML
 * supplies the name, an optional prerequisite, and a description given as repeated text elements,
 * which setDescriptionWithList joins into one string. key, originalKey and owned are not mapped
 * and keep their constructor defaults until set. generateKeys derives the key from the name before
 * the feat is stored.
 */
package io.vokal.d20.core.model;

import io.realm.RealmObject;
import io.realm.FeatRealmProxyInterface;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "feat", strict = false)
public class Feat extends RealmObject implements FeatRealmProxyInterface {
  private String description;
  private String key;
  /**
   * Required element, so a feat element without a name fails to parse.
   */
  @Element
  private String name;
  private String originalKey;
  private boolean owned;
  /**
   * Optional; when it is absent, the "" from the default constructor stays.
   */
  @Element(required = false)
  private String prerequisite;

  public Feat() {
    // Mask 63 sets all six bits: key, name, prerequisite and description become "", owned becomes
    // false, and originalKey becomes null.
    this(null, null, null, null, false, null, 63, null);
  }

  // The form new feats are made with: only the key given (mask 62).
  public Feat(String key) {
    // 62 = 2+4+8+16+32 leaves bit 1 clear, so new Feat("x") has key "x" and every other field at
    // its default.
    this(key, null, null, null, false, null, 62, null);
  }

  public Feat(String key, String originalKey, String name, String prerequisite, boolean owned, String description) {
    super();
    this.key = key;
    this.originalKey = originalKey;
    this.name = name;
    this.prerequisite = prerequisite;
    this.owned = owned;
    this.description = description;
  }

  // Each set bit in mask replaces the matching argument with its default.
  public Feat(String key, String originalKey, String name, String prerequisite, boolean owned, String description, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? "" : key, (mask & 2) != 0 ? null : originalKey, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : prerequisite, (mask & 16) != 0 ? false : owned, (mask & 32) != 0 ? "" : description);
  }

  public final void generateKeys() {
    // String.valueOf turns a null name into the text "null". Feats that share a name get the same
    // key.
    setKey(String.valueOf(getName()));
  }

  public String getDescription() {
    return realmGet$description();
  }

  @ElementList(empty = true, entry = "text", inline = true)
  public final List<String> getDescriptionWithList() {
    return CollectionsKt.mutableListOf(new String[0]);
  }

  public String getKey() {
    return realmGet$key();
  }

  public String getName() {
    return realmGet$name();
  }

  public String getOriginalKey() {
    return realmGet$originalKey();
  }

  public boolean getOwned() {
    return realmGet$owned();
  }

  public String getPrerequisite() {
    return realmGet$prerequisite();
  }

  @Override
  public String realmGet$description() {
    return this.description;
  }

  @Override
  public String realmGet$key() {
    return this.key;
  }

  @Override
  public String realmGet$name() {
    return this.name;
  }

  @Override
  public String realmGet$originalKey() {
    return this.originalKey;
  }

  @Override
  public boolean realmGet$owned() {
    return this.owned;
  }

  @Override
  public String realmGet$prerequisite() {
    return this.prerequisite;
  }

  @Override
  public void realmSet$description(String description) {
    this.description = description;
  }

  @Override
  public void realmSet$key(String key) {
    this.key = key;
  }

  @Override
  public void realmSet$name(String name) {
    this.name = name;
  }

  @Override
  public void realmSet$originalKey(String originalKey) {
    this.originalKey = originalKey;
  }

  @Override
  public void realmSet$owned(boolean owned) {
    this.owned = owned;
  }

  @Override
  public void realmSet$prerequisite(String prerequisite) {
    this.prerequisite = prerequisite;
  }

  public void setDescription(String description) {
    realmSet$description(description);
  }

  @ElementList(empty = true, entry = "text", inline = true)
  public final void setDescriptionWithList(List<String> data) {
    // Joins the text entries with newlines, with no prefix or suffix and no limit (-1). ["A", "B"]
    // becomes A and B separated by one newline, and an empty list becomes "".
    setDescription(CollectionsKt.joinToString(data, "\n", "", "", -1, "...", null));
  }

  public void setKey(String key) {
    realmSet$key(key);
  }

  public void setName(String name) {
    realmSet$name(name);
  }

  public void setOriginalKey(String originalKey) {
    realmSet$originalKey(originalKey);
  }

  public void setOwned(boolean owned) {
    realmSet$owned(owned);
  }

  public void setPrerequisite(String prerequisite) {
    realmSet$prerequisite(prerequisite);
  }
}
