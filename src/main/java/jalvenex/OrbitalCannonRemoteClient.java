/*
 * Client-only entry point whose single action is to log one line through the shared logger in
 * OrbitalCannonRemote.
 */
package jalvenex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class OrbitalCannonRemoteClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		OrbitalCannonRemote.LOGGER.info("Orbital Cannon Remote Mod Client Initializer loaded.");
	}
}
