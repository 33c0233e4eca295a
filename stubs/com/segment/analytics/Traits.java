// Stand-in: Segment user traits (com.segment.analytics.Traits), a plain map of values.
package com.segment.analytics;

import java.util.LinkedHashMap;

public class Traits extends LinkedHashMap<String, Object> {
  public Traits(int initialCapacity) {
    super(initialCapacity);
  }

  public Traits putValue(String key, Object value) {
    put(key, value);
    return this;
  }
}
