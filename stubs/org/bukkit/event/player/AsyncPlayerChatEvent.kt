// Stand-in for the Bukkit chat event.
package org.bukkit.event.player

import org.bukkit.entity.Player

class AsyncPlayerChatEvent(val player: Player, val recipients: MutableSet<Player>)
