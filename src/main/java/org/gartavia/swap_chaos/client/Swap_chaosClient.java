/*
 * Client entry point whose initializer is empty; all the swapping happens in the server-side code.
 */
package org.gartavia.swap_chaos.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Swap_chaosClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
