// Stand-in for Minecraft 1.21.5: TooltipDisplayComponent.
package net.minecraft;

public final class class_10712 {
}
