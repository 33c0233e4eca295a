package io.vokal.d20;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public class AboutItemClickListener implements com.mikepenz.aboutlibraries.i {
    @Override
    public boolean b(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return true;
    }

    @Override
    public void a(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public boolean a(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        return false;
    }

    @Override
    public boolean b(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        return false;
    }

    @Override
    public boolean c(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        return false;
    }

    @Override
    public boolean d(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        return true;
    }

    @Override
    public boolean e(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        return true;
    }

    @Override
    public boolean f(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(library, "library");
        return true;
    }

    @Override
    public boolean a(View v, com.mikepenz.aboutlibraries.f specialButton) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(specialButton, "specialButton");
        return false;
    }
}
