/*
 * Implements a held item with three firing modes, each of which spawns TNT in a different pattern
 * around the user. The selected mode is an integer index stored under "Mode" in the stack's custom
 * data component. Crouch-use advances that index and other uses fire the stored mode, so cycleMode
 * writes the same value that getCurrentMode and getCurrentModeIndex read. The tooltip reads that
 * same value to show the mode and its description.
 */
package jalvenex.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class OrbitalCannonRemoteItem extends class_1792 {
    /**
     * The key holds an index into MODES, not the mode name, so existing stacks depend on the array
     * order.
     */
    private static final String MODE_KEY = "Mode";
    /**
     * Order defines the stored index: 0 is Ring, 1 is Pierce and 2 is Rain. Reordering entries
     * changes the mode of stacks that already exist.
     */
    private static final String[] MODES = {
        "Ring",      // Ring of TNT around player
        "Pierce",    // Column of TNT down into the ground
        "Rain"       // Rain of TNT from sky
    };
    private static final int MAX_MODES = MODES.length;

    public OrbitalCannonRemoteItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (user.method_5715()) {
            // Crouch + use to cycle modes
            cycleMode(stack);
            if (!world.field_9236) {
                world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                    class_3417.field_14622, class_3419.field_15248, 0.8F, 1.5F);
                // Passing true as the second argument sends the text as the overlay form of
                // method_7353 rather than the normal one.
                user.method_7353(class_2561.method_43470("Mode: " + getCurrentMode(stack))
                    .method_27692(class_124.field_1075), true);
            }
            return class_1269.field_5812;
        } else {
            // Regular use to activate selected mode
            if (!world.field_9236) {
                activateMode(world, user, stack);
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                    class_3417.field_14865, class_3419.field_15248, 0.3F, 2.0F);
            }
            return class_1269.field_5812;
        }
    }

    /**
     * Reads the custom data, falling back to class_9279.field_49302 when the stack has none, then
     * reads "Mode" with a default of 0. It writes back the next index modulo MAX_MODES, wrapped
     * through method_57456. For example, a stored 2 (Rain) becomes (2 + 1) % 3 = 0 (Ring).
     */
    private void cycleMode(class_1799 stack) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = customData.method_57461();
        int currentMode = nbt.method_10550(MODE_KEY).orElse(0);
        int nextMode = (currentMode + 1) % MAX_MODES;
        nbt.method_10569(MODE_KEY, nextMode);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * A missing key resolves to index 0, which is "Ring". The modulo maps larger non-negative
     * values back into range, so a stored 4 gives MODES[1], "Pierce".
     */
    private String getCurrentMode(class_1799 stack) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = customData.method_57461();
        int mode = nbt.method_10550(MODE_KEY).orElse(0);
        return MODES[mode % MAX_MODES];
    }

    private void activateMode(class_1937 world, class_1657 user, class_1799 stack) {
        // This early return repeats the field_9236 check in method_7836, so the method also holds
        // when called from elsewhere.
        if (world.field_9236) {
            return;
        }

        String mode = getCurrentMode(stack);

        // Dispatches on the name taken from MODES; an entry added there without a matching case
        // spawns nothing.
        switch (mode) {
            case "Ring":
                activateRingMode((class_3218) world, user.method_24515());
                break;
            case "Pierce":
                activatePierceMode(world, user);
                break;
            case "Rain":
                activateRainMode((class_3218) world, user.method_24515());
                break;
        }
    }

    /**
     * Spawns 16 TNT evenly spaced every 2π/16 radians on a circle of radius 6, centred on the
     * middle of the player's block. For example, i = 4 gives angle π/2, so x = cx and z = cz + 6.
     * The fuse is never set here and the owner is null.
     */
    private void activateRingMode(class_3218 world, class_2338 center) {
        int radius = 6; // 6 block radius
        int count = 16; // 16 TNT in the ring
        double cx = center.method_10263() + 0.5;
        double cy = center.method_10264() + 1.0; // One block above the player's block
        double cz = center.method_10260() + 0.5;

        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            double x = cx + radius * Math.cos(angle);
            double z = cz + radius * Math.sin(angle);
            
            // Spawn TNT around the player
            class_1541 tnt = new class_1541(world, x, cy, z, null);
            world.method_8649(tnt);
        }
        
        // Play spawn sound
        world.method_43128(null, cx, cy, cz, 
            class_3417.field_15079, class_3419.field_15248, 1.0F, 1.0F);
    }

    /**
     * Stacks TNT straight down from the player's block to one above method_31607, every 3 blocks,
     * with the fuse growing 5 ticks per step so the top one goes first. For example, with startY
     * 10 and bottom 1, TNT spawns at y = 10, 7, 4 and 1 with fuses 20, 25, 30 and 35.
     */
    private void activatePierceMode(class_1937 world, class_1657 user) {
        if (!(world instanceof class_3218 serverWorld)) return;
        
        class_2338 base = user.method_24515();
        
        int bottom = world.method_31607() + 1; // Almost to the bottom of the world
        int startY = base.method_10264();
        int step = 3; // Space them out vertically
        int fuseBase = 20; // Short base fuse for quick explosions
        int fuseStep = 5; // Each TNT explodes 5 ticks after the one above
        
        int idx = 0;
        // When startY is already below bottom the loop body never runs, yet the sound below still
        // plays.
        for (int y = startY; y >= bottom; y -= step, idx++) {
            double x = base.method_10263() + 0.5;
            double z = base.method_10260() + 0.5;
            
            // Spawn TNT in a column below the player
            class_1541 tnt = new class_1541(serverWorld, x, y + 0.5, z, user);
            tnt.method_6967(fuseBase + (idx * fuseStep));
            
            serverWorld.method_8649(tnt);
        }
        
        // Play start sound
        serverWorld.method_8396(null, base, 
            class_3417.field_15079, class_3419.field_15248, 1.0F, 1.0F);
    }

    /**
     * Each of the 12 drops is placed independently, so two drops may land at the same spot.
     * Reading method_43048(n) as 0 to n-1, as the fuse comment implies, the offsets dx and dz fall
     * in -8..8 and dy in 20..40 above the player's block.
     */
    private void activateRainMode(class_3218 world, class_2338 center) {
        int radius = 8; // 8 block radius for rain area
        int drops = 12; // 12 TNT falling
        int minHeight = 20; // Minimum height
        int extraHeight = 20; // Extra height range
        
        for (int i = 0; i < drops; i++) {
            int dx = world.method_8409().method_43048(radius * 2 + 1) - radius;
            int dz = world.method_8409().method_43048(radius * 2 + 1) - radius;
            int dy = minHeight + world.method_8409().method_43048(extraHeight + 1);
            
            double x = center.method_10263() + 0.5 + dx;
            double y = center.method_10264() + dy;
            double z = center.method_10260() + 0.5 + dz;
            
            class_1541 tnt = new class_1541(world, x, y, z, null);
            tnt.method_6967(60 + world.method_8409().method_43048(40)); // Random fuse 60-99 ticks
            world.method_8649(tnt);
        }
        
        // Play spawn sound
        world.method_43128(null, center.method_10263() + 0.5, center.method_10264() + 1.0, center.method_10260() + 0.5, 
            class_3417.field_15079, class_3419.field_15248, 1.0F, 1.2F);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, 
            Consumer<class_2561> textConsumer, class_1836 type) {
        
        String currentMode = getCurrentMode(stack);
        textConsumer.accept(class_2561.method_43469("item.orbital-cannon-remote-frlsdqxy.jalvenex.mode", currentMode)
                .method_27695(class_124.field_1065, class_124.field_1067));
        
        // Show current mode description
        switch (currentMode) {
            case "Ring":
                textConsumer.accept(class_2561.method_43471("item.orbital-cannon-remote-frlsdqxy.jalvenex.mode.ring")
                        .method_27692(class_124.field_1054));
                break;
            case "Pierce":
                textConsumer.accept(class_2561.method_43471("item.orbital-cannon-remote-frlsdqxy.jalvenex.mode.pierce")
                        .method_27692(class_124.field_1061));
                break;
            case "Rain":
                textConsumer.accept(class_2561.method_43471("item.orbital-cannon-remote-frlsdqxy.jalvenex.mode.rain")
                        .method_27692(class_124.field_1075));
                break;
        }
        
        textConsumer.accept(class_2561.method_43473());
        textConsumer.accept(class_2561.method_43471("item.orbital-cannon-remote-frlsdqxy.jalvenex.usage.activate")
                .method_27692(class_124.field_1060));
        textConsumer.accept(class_2561.method_43471("item.orbital-cannon-remote-frlsdqxy.jalvenex.usage.change_mode")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43473());
        textConsumer.accept(class_2561.method_43471("item.orbital-cannon-remote-frlsdqxy.jalvenex.details.header")
                .method_27695(class_124.field_1064, class_124.field_1073));
        textConsumer.accept(class_2561.method_43471("item.orbital-cannon-remote-frlsdqxy.jalvenex.details.ring")
                .method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43471("item.orbital-cannon-remote-frlsdqxy.jalvenex.details.pierce")
                .method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43471("item.orbital-cannon-remote-frlsdqxy.jalvenex.details.rain")
                .method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43473());
        textConsumer.accept(class_2561.method_43471("item.orbital-cannon-remote-frlsdqxy.jalvenex.details.warning")
                .method_27695(class_124.field_1079, class_124.field_1056));
        
        // When type.method_8035() is true, the tooltip adds the raw stored index and a hard-coded
        // registry id.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43473());
            // The raw index is printed without the modulo, so a stored 4 shows "Pierce" above but
            // index 4 here.
            textConsumer.accept(class_2561.method_43470("Internal Mode Index: " + getCurrentModeIndex(stack))
                    .method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Registry ID: orbital-cannon-remote-frlsdqxy:jalvenex")
                    .method_27692(class_124.field_1063));
        }
    }

    /**
     * Performs the same read as getCurrentMode, but without the modulo or the name lookup.
     */
    private int getCurrentModeIndex(class_1799 stack) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = customData.method_57461();
        return nbt.method_10550(MODE_KEY).orElse(0);
    }
}
