// Stand-in for Minecraft 1.21.5: Entity, with its position.
package net.minecraft;

public class class_1297 {
	public double x, y, z;

	/**
	 * Minecraft's Entity takes a type and world, not a position.
	 */
	public class_1297(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
}
