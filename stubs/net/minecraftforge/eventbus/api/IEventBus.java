// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class IEventBus {
    private record Listener(Object target, Method method) {}

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(new Listener(target, method));
        }
        listeners.sort(Comparator.comparing(listener -> listener.method.getAnnotation(SubscribeEvent.class).priority()));
    }

    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Stops at the first cancel, while Forge still calls listeners that accept canceled
            // events.
            if (event.isCanceled()) break;
            if (listener.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method.invoke(listener.target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
