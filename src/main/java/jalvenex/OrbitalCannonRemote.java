/*
 * Fabric entry point that, on initialization, builds the identifier MOD_ID:"jalvenex", turns it
 * into a registry key and creates OrbitalCannonRemoteItem through registerItem. The registered
 * item is kept in a static field, and a callback is then subscribed that adds it to a creative
 * tab's entries. The same key is passed both to the settings and to registration, so both agree on
 * one id.
 */
package jalvenex;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import jalvenex.item.OrbitalCannonRemoteItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrbitalCannonRemote implements ModInitializer {
	public static final String MOD_ID = "orbital-cannon-remote-frlsdqxy";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	/**
	 * Stays null until onInitialize assigns it; the tab callback reads it later, so the assignment
	 * must come before the callback runs.
	 */
	public static class_1792 OrbitalCannonRemote_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Orbital Cannon Remote Mod!");

		class_2960 itemId = class_2960.method_60655(MOD_ID, "jalvenex");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		
		// Register the item
		OrbitalCannonRemote_ITEM = registerItem(itemKey, 
			(settings) -> new OrbitalCannonRemoteItem(settings),
			new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add the item to its creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
			.register(entries -> entries.method_45421(OrbitalCannonRemote_ITEM));
	}

	/**
	 * Applies the key to the settings, builds the item through the factory and registers it under
	 * the key in class_7923.field_41178. The registered item is returned as T so callers keep the
	 * subtype without a cast.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, 
			Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
