/*
 * Wraps one YAML file. It loads the file once in the constructor and then serves typed reads from
 * memory. Every write is saved to disk immediately.
 */
package de.jaltetro.rexcodes.simplemotd.util;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigEditor {

	private File f;
	private YamlConfiguration cfg;

	public ConfigEditor(File f) {
		this.f = f;
		cfg = YamlConfiguration.loadConfiguration(this.f);
	}

	public ConfigEditor(FileBuilder fb) {
		this.f = fb.toFile();
		cfg = YamlConfiguration.loadConfiguration(this.f);
	}

	/**
	 * An IOException is only printed, so a failed save leaves the new value in memory but not on
	 * disk.
	 */
	private void save() {
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public File getEditingFile() {
		return f;
	}

	/**
	 * Each call rewrites the whole file, so setting several keys saves once per key.
	 */
	public void set(String path, Object value) {
		cfg.set(path, value);
		save();
	}

	public Location getLocation(String path) {
		try {
			// A stored value that is not a Location throws ClassCastException, and this method
			// returns null in that case.
			Location loc = (Location) cfg.get(path);
			if (loc != null) {
				return loc;
			} else if (loc == null) {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	/**
	 * For a missing path, Bukkit's getInt returns its default of 0 rather than null. The same
	 * holds for the other number and boolean getters.
	 */
	public Integer getInteger(String path) {
		try {
			return cfg.getInt(path);
		} catch (Exception e) {
			return null;
		}
	}

	public Double getDouble(String path) {
		try {
			return cfg.getDouble(path);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * For a missing path this returns null, because Bukkit's getString gives null when there is no
	 * entry and no default.
	 */
	public String getString(String path) {
		try {
			return cfg.getString(path);
		} catch (Exception e) {
			return null;
		}
	}

	public List<?> getList(String path) {
		if (cfg.getList(path) != null) {
			return cfg.getList(path);
		} else {
			return null;
		}
	}

	public Long getLong(String path) {
		try {
			return cfg.getLong(path);
		} catch (Exception e) {
			return null;
		}
	}

	public Boolean getBoolean(String path) {
		try {
			return cfg.getBoolean(path);
		} catch (Exception e) {
			return null;
		}
	}

	public Object getObject(String path) {
		return cfg.get(path);
	}

	public Boolean contains(String path) {
		return cfg.contains(path);
	}

}
