package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import fb.c_2;
import fb.d_2;
import fb.i_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factories of a registrar's named components so that each creation runs inside a trace section.
 */
public class TraceComponentRegistrar implements i_2 {

    /**
     * Runs the component's own factory inside a trace section named after the component.
     */
    private static Object traceCall(final String traceName, final c_2 component, final d_2 container) {
        try {
            TraceSection.begin(traceName);

            return component.h().a(container);
        } finally {
            TraceSection.end();
        }
    }

    @Override
    public List<c_2<?>> a(final ComponentRegistrar registrar) {
        final List<c_2<?>> wrapped = new ArrayList<>();
        for (c_2<?> component : registrar.getComponents()) {
            // Don't trace components without their name
            final String componentName = component.i();
            if (componentName != null) {
                // The loop variable is reassigned below, so the lambda has to capture this copy of
                // the unwrapped component.
                final c_2 original = component;
                component = original.t(container -> traceCall(componentName, original, container));
            }
            wrapped.add(component);
        }
        return wrapped;
    }
}
