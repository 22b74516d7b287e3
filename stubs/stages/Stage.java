// Stands in for a type of an SDK that is not served (R8-merged into com.applovin.exoplayer2.b.h0_2;
// invented name): its static run step, which runs nothing here.
package stages;

import engine.Host;

public class Stage {
    public static void run(Host host, Stage stage) {
    }
}
