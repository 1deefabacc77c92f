// Stand-in for the Bukkit event types.
package org.bukkit.event

annotation class EventHandler

interface Listener
