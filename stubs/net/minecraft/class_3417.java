// Stand-in for Minecraft 1.21.5: SoundEvents.
package net.minecraft;

public final class class_3417 {
	public static final class_6880<class_3414> field_14622 = new class_6880<>(of("block.note_block.pling"));
	public static final class_3414 field_14865 = of("entity.lightning_bolt.thunder");
	public static final class_3414 field_15079 = of("entity.tnt.primed");

	/**
	 * Never registers sounds, unlike Minecraft's SoundEvents.
	 */
	private static class_3414 of(String path) {
		return new class_3414(class_2960.method_60655("minecraft", path));
	}
}
