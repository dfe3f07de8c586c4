/*
 * Sets up the mod when Fabric loads it: it runs shared initialisation, registers a reload listener
 * for server data packs, and declares which payload types travel in each direction. It then routes
 * save-layout payloads coming from clients to a handler, hooks the manager into server start and
 * stop, and adds commands whenever the command tree is built.
 */
package net.altaria.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.server.packs.PackType;
import net.altaria.WelcomeScreenMain;
import net.altaria.command.CommandInit;
import net.altaria.data.WelcomeScreenLoader;
import net.altaria.data.WelcomeScreenManager;
import net.altaria.network.WelcomeServerPacket;
import net.altaria.network.packet.OpenEditorPacket;
import net.altaria.network.packet.SaveLayoutPacket;
import net.altaria.network.packet.SaveResultPacket;
import net.altaria.network.packet.WelcomeScreenPacket;

public class WelcomeScreenFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        WelcomeScreenMain.init();

        ResourceLoader.get(PackType.SERVER_DATA)
                .registerReloadListener(WelcomeScreenLoader.ID, new WelcomeScreenLoader());

        // Three payload types go from server to client and only one comes from the client, so only
        // the save-layout ID gets a server receiver below.
        PayloadTypeRegistry.clientboundPlay().register(WelcomeScreenPacket.PACKET_ID, WelcomeScreenPacket.PACKET_CODEC);
        PayloadTypeRegistry.clientboundPlay().register(OpenEditorPacket.PACKET_ID, OpenEditorPacket.PACKET_CODEC);
        PayloadTypeRegistry.clientboundPlay().register(SaveResultPacket.PACKET_ID, SaveResultPacket.PACKET_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(SaveLayoutPacket.PACKET_ID, SaveLayoutPacket.PACKET_CODEC);

        // The handler is queued with server.execute, so it runs as a task on the server's own
        // executor rather than inside the networking callback.
        ServerPlayNetworking.registerGlobalReceiver(SaveLayoutPacket.PACKET_ID, (payload, context) ->
                context.server().execute(() -> WelcomeServerPacket.handleSaveLayout(context.player(), payload)));

        ServerLifecycleEvents.SERVER_STARTED.register(WelcomeScreenManager::onServerStarted);
        // The stop hook drops the server argument, because the manager's stop method takes none.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> WelcomeScreenManager.onServerStopped());

        // Registry access and environment are ignored, so the same commands are registered in
        // every environment each time the event fires.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> CommandInit.register(dispatcher));
    }
}
