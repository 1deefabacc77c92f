// Stand-in for the Bukkit API's logger and the server's start of the plugin.
package org.bukkit

import cynozo.worldchat.WorldChat
import org.bukkit.entity.Player
import org.bukkit.entity.World
import org.bukkit.event.player.AsyncPlayerChatEvent
import java.util.logging.Logger

object Bukkit {
    fun getLogger(): Logger = Logger.getLogger("Bukkit")
}

/**
 * Unlike Bukkit's server, this enables the plugin itself; each name@world player chats.
 */
fun main(args: Array<String>) {
    val plugin = WorldChat()
    plugin.onEnable()
    val players = args.map { val (name, world) = it.split("@"); Player(name, World(world)) }
    for (player in players) {
        val event = AsyncPlayerChatEvent(player, players.toMutableSet())
        plugin.server.pluginManager.callEvent(event)
        println("${player.name}: ${event.recipients.map { it.name }}")
    }
    plugin.onDisable()
}
