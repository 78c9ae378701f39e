// Stand-in for a Minecraft 1.8.8 server (CraftBukkit): an in-memory host that loads the plug-in from its
// plugin.yml, holds worlds and players, hands events to listeners, runs the tick scheduler and the command
// map. Its main is the start: see the README.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final File root;
    private final Logger logger = Logger.getLogger("Server");
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<UUID, StandInPlayer> players = new LinkedHashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Console console = new Console();
    private PrintStream out;
    private JavaPlugin plugin;

    /** A server whose plug-ins keep their data in root/plugins/. */
    public StandInServer(File root) {
        this.root = root;
        Bukkit.setServer(this);
    }

    /** Loads the plug-in named by plugin.yml on the classpath, gives it its data folder and enables it. */
    public JavaPlugin enable() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(root, "plugins/" + name));
        plugin.getDataFolder().mkdirs();
        // No PluginEnableEvent is fired after onEnable here, unlike Bukkit, which fires one
        // whenever a plug-in is enabled.
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        // Listeners and scheduled tasks are kept afterwards, unlike Bukkit's disabling of a
        // plug-in, which also unregisters its listeners and cancels its tasks.
        plugin.onDisable();
        callEvent(new PluginDisableEvent(plugin));
    }

    public World getWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public StandInPlayer join(String name, Location location) {
        StandInPlayer player = new StandInPlayer(this, name, location);
        players.put(player.getUniqueId(), player);
        return player;
    }

    public void quit(StandInPlayer player) {
        callEvent(new PlayerQuitEvent(player));
        players.remove(player.getUniqueId());
    }

    @Override
    public StandInPlayer getPlayer(UUID id) {
        return players.get(id);
    }

    @Override
    public Player getPlayer(String name) {
        // Only a whole name matches, ignoring case, unlike Bukkit, whose getPlayer also finds a
        // player by the start of a name.
        return players.values().stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    @Override
    public Collection<StandInPlayer> getOnlinePlayers() {
        // The live view of the map is returned, so a caller can remove players through it; Bukkit
        // returns an unmodifiable view.
        return players.values();
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    /** Bukkit requires, for each event a listener takes, a static getHandlerList() below Event. */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned, and the plugin, priority and ignoreCancelled are
        // ignored; Bukkit also registers non-public handlers, calls them in priority order and
        // skips cancelled events for ignoreCancelled ones.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                Class<?> type = method.getParameterTypes()[0];
                if (!hasHandlerList(type)) {
                    throw new IllegalArgumentException("No static getHandlerList() for " + type.getName());
                }
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    public void unregisterEvents(Listener listener) {
        handlers.removeIf(handler -> handler.getKey() == listener);
    }

    private static boolean hasHandlerList(Class<?> type) {
        for (Class<?> c = type; c != Event.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals("getHandlerList")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Hands the event to each listener method whose parameter takes it; what a listener throws is logged. */
    @Override
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    logger.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), e.getCause());
                }
            }
        }
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    public Console getConsole() {
        return console;
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        if (!commandMap.dispatch(sender, commandLine)) {
            sender.sendMessage("Unknown command: " + commandLine);
        }
    }

    void print(String name, String message) {
        if (out != null) {
            out.println("[" + name + "] " + message.replaceAll("\u00A7.", ""));
        }
    }

    /** The start: enables the plug-in, joins the players named in world "world", then runs console commands. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("target/server"));
        server.out = System.out;
        server.enable();
        for (String name : args) {
            server.join(name, new Location(server.getWorld("world"), 0, 64, 0));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (!line.trim().isEmpty()) {
                server.dispatchCommand(server.console, line.trim());
            }
        }
        server.stop();
    }

    /** The server console: it holds every permission. */
    public class Console implements ConsoleCommandSender {
        private final List<String> messages = new ArrayList<>();

        @Override
        public void sendMessage(String message) {
            messages.add(message);
            print(getName(), message);
        }

        public List<String> getMessages() {
            return messages;
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    }
}
