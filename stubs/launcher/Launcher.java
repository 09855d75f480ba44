// Stand-in for Fabric Loader and Minecraft 1.21.5: loads the mod and plays the game's part for one player, no more.
package launcher;

import java.io.InputStreamReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public final class Launcher {
	private static JsonObject lang;

	public static void main(String[] args) throws Exception {
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info"); // mvn -q sets it to error
		JsonObject mod = read("/fabric.mod.json"), entrypoints = mod.getAsJsonObject("entrypoints");
		// Only class names with a public no-argument constructor work here; Fabric Loader's
		// default adapter also takes field and method references.
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		String id = mod.get("id").getAsString();
		lang = read("/assets/" + id + "/lang/en_us.json");

		FabricItemGroupEntries tab = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(tab);
		tab.items.forEach(listed -> System.out.println("Functional tab: " + name((class_1792) listed)));

		class_1792 item = class_7923.field_41178.entries.get(class_2960.method_60655(id, "jalvenex"));
		class_3218 world = new class_3218(-64, System.nanoTime());
		class_1657 player = new class_1657(0, 64, 0);
		class_1799 stack = new class_1799(item);
		player.hands[class_1268.field_5808.ordinal()] = stack;
		System.out.println("Holding " + name(item) + ", glint: " + item.method_7886(stack));

		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "use", "sneak-use" -> {
					player.sneaking = args[i].equals("sneak-use");
					// Clears the last use's messages, sounds and entities, which the game would
					// keep, so each printout shows only this use.
					player.messages.clear();
					world.sounds.clear();
					world.entities.clear();
					class_1269 result = item.method_7836(world, player, class_1268.field_5808);
					System.out.println(args[i] + ": " + (result == class_1269.field_5812 ? "SUCCESS" : "PASS"));
					player.messages.forEach(m -> System.out.println((m.overlay() ? "  action bar: " : "  chat: ") + render(m.text())));
					world.sounds.forEach(s -> System.out.printf("  sound %s at %.1f %.1f %.1f, volume %.1f, pitch %.1f%n",
						s.sound().id(), s.x(), s.y(), s.z(), s.volume(), s.pitch()));
					world.entities.forEach(e -> System.out.printf("  TNT at %.2f %.2f %.2f, fuse %d, igniter %s%n", e.x, e.y,
						e.z, ((class_1541) e).fuse, ((class_1541) e).igniter == player ? "the player" : "none"));
				}
				case "tooltip", "advanced-tooltip" -> {
					boolean advanced = args[i].startsWith("advanced");
					System.out.println(args[i] + ":");
					item.method_67187(stack, null, null, text -> System.out.println("  " + render(text)), () -> advanced);
				}
				case "at" -> {
					player.x = Double.parseDouble(args[++i]);
					player.y = Double.parseDouble(args[++i]);
					player.z = Double.parseDouble(args[++i]);
				}
				case "mode" -> {
					class_2487 nbt = new class_2487();
					nbt.method_10569("Mode", Integer.parseInt(args[++i]));
					stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
				}
				default -> System.out.println("usage: [use | sneak-use | tooltip | advanced-tooltip | at X Y Z | mode N]...");
			}
		}
	}

	private static JsonObject read(String path) throws Exception {
		try (InputStreamReader reader = new InputStreamReader(Launcher.class.getResourceAsStream(path), "UTF-8")) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	private static String name(class_1792 item) {
		class_2960 id = item.settings.key.value();
		return lang.get("item." + id.namespace() + "." + id.path()).getAsString();
	}

	private static String render(class_2561 text) {
		class_5250 t = (class_5250) text;
		return t.literal != null ? t.literal : String.format(lang.get(t.key).getAsString(), t.args);
	}
}
