/*
 * Registers client receivers for the three payload types the server sends, handing each payload to
 * its matching handler. Each handler opens a welcome screen, opens an editor or reports the result
 * of a save.
 */
package net.altaria.fabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.altaria.network.WelcomeClientPacket;
import net.altaria.network.packet.OpenEditorPacket;
import net.altaria.network.packet.SaveResultPacket;
import net.altaria.network.packet.WelcomeScreenPacket;

@Environment(EnvType.CLIENT)
public class WelcomeScreenFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Each handler is queued with client.execute so that it runs on the client's main thread,
        // where screens can be opened and game state can be changed safely.
        ClientPlayNetworking.registerGlobalReceiver(WelcomeScreenPacket.PACKET_ID, (payload, context) ->
                context.client().execute(() -> WelcomeClientPacket.handleWelcomeScreen(payload)));

        ClientPlayNetworking.registerGlobalReceiver(OpenEditorPacket.PACKET_ID, (payload, context) ->
                context.client().execute(() -> WelcomeClientPacket.handleOpenEditor(payload)));

        ClientPlayNetworking.registerGlobalReceiver(SaveResultPacket.PACKET_ID, (payload, context) ->
                context.client().execute(() -> WelcomeClientPacket.handleSaveResult(payload)));
    }
}
