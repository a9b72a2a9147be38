/*
 * Runs the Forge build against a test level whose tick advances time and moves entities, posting
 * LevelTickEvent phases through the Forge event bus, and compares the tickets held on the level
 * with the nine the cart should hold around its chunk.
 */
package com.calvibex.cartloadersplus.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.TickEvent.Phase;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CartLoadersPlusForgeTest {
    private final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void construct() {
        new CartLoadersPlusForge();
    }

    private void tickTo(long time, Phase... phases) {
        while (level.m_46467_() < time) {
            level.tick();
            // Phases are posted after the tick, in the order given, so each test picks which
            // phases the handlers see.
            for (Phase phase : phases) MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(phase, level));
        }
    }

    /** The tickets that the cart holds on the 3x3 chunks around chunk (chunkX, 0). */
    private static Set<ServerLevel.Ticket> tickets(AbstractMinecart cart, int chunkX) {
        Set<ServerLevel.Ticket> tickets = new HashSet<>();
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                tickets.add(new ServerLevel.Ticket("cartloadersplus", cart.m_20148_(), new ChunkPos(chunkX + x, z), true));
            }
        }
        return tickets;
    }

    @Test
    void movingCartHoldsTicketsOnTheChunksAroundItUntilItIsGone() {
        AbstractMinecart cart = new AbstractMinecart();
        cart.velocity = new Vec3(1, 0, 0);
        level.entities.add(cart);
        tickTo(10, Phase.START, Phase.END);
        assertEquals(tickets(cart, 0), level.tickets);
        tickTo(20, Phase.START, Phase.END);
        assertEquals(tickets(cart, 1), level.tickets);
        level.entities.clear();
        tickTo(30, Phase.START, Phase.END);
        assertEquals(Set.of(), level.tickets);
    }

    @Test
    void onlyTheEndOfAServerLevelsTickRunsTheManager() {
        level.entities.add(new AbstractMinecart());
        // Through tick 10 only START is posted, so the check at 10 never runs; the END event after
        // it carries a plain Level, not a ServerLevel, and adds nothing either.
        tickTo(10, Phase.START);
        assertEquals(Set.of(), level.tickets);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(Phase.END, new Level()));
        assertEquals(Set.of(), level.tickets);
    }
}
