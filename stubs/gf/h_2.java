// Stands in for Firebase encoders' DataEncoder (R8 name gf.h_2, not served): writes a report out.
package gf;

import java.io.IOException;
import java.io.OutputStream;

public interface h_2 {
    void a(OutputStream out, Object value) throws IOException;
}
