// Stand-in: Amplify prompt view event (obfuscated PromptViewEvent).
package com.github.stkent.amplify.a;

public enum g { THANKS_SHOWN }
