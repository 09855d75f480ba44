// Stand-in for Minecraft 1.21.5: World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	public final boolean field_9236;
	public final List<class_1297> entities = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	private final int bottomY;
	private final class_5819 random;

	public class_1937(boolean isClient, int bottomY, long seed) {
		this.field_9236 = isClient;
		this.bottomY = bottomY;
		this.random = new class_5819(seed);
	}

	public record Sound(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
	}

	public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound,
			class_3419 category, float volume, float pitch) {
		method_43128(except, x, y, z, sound.value(), category, volume, pitch);
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound,
			class_3419 category, float volume, float pitch) {
		// Records every sound, even for the excepted player, to whom Minecraft does not play it.
		sounds.add(new Sound(x, y, z, sound, category, volume, pitch));
	}

	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category,
			float volume, float pitch) {
		method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
			sound, category, volume, pitch);
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public int method_31607() {
		return bottomY;
	}

	public class_5819 method_8409() {
		return random;
	}
}
