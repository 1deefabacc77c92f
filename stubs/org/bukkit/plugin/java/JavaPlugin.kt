// Stand-in for Bukkit's plugin, server, plugin manager and config.
package org.bukkit.plugin.java

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.yaml.snakeyaml.Yaml
import java.io.File

open class JavaPlugin {
    val server = Server()
    var dataFolder = File("plugins", javaClass.simpleName)
    private val file get() = File(dataFolder, "config.yml")
    val config by lazy { ConfigurationSection(Yaml().load(file.readText()) ?: mapOf<Any, Any>()) }

    fun saveDefaultConfig() {
        if (file.exists()) return
        dataFolder.mkdirs()
        file.writeText(javaClass.getResource("/config.yml")!!.readText())
    }

    open fun onEnable() {}

    open fun onDisable() {}
}

class Server {
    val pluginManager = PluginManager()
}

class PluginManager {
    private val listeners = mutableListOf<Listener>()

    fun registerEvents(listener: Listener, plugin: JavaPlugin) {
        listeners.add(listener)
    }

    fun callEvent(event: Any) {
        for (listener in listeners) for (method in listener.javaClass.methods)
            if (method.isAnnotationPresent(EventHandler::class.java)) method.invoke(listener, event)
    }
}

class ConfigurationSection(private val map: Map<*, *>) {
    private fun get(path: String) = path.split('.').fold(map as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

    fun getConfigurationSection(path: String) = (get(path) as? Map<*, *>)?.let(::ConfigurationSection)

    /**
     * Ignores deep, unlike Bukkit, which then adds nested paths.
     */
    fun getKeys(deep: Boolean) = map.keys

    fun getStringList(path: String) = (get(path) as? List<*>).orEmpty().map { "$it" }
}
