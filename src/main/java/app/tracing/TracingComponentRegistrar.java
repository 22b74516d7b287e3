/*
 * Rebuilds a registrar's components into a new list in the same order. Each named component gets a
 * TracedComponent wrapping its original factory, and every other field is kept.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.Component;
import components.ComponentRegistrarProcessor;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        ArrayList<Component<?>> result = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String name = component.name;
            // Unnamed components pass through unchanged, so from A named "a" and B with a null
            // name the result is [A', B], where only A' traces under "a".
            if (name != null) {
                Component<?> replacement = new Component<>(
                        name,
                        component.providedInterfaces,
                        component.dependencies,
                        component.instantiation,
                        component.type,
                        new TracedComponent(name, component),
                        component.publishedEvents
                );
                component = replacement;
            }
            result.add(component);
        }
        return result;
    }
}
