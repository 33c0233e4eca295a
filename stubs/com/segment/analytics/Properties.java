// Stand-in: Segment event properties (com.segment.analytics.Properties), a plain map of values.
package com.segment.analytics;

import java.util.LinkedHashMap;

public class Properties extends LinkedHashMap<String, Object> {
  public Properties(int initialCapacity) {
    super(initialCapacity);
  }

  public Properties putValue(String key, Object value) {
    put(key, value);
    return this;
  }

  public Properties a(String key, Object value) {
    return putValue(key, value);
  }

  /** putRevenue */
  public Properties a(double revenue) {
    return putValue("revenue", revenue);
  }

  /** putCurrency */
  public Properties a(String currency) {
    return putValue("currency", currency);
  }
}
