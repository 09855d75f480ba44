// Stand-in for Minecraft 1.21.5: NbtCompound (int values only).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
	final Map<String, Integer> values = new HashMap<>();

	public Optional<Integer> method_10550(String key) {
		return Optional.ofNullable(values.get(key));
	}

	public void method_10569(String key, int value) {
		values.put(key, value);
	}
}
