/*
 * Lets Mod Menu open this mod's settings by giving it a factory that builds an AutoConfig screen
 * for the config class, with the calling screen as its parent.
 */
package net.altaria.fabric.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfigClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.altaria.config.WelcomeScreenConfig;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfigClient.getConfigScreen(WelcomeScreenConfig.class, parent).get();
    }
}
