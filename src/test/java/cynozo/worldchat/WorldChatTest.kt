/*
 * Checks that a chat event from the player in world keeps only the world and world_nether players
 * as recipients, removing the creative one.
 */
package cynozo.worldchat

import org.bukkit.entity.Player
import org.bukkit.entity.World
import org.bukkit.event.player.AsyncPlayerChatEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.file.Files

class WorldChatTest {

    @Test
    fun chatReachesOnlyTheSendersWorldGroup() {
        val plugin = WorldChat()
        // An empty temporary folder replaces the default plugins/WorldChat, so config lookups
        // start fresh.
        plugin.dataFolder = Files.createTempDirectory("worldchat").toFile()
        plugin.onEnable()
        val players = listOf("world", "world_nether", "creative").map { Player(it, World(it)) }
        val event = AsyncPlayerChatEvent(players[0], players.toMutableSet())
        plugin.server.pluginManager.callEvent(event)
        assertEquals(players.take(2).toSet(), event.recipients)
    }
}
