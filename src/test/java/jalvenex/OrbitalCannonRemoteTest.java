/*
 * Tests the orbital cannon remote item against the stub game classes. A @BeforeAll step runs the
 * mod's main entrypoint once and fetches the item from the item registry. JUnit's default
 * per-method lifecycle gives each test a fresh world, player and stack. The use helper may store a
 * Mode integer in the stack's custom data, puts the stack in the main hand and calls the item's
 * use method. Tests then inspect the spawned TNT, the recorded sounds, the player's messages, the
 * emitted tooltip lines, fabric.mod.json and the English lang file.
 */
package jalvenex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OrbitalCannonRemoteTest {
	static class_1792 item;
	/**
	 * Server world with bottom Y -64; its random is seeded with 1, so every run draws the same
	 * sequence.
	 */
	final class_3218 world = new class_3218(-64, 1);
	final class_1657 player = new class_1657(3.7, 64, -2.2); // block 3 64 -3, whose centre is 3.5 -2.5
	final class_1799 stack = new class_1799(item);

	@BeforeAll
	static void load() {
		new OrbitalCannonRemote().onInitialize();
		item = class_7923.field_41178.entries.get(class_2960.method_60655(OrbitalCannonRemote.MOD_ID, "jalvenex"));
	}

	class_1269 use(class_1937 world, boolean sneak, int mode) {
		// A negative mode leaves the stack with no Mode entry, so the item sees no stored mode.
		if (mode >= 0) {
			class_2487 nbt = new class_2487();
			nbt.method_10569("Mode", mode);
			stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
		}
		player.hands[class_1268.field_5808.ordinal()] = stack;
		player.sneaking = sneak;
		return item.method_7836(world, player, class_1268.field_5808);
	}

	List<class_1541> tnt() {
		// Casts every entity, so any non-TNT spawn fails the test with a ClassCastException.
		return world.entities.stream().map(e -> (class_1541) e).toList();
	}

	List<class_5250> tooltip(boolean advanced) {
		List<class_5250> lines = new ArrayList<>();
		// Context and display component are null; the lambda supplies the advanced flag, and the
		// cast holds because every stub text factory builds a class_5250.
		item.method_67187(stack, null, null, t -> lines.add((class_5250) t), () -> advanced);
		return lines;
	}

	static JsonObject json(String path) {
		return JsonParser.parseReader(new InputStreamReader(OrbitalCannonRemoteTest.class.getResourceAsStream(path)))
			.getAsJsonObject();
	}

	@Test
	void loadingRegistersTheItemInTheFunctionalTabAndNamesTheEntrypoints() throws Exception {
		assertEquals(1, item.settings.maxCount);
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		// Runs every listener registered for the functional tab, so the list check below also
		// proves nothing else was added.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(entries);
		assertEquals(List.of(item), entries.items);

		JsonObject mod = json("/fabric.mod.json");
		assertEquals(OrbitalCannonRemote.MOD_ID, mod.get("id").getAsString());
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		assertTrue(ModInitializer.class.isAssignableFrom(
			Class.forName(entrypoints.getAsJsonArray("main").get(0).getAsString())));
		assertTrue(ClientModInitializer.class.isAssignableFrom(
			Class.forName(entrypoints.getAsJsonArray("client").get(0).getAsString())));
	}

	@Test
	void crouchUseCyclesRingPierceRainRing() {
		// From no stored mode, three crouching uses step Ring to Pierce to Rain and wrap back to
		// Ring; each message names the mode just chosen.
		for (int i = 0; i < 3; i++) {
			assertEquals(class_1269.field_5812, use(world, true, -1));
		}
		assertEquals(List.of("Mode: Pierce", "Mode: Rain", "Mode: Ring"),
			player.messages.stream().map(m -> ((class_5250) m.text()).literal).toList());
		// overlay true means the action bar, not chat.
		assertTrue(player.messages.stream().allMatch(class_1657.Message::overlay));
		assertEquals(Collections.nCopies(3, class_3417.field_14622.value()),
			world.sounds.stream().map(class_1937.Sound::sound).toList());
	}

	@Test
	void useWithNoModeFiresARingOfSixteen() {
		assertEquals(class_1269.field_5812, use(world, false, -1));
		// Sixteen distinct horizontal spots, each 6 blocks from the centre of the player's block
		// and one block above the player's Y of 64.
		assertEquals(16, tnt().stream().map(t -> List.of(t.x, t.z)).distinct().count());
		for (class_1541 t : tnt()) {
			assertEquals(6, Math.hypot(t.x - 3.5, t.z + 2.5), 1e-9);
			assertEquals(65, t.y);
			// 80 equals the stub's default fuse, and a null igniter means the TNT has no owner.
			assertEquals(80, t.fuse);
			assertNull(t.igniter);
		}
	}

	@Test
	void usePierceFiresAColumnDownToBottomPlusOne() {
		player.y = -54; // bottom + 1 is -63
		use(world, false, 1);
		// Spawns start at block centre -53.5 and step down by 3; the next would be -65.5, below
		// -63, so four are made, with fuses rising by 5 from 20.
		assertEquals(List.of(-53.5, -56.5, -59.5, -62.5), tnt().stream().map(t -> t.y).toList());
		assertEquals(List.of(20, 25, 30, 35), tnt().stream().map(t -> t.fuse).toList());
		assertTrue(tnt().stream().allMatch(t -> t.x == 3.5 && t.z == -2.5 && t.igniter == player));
	}

	@Test
	void useRainDropsTwelveFromTwentyToFortyUp() {
		use(world, false, 2);
		assertEquals(12, tnt().size());
		// Within 8 blocks horizontally, 20 to 40 above the player's Y of 64, fuses 60 to 99, no
		// igniter.
		assertTrue(tnt().stream().allMatch(t -> Math.abs(t.x - 3.5) <= 8 && Math.abs(t.z + 2.5) <= 8
			&& t.y >= 84 && t.y <= 104 && t.fuse >= 60 && t.fuse <= 99 && t.igniter == null));
	}

	@Test
	void tooltipListsModeUsageAndDetailsAndAdvancedAddsIndexAndId() {
		String k = "item.orbital-cannon-remote-frlsdqxy.jalvenex";
		// Entries starting with a dot are suffixes of k; empty strings are blank literal lines.
		List<String> keys = Stream.of(".mode", ".mode.ring", "", ".usage.activate", ".usage.change_mode", "",
			".details.header", ".details.ring", ".details.pierce", ".details.rain", "", ".details.warning", "",
			"Internal Mode Index: 0", "Registry ID: orbital-cannon-remote-frlsdqxy:jalvenex")
			.map(s -> s.startsWith(".") ? k + s : s).toList();
		List<class_5250> lines = tooltip(true);
		assertEquals(keys, lines.stream().map(t -> t.key != null ? t.key : t.literal).toList());
		assertArrayEquals(new Object[] {"Ring"}, lines.get(0).args);
		// Without the advanced flag the last three of the 15 lines, a blank, the index and the id,
		// are dropped.
		assertEquals(12, tooltip(false).size());

		JsonObject lang = json("/assets/orbital-cannon-remote-frlsdqxy/lang/en_us.json");
		assertTrue(lang.has(k));
		// The update step crouch-uses after each pass, so keys are checked for all three modes.
		for (int mode = 0; mode < 3; mode++, use(world, true, -1)) {
			tooltip(false).stream().filter(t -> t.key != null).forEach(t -> assertTrue(lang.has(t.key), t.key));
		}
	}

	@Test
	void remoteGlints() {
		// The stub Item always returns false, so true must come from the item's own override.
		assertTrue(item.method_7886(stack));
	}

	@Test
	void onAClientWorldCrouchUseCyclesSilentlyAndUseFiresNothing() {
		class_1937 client = new class_1937(true, -64, 0);
		use(client, true, -1);
		use(client, false, -1);
		assertTrue(player.messages.isEmpty() && client.sounds.isEmpty() && client.entities.isEmpty());
		// The silent crouch-use still moved the stored mode from Ring to Pierce.
		assertArrayEquals(new Object[] {"Pierce"}, tooltip(false).get(0).args);
	}

	@Test
	void storedModePastTheEndWrapsButTheAdvancedTooltipShowsItRaw() {
		// Mode 4 acts as Pierce (4 mod 3 is 1): igniter set and first fuse 20.
		use(world, false, 4);
		assertTrue(tnt().stream().allMatch(t -> t.igniter == player));
		assertEquals(20, tnt().get(0).fuse);
		List<class_5250> lines = tooltip(true);
		assertArrayEquals(new Object[] {"Pierce"}, lines.get(0).args);
		assertEquals("Internal Mode Index: 4", lines.get(13).literal);
	}

	@Test
	void pierceBelowBottomPlusOneSpawnsNothingButStillSounds() {
		// The block centre -63.5 is below bottom + 1, which is -63, so no TNT fits.
		player.y = -64;
		use(world, false, 1);
		assertTrue(world.entities.isEmpty());
		assertEquals(List.of(class_3417.field_15079, class_3417.field_14865),
			world.sounds.stream().map(class_1937.Sound::sound).toList());
	}
}
