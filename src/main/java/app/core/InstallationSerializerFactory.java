/*
 * Returns a new Payload.PayloadSerializer for any requested version; the version number is
 * ignored.
 */
package app.core;

public final class InstallationSerializerFactory implements SerializerFactory<Payload> {
    public InstallationSerializerFactory() {
        super();
    }

    @Override
    public final Serializer<Payload> create(int version) {
        return new Payload.PayloadSerializer();
    }
}
