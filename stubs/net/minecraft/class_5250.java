// Stand-in for Minecraft 1.21.5: MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	public final String literal, key;
	public final Object[] args;
	public final List<class_124> formattings = new ArrayList<>();

	class_5250(String literal, String key, Object... args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	/**
	 * Only lists formattings; Minecraft applies them to style.
	 */
	public class_5250 method_27692(class_124 formatting) {
		formattings.add(formatting);
		return this;
	}

	public class_5250 method_27695(class_124... formattings) {
		this.formattings.addAll(List.of(formattings));
		return this;
	}
}
