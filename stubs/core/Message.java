// Stands in for the message an SDK's controller is handed by an R8-merged runnable of app/callbacks (not
// served; invented name): only the type is used.
package core;

import java.io.Serializable;

public class Message implements Serializable {
}
