// Stand-in for RxLifecycle's support RxFragment under its obfuscated name (com.f.a.a.a.b).
package com.f.a.a.a;

import com.trello.rxlifecycle.components.support.RxFragment;

public class b_2 extends RxFragment {
}
