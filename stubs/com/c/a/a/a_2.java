// Stand-in: AndroidAsync completed callback (com.koushikdutta.async.callback.CompletedCallback, obfuscated com.c.a.a.a_2).
package com.c.a.a;

public interface a_2 {
  /** onCompleted */
  void a(Exception e);
}
