// Stand-in: AndroidAsync data emitter (com.koushikdutta.async.DataEmitter, obfuscated com.c.a.t).
package com.c.a;

public interface t {}
