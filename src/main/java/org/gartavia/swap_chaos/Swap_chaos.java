/*
 * Mod entry point that installs SwapManager's command and tick handler at startup.
 */
package org.gartavia.swap_chaos;

import net.fabricmc.api.ModInitializer;

public class Swap_chaos implements ModInitializer {
	@Override
	public void onInitialize() {
		SwapManager.register();
	}
}
