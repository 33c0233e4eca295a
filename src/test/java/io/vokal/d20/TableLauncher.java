package io.vokal.d20;

import master.GameMasterTable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the game master's table stand-in (stubs/master) on port 5000 under Robolectric,
 * whose main looper its PlayerManager needs, and keeps it serving until the run is stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class TableLauncher {
    @Test
    public void serve() throws Exception {
        // The loop never ends, so the method never returns and the table keeps serving until the
        // run is stopped.
        new GameMasterTable().start();
        while (true) {
            Thread.sleep(60_000);
        }
    }
}
