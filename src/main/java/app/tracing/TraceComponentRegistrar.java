/*
 * processRegistrar copies the registrar's components into a new list in the same order and of the
 * same length. Each named component is swapped for one whose factory goes through traceCall, and
 * unnamed components pass through untouched.
 */
package app.tracing;

import androidx.tracing.Trace;
import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factories of a registrar's named components so that each creation runs inside a trace section.
 */
public class TraceComponentRegistrar implements ComponentRegistrarProcessor {

    private static Object traceCall(final String traceName, final Component component, final ComponentContainer container) {
        try {
            Trace.beginSection(traceName);

            return component.getFactory().create(container);
        } finally {
            // endSection is in finally, so the section closes even when the factory throws and
            // each beginSection stays paired with its end.
            Trace.endSection();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(final ComponentRegistrar registrar) {
        final List<Component<?>> wrapped = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            // Don't trace components without their name
            final String componentName = component.getName();
            if (componentName != null) {
                // component is reassigned on the next line, so Java will not let the lambda
                // capture it. original holds the unwrapped component, so the new factory calls the
                // old one and not itself.
                final Component original = component;
                component = original.withFactory(container -> traceCall(componentName, original, container));
            }
            wrapped.add(component);
        }
        return wrapped;
    }
}
