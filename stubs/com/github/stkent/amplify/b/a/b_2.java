// Stand-in: Amplify environment (obfuscated com.github.stkent.amplify.b.a.b_2).
package com.github.stkent.amplify.b.a;

public class b_2 {}
