// Stand-in for Minecraft 1.21.5: ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
	public class_3218(int bottomY, long seed) {
		super(false, bottomY, seed);
	}
}
