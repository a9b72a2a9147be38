// Stand-in for Minecraft's server world, in Fabric's names.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_3218 {
    private long time;
    public final List<class_1297> entities = new ArrayList<>();
    public final Set<class_1923> forced = new HashSet<>();

    public long method_8510() {
        return time;
    }

    public Iterable<class_1297> method_27909() {
        return entities;
    }

    public boolean method_17988(int x, int z, boolean forced) {
        class_1923 chunk = new class_1923(x, z);
        return forced ? this.forced.add(chunk) : this.forced.remove(chunk);
    }

    /** Advances the game time by one and moves each entity by its velocity. */
    public void tick() {
        time++;
        for (class_1297 entity : entities) {
            entity.pos = new class_243(entity.pos.x() + entity.velocity.x(), entity.pos.y() + entity.velocity.y(),
                    entity.pos.z() + entity.velocity.z());
        }
    }
}
