// Stand-in: Amplify prompt interaction event (obfuscated PromptInteractionEvent).
package com.github.stkent.amplify.a;

public enum f { USER_DECLINED_CRITICAL_FEEDBACK }
