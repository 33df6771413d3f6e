/* Stand-in for the Bukkit API's FileConfiguration: a YAML file whose dotted paths are nested sections. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public FileConfiguration(File file) {
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				Object loaded = new Yaml().load(reader);
				if (loaded instanceof Map) {
					root = (Map<String, Object>) withStringKeys(loaded);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	// as in Bukkit, a key written as a number (an item id) is read as its text
	private static Object withStringKeys(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		Map<String, Object> section = new LinkedHashMap<>();
		((Map<?, ?>) value).forEach((key, child) -> section.put(String.valueOf(key), withStringKeys(child)));
		return section;
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = section(path, false).get(path.substring(path.lastIndexOf('.') + 1));
		return value instanceof Boolean ? (Boolean) value : def;
	}

	/**
	 * Here a null value is stored under the key, unlike Bukkit, where setting null removes the
	 * entry.
	 */
	public void set(String path, Object value) {
		section(path, true).put(path.substring(path.lastIndexOf('.') + 1), value);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (!create) {
					return new LinkedHashMap<>();
				}
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		return section;
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			new Yaml(options).dump(root, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
