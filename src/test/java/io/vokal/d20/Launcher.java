package io.vokal.d20;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the README's start command. Starts TitleActivity under Robolectric as the launcher
 * does, lets its first-run import finish, renders the screen to target/title.png and prints the
 * texts on it. As the device would, the host binds the store's billing service (its stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        // Billing is registered before the activity is built, so a bind made while the title
        // screen is set up finds a service.
        ScreensKt.bindBilling();
        Activity activity = Robolectric.buildActivity(TitleActivity.class).setup().get();
        // The condition never holds, so all 100 rounds run: 99 pauses of 50 ms, about five
        // seconds, for the first-run import to finish.
        ScreensKt.idleUntil(100, () -> false);
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on setup() having laid out
        // the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/title.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Rendered " + png.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Hidden views and empty labels are skipped, so the printed list matches what the PNG
        // shows.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Children are walked in index order, depth first, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
