// Stands in for a type of an SDK that is not served (R8-merged into com.applovin.exoplayer2.b.h0_2;
// invented name): the host that stages.Stage runs on; a type only.
package engine;

public class Host {
}
