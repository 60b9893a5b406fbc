/*
 * Keeps per-mob miss chances in a properties file in the loader's config directory. loadConfig
 * reads the file. When the file is absent, createDefaultConfig builds four entries, saveConfig
 * writes them out and the defaults are returned, so the first run leaves a file to edit. Any other
 * read error prints a stack trace and yields null.
 */
package melnolia.miss;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraftforge.fml.loading.FMLPaths;

public class Config {

    public static Properties loadConfig() {
        try (InputStream inputStream = new FileInputStream(FILE_PATH.toFile())) {
            Properties config = new Properties();
            config.load(inputStream);
            return config;
        } catch (FileNotFoundException fileNotFoundException) {
            System.out.println("Config file not found, creating default config...");
            Properties defaultConfig = createDefaultConfig();
            saveConfig(defaultConfig);
            return defaultConfig;
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return null;
        }
    }

    public static void saveConfig(Properties config) {
        try {
            // FileOutputStream does not create missing folders, so the config directory is made
            // first; a directory that already exists is not an error here.
            Files.createDirectories(FILE_PATH.getParent());
            try (OutputStream outputStream = new FileOutputStream(FILE_PATH.toFile())) {
                config.store(outputStream, "att miss Mod Config:");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Properties createDefaultConfig() {
        Properties defaultConfig = new Properties();
        // Values are stored as strings and parsed to doubles on use, e.g. 0.2 means a miss
        // whenever a random number in [0,1) falls below 0.2.
        defaultConfig.setProperty("zombie", "0.2");
        defaultConfig.setProperty("skeleton", "0.2");
        defaultConfig.setProperty("creeper", "0.1");
        defaultConfig.setProperty("spider", "0.15");
        return defaultConfig;
    }

    private static final Path FILE_PATH = FMLPaths.CONFIGDIR.get().resolve("melnolia.properties");
}
