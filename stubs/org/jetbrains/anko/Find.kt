// Stand-in for anko-common's find: looks a child view up by id and casts it to the asked type.
package org.jetbrains.anko

import android.view.View

inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
