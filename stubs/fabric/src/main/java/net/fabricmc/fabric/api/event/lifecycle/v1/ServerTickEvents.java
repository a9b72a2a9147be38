// Stand-in for Fabric API's server tick events: the end of each world's tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3218;

public final class ServerTickEvents {
    public static final Event END_WORLD_TICK = new Event();

    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }

    public static final class Event {
        private final List<EndWorldTick> listeners = new ArrayList<>();

        public void register(EndWorldTick listener) {
            listeners.add(listener);
        }

        /**
         * Fabric API fires listeners through invoker() instead of a method like this.
         */
        public void invoke(class_3218 world) {
            listeners.forEach(listener -> listener.onEndTick(world));
        }
    }
}
