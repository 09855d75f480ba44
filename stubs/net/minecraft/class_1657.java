// Stand-in for Minecraft 1.21.5: PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	public final class_1799[] hands = new class_1799[2];
	public boolean sneaking;
	public final List<Message> messages = new ArrayList<>();

	public record Message(class_2561 text, boolean overlay) {
	}

	public class_1657(double x, double y, double z) {
		super(x, y, z);
	}

	public class_1799 method_5998(class_1268 hand) {
		return hands[hand.ordinal()];
	}

	public boolean method_5715() {
		return sneaking;
	}

	/**
	 * Records the message in a list instead of showing it.
	 */
	public void method_7353(class_2561 text, boolean overlay) {
		messages.add(new Message(text, overlay));
	}
}
