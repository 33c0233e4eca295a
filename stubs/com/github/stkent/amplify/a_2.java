// Stand-in: Amplify logger interface (obfuscated ILogger).
package com.github.stkent.amplify;

public interface a_2 {}
