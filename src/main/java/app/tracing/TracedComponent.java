/*
 * Serves as a replacement factory: create delegates to the original component's factory, so
 * callers get the same object, only bracketed by tracing.
 */
package app.tracing;

import android.os.Trace;

import components.Component;
import components.ComponentContainer;
import components.ComponentFactory;

// Runs the wrapped component's factory inside a trace section named after the component.
public final class TracedComponent implements ComponentFactory {
    public final String name;
    public final Component component;

    @Override
    public final Object create(ComponentContainer container) {
        // endSection sits in finally, so begin and end stay paired even when the factory throws.
        try {
            Trace.beginSection(name);
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }

    public TracedComponent(String name, Component component) {
        this.name = name;
        this.component = component;
    }
}
