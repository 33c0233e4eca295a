// Stand-in: Amplify prompt interaction event (com.github.stkent.amplify.tracking.PromptInteractionEvent).
package com.github.stkent.amplify.tracking;

public enum PromptInteractionEvent { USER_DECLINED_CRITICAL_FEEDBACK }
