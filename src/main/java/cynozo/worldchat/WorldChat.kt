/*
 * Limits chat so a message reaches only players in the sender's world or in a world that shares a
 * configured group with it. On enable, each list under the config's Groups section becomes one
 * entry of worldGroups. The chat handler then checks every recipient against those lists and
 * removes the rest from the event's recipient set.
 */
package cynozo.worldchat

import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.AsyncPlayerChatEvent
import org.bukkit.plugin.java.JavaPlugin

@Suppress("DEPRECATION")
class WorldChat: JavaPlugin(), Listener {

    private val worldGroups: MutableList<List<String>> = mutableListOf()

    override fun onEnable() {
        saveDefaultConfig()
        server.pluginManager.registerEvents(this, this)

        // Only direct child keys are read, and a missing Groups section yields no groups, leaving
        // only same-world chat.
        val groupsFromConfig = config.getConfigurationSection("Groups")?.getKeys(false) ?: emptySet()
        Bukkit.getLogger().info("Loading groups: $groupsFromConfig")

        for (group in groupsFromConfig) {
            val configList = config.getStringList("Groups.$group")
            worldGroups.add(configList)
        }

        Bukkit.getLogger().info("WorldChat Groups: $worldGroups")
        Bukkit.getLogger().info("Chats are now separated by world groups")
    }

    override fun onDisable() {
        Bukkit.getLogger().info("Chats are not separated by world groups anymore")
    }

    @EventHandler
    fun onChat(e: AsyncPlayerChatEvent) {
        val player = e.player
        val playerWorld = player.world.name
        val recipientList = e.recipients
        // iterate over a copy so recipients can be removed from the event
        val recipientsTemp: List<Player?> = recipientList.toList()

        for (recipient: Player? in recipientsTemp) {

            // ignore self
            if (recipient?.name == player.name) {
                continue
            }
            val recipientWorld = recipient?.world?.name

            // group check
            var notInGroups = true
            for (worlds: List<String> in worldGroups) {
                // Example: with groups [a,b] and [c], a recipient in b still hears a sender in a,
                // but a recipient in c does not.
                if (worlds.contains(playerWorld) && worlds.contains(recipientWorld)) {
                    notInGroups = false
                }
            }
            if (!notInGroups) {
                continue
            }

            // world check
            if (playerWorld == recipientWorld) {
                continue
            }

            // remove
            recipientList.remove(recipient)
        }
    }
}
