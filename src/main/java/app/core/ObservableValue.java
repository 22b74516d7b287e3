/*
 * Holds the serializer passed at construction in a mutable field.
 */
package app.core;

public final class ObservableValue<ObjectType> {
    public Serializer<ObjectType> serializer;

    public ObservableValue(ContextFileSerializer serializer) {
        this.serializer = serializer;
    }
}
