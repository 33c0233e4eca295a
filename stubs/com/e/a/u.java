// Stand-in: obfuscated Segment Properties (com.e.a.u); the same map as com.segment.analytics.Properties.
package com.e.a;

import com.segment.analytics.Properties;

public class u extends Properties {
  public u(int initialCapacity) {
    super(initialCapacity);
  }
}
