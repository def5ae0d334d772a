// Stand-in for the Bukkit API: a flat YAML file of paths and values, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration {

	/**
	 * Keys are flat here: a dotted path is one key, not nested sections as in Bukkit.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// A failed read or parse gives an empty config without the log entry that Bukkit writes.
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<?, ?> data = new Yaml().load(reader);
			if (data != null) {
				data.forEach((path, value) -> config.values.put(String.valueOf(path), value));
			}
		} catch (IOException | YAMLException e) {
		}
		return config;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, writer);
		}
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public Object get(String path) {
		return values.get(path);
	}

	public boolean contains(String path) {
		return values.containsKey(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<?> getList(String path) {
		return get(path) instanceof List<?> list ? list : null;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		return number(path).intValue();
	}

	public long getLong(String path) {
		return number(path).longValue();
	}

	public double getDouble(String path) {
		return number(path).doubleValue();
	}

	private Number number(String path) {
		return get(path) instanceof Number number ? number : 0;
	}

}
