// Stand-in: AndroidAsync websocket text callback (WebSocket.StringCallback, obfuscated com.c.a.c.ar).
package com.c.a.c;

public interface ar {
  /** onStringAvailable */
  void a(String message);
}
