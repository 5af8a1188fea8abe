package bk.spinax8.arenas;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Data {

    /**
     * Field initialisers run in order, so the plugin must be found before dataFile uses its
     * folder. getPlugin returns null when no plugin named "Arenas" is loaded.
     */
    private Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("Arenas");

    /**
     * These maps are static, so every Data instance and every other class share one set of points
     * and classes.
     */
    public static HashMap<String, Location> lobbyData = new HashMap<>();
    public static HashMap<String, Location> spectatorData = new HashMap<>();
    public static HashMap<String, Location> spawnData = new HashMap<>();
    public static HashMap<String, ArrayList<Integer>> classData = new HashMap<>();

    File dataFile = new File(plugin.getDataFolder().getAbsolutePath(), "data.yml");
    FileConfiguration dataConfig = YamlConfiguration.loadConfiguration(dataFile);

    public void saveData() throws IOException {

        ArrayList<String> list = new ArrayList<>();

        for(String key : lobbyData.keySet()){
            Location l = lobbyData.get(key);
            // The format is key;world;x;y;z;yaw;pitch, for example
            // castle1;world;10.5;64.0;-3.0;90.0;0.0. Keys and world names must not contain ';'.
            list.add(key + ";" + worldName("lobbyData", key, l) + ";" + l.getX() + ";" + l.getY() + ";" + l.getZ() + ";" + l.getYaw() + ";" + l.getPitch());
        }
        // A copy is stored because list is cleared and reused for the next section. An empty
        // map writes an empty section, so removed points do not come back from the file.
        dataConfig.set("lobbyData", list.clone());
        list.clear();

        for(String key : spectatorData.keySet()){
            Location l = spectatorData.get(key);
            list.add(key + ";" + worldName("spectatorData", key, l) + ";" + l.getX() + ";" + l.getY() + ";" + l.getZ() + ";" + l.getYaw() + ";" + l.getPitch());
        }
        dataConfig.set("spectatorData", list.clone());
        list.clear();

        for(String key : spawnData.keySet()){
            Location l = spawnData.get(key);
            list.add(key + ";" + worldName("spawnData", key, l) + ";" + l.getX() + ";" + l.getY() + ";" + l.getZ() + ";" + l.getYaw() + ";" + l.getPitch());
        }
        dataConfig.set("spawnData", list.clone());
        list.clear();

        for(String key : classData.keySet()){

            // Classes without items are stored as null
            if(classData.get(key) != null && !classData.get(key).isEmpty()) {
                String fullString = key + ";";

                for (int i : classData.get(key)) {
                    // Each id gets a trailing comma, so [3, 5] gives "name;3,5,".
                    fullString += i + ",";
                }
                list.add(fullString);
            }
        }
        dataConfig.set("classData", list.clone());
        list.clear();

        dataConfig.save(dataFile);
    }

    /**
     * The name of the point's world. A point read while its world was not loaded has none, so the
     * name is taken from the point's line in the file, which this instance read when it was made.
     */
    private String worldName(String section, String key, Location l){
        if(l.getWorld() != null){
            return l.getWorld().getName();
        }
        for(String entry : dataConfig.getStringList(section)){
            if(entry.startsWith(key + ";")){
                return entry.split(";")[1];
            }
        }
        return null;
    }

    /**
     * Adds to the static maps without clearing them. A key in the file replaces the same key in
     * memory.
     */
    public void loadData(){

        List<String> list = dataConfig.getStringList("lobbyData");
        for(String entry : list){
            String[] splitEntry = entry.split(";");
            // Bukkit.getWorld gives null for a world that is not loaded at this point; saveData then
            // keeps the world name from the file. Fields are read in the same order saveData writes them.
            Location location = new Location(Bukkit.getWorld(splitEntry[1]), Double.parseDouble(splitEntry[2]), Double.parseDouble(splitEntry[3]), Double.parseDouble(splitEntry[4]), Float.parseFloat(splitEntry[5]), Float.parseFloat(splitEntry[6]));
            lobbyData.put(splitEntry[0], location);
        }

        list = dataConfig.getStringList("spectatorData");
        for(String entry : list){
            String[] splitEntry = entry.split(";");
            Location location = new Location(Bukkit.getWorld(splitEntry[1]), Double.parseDouble(splitEntry[2]), Double.parseDouble(splitEntry[3]), Double.parseDouble(splitEntry[4]), Float.parseFloat(splitEntry[5]), Float.parseFloat(splitEntry[6]));
            spectatorData.put(splitEntry[0], location);
        }

        list = dataConfig.getStringList("spawnData");
        for(String entry : list){
            String[] splitEntry = entry.split(";");
            Location location = new Location(Bukkit.getWorld(splitEntry[1]), Double.parseDouble(splitEntry[2]), Double.parseDouble(splitEntry[3]), Double.parseDouble(splitEntry[4]), Float.parseFloat(splitEntry[5]), Float.parseFloat(splitEntry[6]));
            spawnData.put(splitEntry[0], location);
        }

        list = dataConfig.getStringList("classData");
        for(String entry : list){
            String[] splitEntry = entry.split(";");
            // split drops the trailing empty piece, so "3,5," yields only "3" and "5".
            String[] splitEntryIds = splitEntry[1].split(",");

            ArrayList<Integer> classIds = new ArrayList<>();
            for(String idString : splitEntryIds){
                classIds.add(Integer.parseInt(idString));
            }
            if(!classIds.isEmpty()) {
                classData.put(splitEntry[0], classIds);
            }
        }
    }
}
