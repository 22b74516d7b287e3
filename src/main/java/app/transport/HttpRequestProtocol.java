/*
 * Request variant of the header protocol. The first byte must be 80 or 71, which the error message
 * names as POST or GET. The start line is then read up to the second byte equal to 32, eight more
 * bytes are copied, and the header matcher starts from state 0.
 */
package app.transport;

import app.transport.errors.StatusException;
import rpc.ProtocolException;
import wire.Transport;

import java.io.ByteArrayOutputStream;

public final class HttpRequestProtocol extends HttpHeaderProtocol {
    public HttpRequestProtocol(Transport transport) {
        super(transport);
    }

    @Override
    public final int readStartLine(ByteArrayOutputStream outputStream) throws ProtocolException {
        this.transport.readAll(1, this.buffer);
        if (this.buffer[0] == 80 || this.buffer[0] == 71) {
            outputStream.write(this.buffer, 0, 1);
            int spaceCount = 0;
            int headerCount = 0;
            while (spaceCount != 2) {
                this.transport.readAll(1, this.buffer);
                if (this.buffer[0] == 32) {
                    spaceCount++;
                }
                outputStream.write(this.buffer, 0, 1);
                headerCount++;
                // If more than 264 bytes follow the first byte before two separators are seen, the
                // request is rejected with status 414.
                if (headerCount > 264) {
                    throw new StatusException(414, "URI too long when reading HTTP header");
                }
            }
            // The eight bytes are copied without checking. Returning state 0 leaves the line's own
            // terminator to be matched afresh by readUntilNewline.
            this.transport.readAll(8, this.buffer);
            outputStream.write(this.buffer, 0, 8);
            return 0;
        }
        throw new HeaderProtocolException("HTTP request must start with POST or GET", this.buffer[0]);
    }
}
