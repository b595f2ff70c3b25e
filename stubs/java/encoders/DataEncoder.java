// Stand-in for Firebase encoders' DataEncoder (writes an object as text): not served here.
package encoders;

import java.io.IOException;
import java.io.Writer;

public interface DataEncoder {
    void encode(Object value, Writer writer) throws IOException;
}
