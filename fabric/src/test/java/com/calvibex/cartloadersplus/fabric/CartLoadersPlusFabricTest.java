/*
 * Drives the Fabric build of the mod against a test world whose tick advances time by one and
 * moves entities by their velocity, after which END_WORLD_TICK fires. Each assertion compares the
 * world's forced chunk positions with the 3x3 squares expected around the carts. The mod is
 * initialized once for the class, while JUnit builds a fresh world for each test, so every test
 * starts at time 0. Checks land only on multiples of 10, so asserts sit just before and at those
 * times.
 */
package com.calvibex.cartloadersplus.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1688;
import net.minecraft.class_1694;
import net.minecraft.class_1700;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CartLoadersPlusFabricTest {
    private final class_3218 world = new class_3218();

    @BeforeAll
    static void initialize() {
        new CartLoadersPlusFabric().onInitialize();
    }

    /** The manager and the platform are static: every cart lets its chunks go before the next test. */
    @AfterEach
    void removeCarts() {
        world.entities.clear();
        // Rounds down to a multiple of 10 and adds 10, so at least one more check runs with no
        // carts: from 899 the world ticks to 900, from 900 to 910, and that check releases every
        // tracker of this world.
        tickTo(world.method_8510() / 10 * 10 + 10);
    }

    /**
     * Other levels are ticked in step with the first, each followed by its own end-of-tick event;
     * only the first world's time ends the loop, so they must start at the same time.
     */
    private void tickTo(long time, class_3218... others) {
        while (world.method_8510() < time) {
            world.tick();
            ServerTickEvents.END_WORLD_TICK.invoke(world);
            for (class_3218 other : others) {
                other.tick();
                ServerTickEvents.END_WORLD_TICK.invoke(other);
            }
        }
    }

    private <T extends class_1297> T add(T cart, double x, double z) {
        cart.pos = new class_243(x, 0, z);
        world.entities.add(cart);
        return cart;
    }

    /** The 3x3 chunks around each chunk, given as x, z pairs. */
    private static Set<class_1923> squares(int... centers) {
        Set<class_1923> chunks = new HashSet<>();
        for (int i = 0; i < centers.length; i += 2) {
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    chunks.add(new class_1923(centers[i] + x, centers[i + 1] + z));
                }
            }
        }
        return chunks;
    }

    @Test
    void movingCartKeepsTheChunksAroundItForcedUntilItIsGone() {
        // Moving 1 block per tick along x from x 0, the cart is at x 10 (chunk 0) at the first
        // check and x 20 (chunk 1) at the second; once removed, the check at 30 releases all nine
        // chunks.
        add(new class_1688(), 0, 8).velocity = new class_243(1, 0, 0);
        tickTo(10);
        assertEquals(squares(0, 0), world.forced);
        tickTo(20);
        assertEquals(squares(1, 0), world.forced);
        world.entities.clear();
        tickTo(30);
        assertEquals(Set.of(), world.forced);
    }

    @Test
    void checksRunOnlyOnTicksThatAreMultiplesOfTen() {
        add(new class_1688(), 8, 8);
        tickTo(9);
        assertEquals(Set.of(), world.forced);
        tickTo(10);
        world.entities.clear();
        tickTo(19);
        assertEquals(squares(0, 0), world.forced);
        tickTo(20);
        assertEquals(Set.of(), world.forced);
    }

    @Test
    void idleCartKeepsItsChunksUntilTheFirstCheck600TicksAfterItsLastActivity() {
        // A still cart is forced from its first check at 10, which marks its last activity; at
        // 610, 600 ticks on, the timeout lapses.
        add(new class_1688(), 8, 8);
        tickTo(609);
        assertEquals(squares(0, 0), world.forced);
        tickTo(610);
        assertEquals(Set.of(), world.forced);
        tickTo(620);
        assertEquals(Set.of(), world.forced);
    }

    @Test
    void chestAndHopperCartsWhoseInventoryChangesAreActive() {
        class_1694 chest = add(new class_1694(), 8, 8);
        // z 200 lies in chunk 12, so the two squares do not overlap.
        class_1700 hopper = add(new class_1700(), 8, 200);
        tickTo(295);
        // These changes are seen by the check at 300, which moves the lapse to 900; without them
        // both carts would lapse at 610.
        chest.method_5447(26, new class_1799(new class_1792(), 1));
        hopper.method_5447(4, new class_1799(new class_1792(), 1));
        tickTo(899);
        assertEquals(squares(0, 0, 0, 12), world.forced);
        tickTo(900);
        assertEquals(Set.of(), world.forced);
    }

    @Test
    void cartsInTwoWorldsAtTheSameChunkKeepEachWorldsChunksApart() {
        class_3218 nether = new class_3218();
        class_1688 netherCart = new class_1688();
        netherCart.pos = new class_243(8, 0, 8);
        nether.entities.add(netherCart);
        add(new class_1688(), 8, 8);
        tickTo(10, nether);
        assertEquals(squares(0, 0), world.forced);
        assertEquals(squares(0, 0), nether.forced);
        nether.entities.clear();
        tickTo(20, nether);
        assertEquals(squares(0, 0), world.forced);
        assertEquals(Set.of(), nether.forced);
    }

    @Test
    void overlappingCartsKeepASharedChunkForcedUntilTheLastLetsGo() {
        // Their squares around chunks 0 and 1 share x 0..1; after the first cart goes, those six
        // chunks stay forced for the second.
        class_1688 first = add(new class_1688(), 8, 8);
        class_1688 second = add(new class_1688(), 24, 8);
        tickTo(10);
        world.entities.remove(first);
        tickTo(20);
        assertEquals(squares(1, 0), world.forced);
        world.entities.remove(second);
        tickTo(30);
        assertEquals(Set.of(), world.forced);
    }
}
