// Stand-in: Amplify environment rule (obfuscated GooglePlayStoreRule).
package com.github.stkent.amplify.a.c;

public class b_2 {}
