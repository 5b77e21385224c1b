/*
 * Tests the plug-in loaded from plugin.yml against the stub server: each test builds events, sends
 * them through the stub plugin manager and checks the cancel flag and the chat lines each player
 * received. Before each test, four players join ahead of loading and enabling the plug-in, so they
 * are already online when it starts.
 */
package me.Z645.nomoetnt;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NoMoeTNTTest
{
	private Server server;
	private JavaPlugin plugin;
	/**
	 * op, mod and opMod are expected to receive every staff notice (op through isOp, the other two
	 * through nomoetnt.mod); bystander is expected to receive none.
	 */
	private Player op, mod, opMod, bystander;

	@BeforeEach
	void enable() throws Exception
	{
		server = new Server();
		Bukkit.setServer(server);
		op = join("op", true);
		mod = join("mod", false, "nomoetnt.mod");
		opMod = join("opMod", true, "nomoetnt.mod");
		bystander = join("bystander", false);
		plugin = server.getPluginManager().loadPlugin();
		plugin.onEnable();
	}

	private Player join(String name, boolean isOp, String... permissions)
	{
		Player player = new Player(name, isOp, permissions);
		server.getOnlinePlayers().add(player);
		return player;
	}

	private boolean cancelled(Event event) throws Exception
	{
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private static BlockPlaceEvent place(Player player, Material type)
	{
		return new BlockPlaceEvent(new Block(type), player);
	}

	/** Asserts the refusal sent to the player and the one notice to each op or nomoetnt.mod holder. */
	private void assertRefused(Player player, String refusal, String notice)
	{
		assertEquals(singletonList(ChatColor.RED + refusal), player.getMessages());
		for (Player staff : asList(op, mod, opMod))
			assertEquals(singletonList(ChatColor.RED + notice), staff.getMessages());
		assertEquals(emptyList(), bystander.getMessages());
		// Messages are cleared afterwards so the next assertion in the same test starts from empty
		// inboxes.
		for (Player p : server.getOnlinePlayers())
			p.getMessages().clear();
	}

	private void assertSilent()
	{
		for (Player p : server.getOnlinePlayers())
			assertEquals(emptyList(), p.getMessages(), p.getName());
	}

	@Test
	void disablingDropsTheListeners() throws Exception
	{
		Player alice = join("alice", false);
		assertTrue(cancelled(place(alice, Material.TNT)));
		// Disabling removes the plug-in's listeners from the stub manager, so the second event
		// reaches no handler and keeps its default uncancelled flag.
		server.getPluginManager().disablePlugin(plugin);
		assertFalse(cancelled(place(alice, Material.TNT)));
	}

	@Test
	void tntPlacementNeedsPermission() throws Exception
	{
		Player alice = join("alice", false);
		assertTrue(cancelled(place(alice, Material.TNT)));
		assertRefused(alice, "You are not allowed to place TNT!", "Player alice tried placing a block of TNT!");

		assertFalse(cancelled(place(join("builder", false, "nomoetnt.tnt"), Material.TNT)));
		assertSilent();

		// The stub Player grants only the permissions listed for it, so being op alone does not
		// carry nomoetnt.tnt and the placement is still refused.
		assertTrue(cancelled(place(op, Material.TNT)));
	}

	@Test
	void primedTntNeverExplodes() throws Exception
	{
		assertTrue(cancelled(new ExplosionPrimeEvent(new TNTPrimed())));
		// TNTPrimed extends Entity; only the TNTPrimed subtype is expected to be cancelled, and
		// any other entity passes.
		assertFalse(cancelled(new ExplosionPrimeEvent(new Entity())));
	}

	@Test
	void eachBucketNeedsItsOwnPermission() throws Exception
	{
		Player lava = join("lava", false, "nomoetnt.lavabucket");
		Player water = join("water", false, "nomoetnt.waterbucket");
		assertFalse(cancelled(new PlayerBucketEmptyEvent(lava, Material.LAVA_BUCKET)));
		assertFalse(cancelled(new PlayerBucketEmptyEvent(water, Material.WATER_BUCKET)));

		// water holds only nomoetnt.waterbucket, so emptying LAVA_BUCKET is refused and the text
		// names Lava.
		assertTrue(cancelled(new PlayerBucketEmptyEvent(water, Material.LAVA_BUCKET)));
		assertRefused(water, "You are not allowed to place Lava!", "Player water tried placing Lava!");
		assertTrue(cancelled(new PlayerBucketEmptyEvent(lava, Material.WATER_BUCKET)));
		assertRefused(lava, "You are not allowed to place Water!", "Player lava tried placing Water!");
	}

	@Test
	void everyRailKindNeedsPermission() throws Exception
	{
		Player alice = join("alice", false);
		Player builder = join("builder", false, "nomoetnt.rails");
		Material[] rails = { Material.ACTIVATOR_RAIL, Material.RAILS, Material.POWERED_RAIL, Material.DETECTOR_RAIL };
		String[] names = { "Activator Rails", "Rails", "Powered Rails", "Detector Rails" };
		// The three arrays are parallel by index and word their texts differently: i = 1 gives
		// RAILS, the refusal "You are not allowed to place Rails!" and the notice "Player alice
		// tried to place a Rail.", which ends with a period, unlike the TNT notice, which ends
		// with "!".
		String[] notices = { "an Activator Rail", "a Rail", "a Powered Rail", "a Detector Rail" };
		for (int i = 0; i < rails.length; i++)
		{
			assertTrue(cancelled(place(alice, rails[i])), rails[i].name());
			assertRefused(alice, "You are not allowed to place " + names[i] + "!",
					"Player alice tried to place " + notices[i] + ".");
			assertFalse(cancelled(place(builder, rails[i])), rails[i].name());
		}
		// STONE is not guarded, so it passes without any message.
		assertFalse(cancelled(place(alice, Material.STONE)));
		assertSilent();
	}

	@Test
	void alreadyCancelledEventsStayCancelledAndSilent() throws Exception
	{
		Player alice = join("alice", false);
		for (Event event : asList(place(alice, Material.TNT), place(alice, Material.RAILS),
				new PlayerBucketEmptyEvent(alice, Material.LAVA_BUCKET),
				new PlayerBucketEmptyEvent(alice, Material.WATER_BUCKET)))
		{
			// Each event is pre-cancelled; the test expects it to stay cancelled and no player,
			// including staff, to receive a message.
			event.setCancelled(true);
			assertTrue(cancelled(event));
		}
		assertSilent();
	}
}
