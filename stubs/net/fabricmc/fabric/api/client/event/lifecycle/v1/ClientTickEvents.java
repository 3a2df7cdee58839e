// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import net.minecraft.client.Minecraft;

/**
 * A plain list here, where Fabric's is an Event object.
 */
public class ClientTickEvents extends ArrayList<ClientTickEvents.EndTick> {
  public static final ClientTickEvents END_CLIENT_TICK = new ClientTickEvents();

  public void register(EndTick listener) {
    add(listener);
  }

  public interface EndTick {
    void onEndTick(Minecraft client);
  }
}
