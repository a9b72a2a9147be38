// Stand-in for the Forge server: constructs the named @Mod classes, then ticks one level with the
// given carts and prints the forced chunks whenever they change.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraft.world.entity.vehicle.MinecartHopper;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;

public final class ForgeServer {
    public static void main(String[] args) throws Exception {
        ServerLevel level = new ServerLevel();
        List<Class<?>> mods = new ArrayList<>();
        int ticks;
        try {
            int i = 0;
            for (; !args[i].matches("\\d+"); i++) mods.add(Class.forName(args[i]));
            ticks = Integer.parseInt(args[i]);
            for (i++; i < args.length; i++) level.entities.add(cart(args[i].split(":")));
            if (mods.isEmpty() || level.entities.isEmpty() || !mods.stream().allMatch(m -> m.isAnnotationPresent(Mod.class))) {
                throw new IllegalArgumentException();
            }
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("usage: ForgeServer MOD_CLASS... TICKS (minecart|chest|hopper):X,Z[:VX,VZ]...");
            return;
        }
        for (Class<?> mod : mods) mod.getConstructor().newInstance();
        List<ChunkPos> forced = List.of();
        for (int tick = 1; tick <= ticks; tick++) {
            // Unlike Forge, which posts START before the level ticks and END after it, this ticks
            // the level first and posts both phases afterwards.
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
            List<ChunkPos> now = level.tickets.stream().map(ServerLevel.Ticket::chunk).distinct()
                    .sorted(Comparator.comparingInt((ChunkPos c) -> c.f_45578_).thenComparingInt(c -> c.f_45579_)).toList();
            if (!now.equals(forced)) {
                System.out.println("tick " + tick + ": forced" + now.stream().map(c -> " " + c).collect(Collectors.joining()));
            }
            forced = now;
        }
        System.out.println(forced.size() + " chunks forced after tick " + ticks);
    }

    private static Entity cart(String[] spec) {
        Entity cart = switch (spec[0]) {
            case "minecart" -> new AbstractMinecart();
            case "chest" -> new MinecartChest();
            case "hopper" -> new MinecartHopper();
            default -> throw new IllegalArgumentException(spec[0]);
        };
        if (spec.length > 3) throw new IllegalArgumentException();
        cart.pos = vector(spec[1]);
        if (spec.length == 3) cart.velocity = vector(spec[2]);
        return cart;
    }

    /** "X,Z" as a horizontal vector. */
    private static Vec3 vector(String xz) {
        String[] part = xz.split(",");
        if (part.length != 2) throw new IllegalArgumentException(xz);
        return new Vec3(Double.parseDouble(part[0]), 0, Double.parseDouble(part[1]));
    }
}
