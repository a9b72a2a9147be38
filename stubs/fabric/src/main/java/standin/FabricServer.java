// Stand-in for the Fabric server: runs the named entrypoints, then ticks one world with the given
// carts and prints the forced chunks whenever they change.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1688;
import net.minecraft.class_1694;
import net.minecraft.class_1700;
import net.minecraft.class_1923;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public final class FabricServer {
    public static void main(String[] args) throws Exception {
        class_3218 world = new class_3218();
        List<Class<?>> entrypoints = new ArrayList<>();
        int ticks;
        try {
            int i = 0;
            for (; !args[i].matches("\\d+"); i++) entrypoints.add(Class.forName(args[i]));
            ticks = Integer.parseInt(args[i]);
            for (i++; i < args.length; i++) world.entities.add(cart(args[i].split(":")));
            if (entrypoints.isEmpty() || world.entities.isEmpty()) throw new IllegalArgumentException();
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("usage: FabricServer ENTRYPOINT_CLASS... TICKS (minecart|chest|hopper):X,Z[:VX,VZ]...");
            return;
        }
        for (Class<?> type : entrypoints) {
            Object entrypoint = type.getConstructor().newInstance();
            if (entrypoint instanceof ModInitializer main) main.onInitialize();
            // Both entrypoint kinds run here, while a Fabric dedicated server runs only main
            // entrypoints and never client ones.
            if (entrypoint instanceof ClientModInitializer client) client.onInitializeClient();
        }
        List<class_1923> forced = List.of();
        for (int tick = 1; tick <= ticks; tick++) {
            // One world is ticked and only the end-of-world-tick event fires, unlike a real
            // server, which ticks every world and fires start events too.
            world.tick();
            ServerTickEvents.END_WORLD_TICK.invoke(world);
            List<class_1923> now = world.forced.stream()
                    .sorted(Comparator.comparingInt((class_1923 c) -> c.field_9181).thenComparingInt(c -> c.field_9180)).toList();
            if (!now.equals(forced)) {
                System.out.println("tick " + tick + ": forced" + now.stream().map(c -> " " + c).collect(Collectors.joining()));
            }
            forced = now;
        }
        System.out.println(forced.size() + " chunks forced after tick " + ticks);
    }

    private static class_1297 cart(String[] spec) {
        class_1297 cart = switch (spec[0]) {
            case "minecart" -> new class_1688();
            case "chest" -> new class_1694();
            case "hopper" -> new class_1700();
            default -> throw new IllegalArgumentException(spec[0]);
        };
        if (spec.length > 3) throw new IllegalArgumentException();
        cart.pos = vector(spec[1]);
        if (spec.length == 3) cart.velocity = vector(spec[2]);
        return cart;
    }

    /** "X,Z" as a horizontal vector. */
    private static class_243 vector(String xz) {
        String[] part = xz.split(",");
        if (part.length != 2) throw new IllegalArgumentException(xz);
        return new class_243(Double.parseDouble(part[0]), 0, Double.parseDouble(part[1]));
    }
}
