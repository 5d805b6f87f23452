/*
 * Runs the Lockdown plug-in against an in-process server made of the stub classes. Each test gets
 * a fresh temporary plugins folder and four players: one with no permissions, one with the toggle
 * and reload nodes, one with bypass, and an op holding no nodes. Tests act through console
 * commands, player chat and events fired through the plugin manager. They judge the result by the
 * end of a player's last message, by an event's cancelled flag, or by where a move's destination
 * ends up. Each toggle flips the plug-in's state, so assertions depend on the order of commands
 * within a test.
 */
package me.cyvolin.Lockdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Moves start at x 0, so an x of 5 afterwards means the move went through and 0 means it was
     * held.
     */
    private final Location to = new Location(5, 65, 7);
    private Server server;
    private Path config;
    private Player plain, toggler, bypass, op;

    @Before
    public void enable() throws Exception {
        server = new Server(folder.getRoot());
        server.enablePlugin();
        config = folder.getRoot().toPath().resolve("Lockdown/config.yml");
        plain = server.join("plain", false);
        toggler = server.join("toggler", false, "lockdown.toggle", "lockdown.reload");
        bypass = server.join("bypass", false, "lockdown.bypass");
        op = server.join("op", true);
    }

    private void console(String command) {
        server.dispatchCommand(server.getConsoleSender(), command);
    }

    /**
     * Stub events start uncancelled, so true means some handler cancelled it.
     */
    private boolean cancelled(Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    /**
     * Gives the shared destination unless a handler swapped in another with setTo.
     */
    private Location move(Player player) {
        PlayerMoveEvent event = new PlayerMoveEvent(player, new Location(0, 64, 0), to);
        server.getPluginManager().callEvent(event);
        return event.getTo();
    }

    /**
     * Only the end is compared, so any prefix is ignored; a player with no messages makes this
     * throw.
     */
    private static boolean lastEndsWith(Player player, String text) {
        List<String> messages = player.getMessages();
        return messages.get(messages.size() - 1).endsWith(text);
    }

    @Test
    public void enableWritesDefaultConfig() {
        assertTrue(Files.exists(config));
    }

    @Test
    public void playerTogglesWithToggleOrOp() {
        plain.chat("/lockdown");
        assertTrue(lastEndsWith(plain, "Access DENIED!"));
        toggler.chat("/lockdown");
        assertTrue(lastEndsWith(bypass, "now in lockdown!"));
        // The op holds no nodes, yet ends the lockdown while commands are blocked for other
        // players.
        op.chat("/lockdown");
        assertTrue(lastEndsWith(plain, "lockdown is over."));
    }

    @Test
    public void consoleTogglesWithoutPermission() {
        console("lockdown");
        assertTrue(lastEndsWith(plain, "now in lockdown!"));
    }

    @Test
    public void reloadNeedsPermissionAndRereadsConfig() throws Exception {
        plain.chat("/lockdown reload");
        assertTrue(lastEndsWith(plain, "Access DENIED!"));
        // Keys missing from this file fall back to the bundled defaults.
        Files.write(config, "settings: {disableMove: false, messageOn: Frozen}".getBytes());
        toggler.chat("/lockdown reload");
        assertTrue(lastEndsWith(toggler, "file reloaded!"));
        console("lockdown");
        assertTrue(lastEndsWith(plain, ": Frozen"));
        assertEquals(5, move(plain).getX(), 0);
        Files.write(config, "settings: {disableMove: true}".getBytes());
        // The console may reload during lockdown, and the new setting applies without toggling
        // again.
        console("lockdown reload");
        assertEquals(0, move(plain).getX(), 0);
    }

    @Test
    public void otherArgumentShowsHelp() {
        List<String> console = new ArrayList<>();
        server.dispatchCommand(console::add, "lockdown help");
        plain.chat("/lockdown help");
        assertTrue(lastEndsWith(plain, "-----"));
        // Plain had no earlier messages, so equality means the player and the console got the same
        // help lines in the same order.
        assertEquals(console, plain.getMessages());
    }

    @Test
    public void lockdownHoldsOnlyPlainPlayersInPlace() {
        assertEquals(5, move(plain).getX(), 0);
        console("lockdown");
        Location held = move(plain);
        // From (0,64,0) to (5,65,7) the hold gives (0,65,0): x and z come from the start, y from
        // the destination.
        assertEquals("0.0 65.0 0.0", held.getX() + " " + held.getY() + " " + held.getZ());
        // The destination passed in is left unchanged, so the hold builds a new location rather
        // than editing it.
        assertEquals(5, to.getX(), 0);
        assertEquals(5, move(bypass).getX(), 0);
        assertEquals(5, move(op).getX(), 0);
    }

    @Test
    public void lockdownBlocksCommandsAndChatUntilConsoleEndsIt() {
        console("lockdown");
        toggler.chat("/lockdown");
        plain.chat("hello");
        assertTrue(lastEndsWith(toggler, "during a lockdown."));
        assertTrue(lastEndsWith(plain, "during a lockdown."));
        // The bypass player still last saw the announcement, so neither the blocked command nor
        // the chat reached anyone.
        assertTrue(lastEndsWith(bypass, "now in lockdown!"));
        console("lockdown");
        plain.chat("hello");
        assertTrue(lastEndsWith(bypass, "<plain> hello"));
    }

    @Test
    public void lockdownProtectsOnlyPlainPlayers() {
        console("lockdown");
        for (Player player : Arrays.asList(plain, bypass, op)) {
            for (Event event : Arrays.asList(new BlockPlaceEvent(player), new BlockBreakEvent(player),
                    new PlayerInteractEvent(player), new EntityRegainHealthEvent(player), new FoodLevelChangeEvent(player),
                    new InventoryClickEvent(player), new EntityDamageEvent(player), new EntityTargetEvent(player),
                    new PlayerDropItemEvent(player), new PlayerPickupItemEvent(player))) {
                assertEquals(event.getClass().getSimpleName(), player == plain, cancelled(event));
            }
        }
        // Nine is the announcement plus eight, so not every cancelled event sends the player a
        // message.
        assertEquals(9, plain.getMessages().size());
        LivingEntity mob = new LivingEntity();
        assertFalse(cancelled(new EntityRegainHealthEvent(mob)) || cancelled(new EntityDamageEvent(mob))
                || cancelled(new EntityTargetEvent(mob)));
        // The splash is cancelled even though it also hits the bypass player.
        assertTrue(cancelled(new PotionSplashEvent(Arrays.<LivingEntity>asList(plain, bypass))));
        assertEquals(10, plain.getMessages().size());
        // The bypass player got nothing beyond the announcement, from either the events or the
        // splash.
        assertEquals(1, bypass.getMessages().size());
    }
}
