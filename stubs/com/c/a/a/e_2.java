// Stand-in: AndroidAsync data callback (com.koushikdutta.async.callback.DataCallback, obfuscated com.c.a.a.e_2).
package com.c.a.a;

import com.c.a.q;
import com.c.a.t;

public interface e_2 {
  /** onDataAvailable */
  void a(t emitter, q data);
}
