// Stand-in for the Bukkit world and player.
package org.bukkit.entity

class World(val name: String)

class Player(val name: String, val world: World)
