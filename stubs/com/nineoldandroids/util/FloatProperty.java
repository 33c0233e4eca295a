// Stand-in: NineOldAndroids float property base (com.nineoldandroids.util.FloatProperty): a named property.
package com.nineoldandroids.util;

/**
 * No get or setValue, unlike the real abstract property.
 */
public class FloatProperty<T> {
  private final String name;

  public FloatProperty(String name) {
    this.name = name;
  }
}
