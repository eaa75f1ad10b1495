// Stand-in for the Minecraft server that hosts the plug-in: its plugin manager and services
// manager, and the loading of a plug-in from the plugin.yml on the classpath.
package org.bukkit.standin;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, ServicesManager {

    /** The plug-ins on the server by name; the host may put others, such as MobArena, here. */
    public final Map<String, Plugin> plugins = new HashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final List<Consumer<Object>> handlers = new ArrayList<>();

    public PluginManager getPluginManager() {
        return this;
    }

    public ServicesManager getServicesManager() {
        return this;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public <T> void register(Class<T> service, T provider) {
        // Keeps only the last provider per service; Bukkit keeps several, ranked by priority.
        services.put(service, provider);
    }

    public <T> T load(Class<T> service) {
        return service.cast(services.get(service));
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class))
                handlers.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException ex) {
                            // Bukkit logs a failing handler and goes on; here the failure ends the
                            // call.
                            throw new IllegalStateException(ex.getCause());
                        }
                    }
                });
    }

    /** Hands the event to every registered handler whose parameter takes it. */
    public void callEvent(Object event) {
        handlers.forEach(handler -> handler.accept(event));
    }

    /**
     * Reads plugin.yml from the classpath, creates the class it names as main, gives it the data
     * folder pluginsFolder/name and enables it.
     */
    public JavaPlugin loadPlugin(File pluginsFolder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(YamlConfiguration.loadConfiguration(
                new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8)));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        plugins.put(description.getName(), plugin);
        // Bukkit calls onLoad before onEnable; this stub calls only onEnable.
        plugin.onEnable();
        return plugin;
    }
}
