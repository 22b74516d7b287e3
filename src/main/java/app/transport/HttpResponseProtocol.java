/*
 * Response variant of the header protocol. It requires the first byte to be 72, which the error
 * message names as the start of HTTP, and copies eight more bytes. It then reads to the CR LF that
 * ends the status line and returns state 2, so the header matcher needs only one more CR LF.
 */
package app.transport;

import protocol.ProtocolViolationException;
import rpc.ProtocolException;
import wire.Transport;

import java.io.ByteArrayOutputStream;

public final class HttpResponseProtocol extends HttpHeaderProtocol {
    public HttpResponseProtocol(Transport transport) {
        super(transport);
    }
    
    @Override
    public final int readStartLine(ByteArrayOutputStream outputStream) throws ProtocolException {
        this.transport.readAll(1, this.buffer);
        if (this.buffer[0] == 72) {
            outputStream.write(this.buffer, 0, 1);
            this.transport.readAll(8, this.buffer);
            outputStream.write(this.buffer, 0, 8);
            int ci2 = 0;
            int state = 0;
            while (true) {
                // ci runs one ahead of ci2, so at most 8191 bytes are read before the status line
                // is rejected as too long.
                int ci = ci2 + 1;
                if (ci >= 8192) {
                    break;
                }
                this.transport.readAll(1, this.buffer);
                outputStream.write(this.buffer, 0, 1);
                switch (state) {
                    case 0:
                        if (this.buffer[0] == 13) {
                            state = 1;
                            break;
                        }
                        break;
                    case 1:
                        if (this.buffer[0] != 10) {
                            state = 0;
                            break;
                        } else {
                            // Returning 2 hands the matcher the CR LF just read. For example, a
                            // status line followed directly by CR LF ends the header after two
                            // more bytes.
                            return 2;
                        }
                    default:
                        throw new ProtocolViolationException("Unknown state reading header.", 0);
                }
                ci2 = ci;
            }
            throw new ProtocolViolationException("Response header text too long", 0);
        }
        throw new HeaderProtocolException("Response header must start with HTTP", this.buffer[0]);
    }
}
