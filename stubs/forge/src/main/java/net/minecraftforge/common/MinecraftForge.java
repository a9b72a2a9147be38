// Stand-in for Forge's event bus: a registered class's static @SubscribeEvent methods receive the
// posted events of their parameter's type.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static final class EventBus {
        private final List<Method> handlers = new ArrayList<>();

        public void register(Class<?> type) {
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                    handlers.add(method);
                }
            }
        }

        /**
         * Returns nothing and ignores priority and cancellation, unlike Forge's post, which
         * returns whether the event was cancelled.
         */
        public void post(Object event) {
            for (Method handler : handlers) {
                if (!handler.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    handler.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
