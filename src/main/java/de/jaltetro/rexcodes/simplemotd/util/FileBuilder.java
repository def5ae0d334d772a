/*
 * Wraps a File built from a folder, a name and an extension, for example motd.yml inside the data
 * folder. It can create or delete that file and hand out a fresh YAML view or a ConfigEditor for
 * it.
 */
package de.jaltetro.rexcodes.simplemotd.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class FileBuilder {

	private File f;

	public FileBuilder(String folder, String filename, String extention) {
		f = new File(folder, filename + "." + extention);
	}

	public boolean exists() {
		return f.exists();
	}

	public File getFolder() {
		return f.getParentFile();
	}

	public boolean folderExists() {
		return f.getParentFile().exists();
	}

	public String getName() {
		return f.getName();
	}

	public YamlConfiguration getYAML() {
		return YamlConfiguration.loadConfiguration(f);
	}

	/**
	 * Missing parent folders are created first. An existing file is left untouched.
	 */
	public void createFile() {
		if (!folderExists()) {
			getFolder().mkdirs();
		}
		if (!exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void removeFile() {
		if (exists()) {
			f.delete();
		}
	}

	public File toFile() {
		return f;
	}

	/**
	 * Each call builds a new editor that reads the file's current contents from disk.
	 */
	public ConfigEditor getConfigEditor() {
		return new ConfigEditor(f);
	}

}
