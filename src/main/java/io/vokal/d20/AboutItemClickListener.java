package io.vokal.d20;

import android.view.View;

public class AboutItemClickListener implements com.mikepenz.aboutlibraries.i {
    @Override
    public boolean b(View v) {
        c.f.b.j.b(v, "v");
        return true;
    }

    @Override
    public void a(View v) {
        c.f.b.j.b(v, "v");
    }

    @Override
    public boolean a(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        c.f.b.j.b(v, "v");
        c.f.b.j.b(library, "library");
        return false;
    }

    @Override
    public boolean b(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        c.f.b.j.b(v, "v");
        c.f.b.j.b(library, "library");
        return false;
    }

    @Override
    public boolean c(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        c.f.b.j.b(v, "v");
        c.f.b.j.b(library, "library");
        return false;
    }

    @Override
    public boolean d(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        c.f.b.j.b(v, "v");
        c.f.b.j.b(library, "library");
        return true;
    }

    @Override
    public boolean e(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        c.f.b.j.b(v, "v");
        c.f.b.j.b(library, "library");
        return true;
    }

    @Override
    public boolean f(View v, com.mikepenz.aboutlibraries.b.a_2 library) {
        c.f.b.j.b(v, "v");
        c.f.b.j.b(library, "library");
        return true;
    }

    @Override
    public boolean a(View v, com.mikepenz.aboutlibraries.f specialButton) {
        c.f.b.j.b(v, "v");
        c.f.b.j.b(specialButton, "specialButton");
        return false;
    }
}
