// Stand-in for Bukkit's org.bukkit.configuration.file.YamlConfiguration: read and written through
// snakeyaml, in block style.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * Replaces what this configuration holds with the file's mapping; an empty file holds nothing.
	 */
	public void load(File file) throws IOException, InvalidConfigurationException {
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Object data;
		try {
			data = new Yaml().load(text);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(file + ": " + e.getMessage());
		}
		if (data != null && !(data instanceof Map)) {
			throw new InvalidConfigurationException(file + ": the top level is not a mapping");
		}
		map.clear();
		if (data != null) {
			fill((Map<?, ?>) data);
		}
	}

	/**
	 * Unlike Bukkit, no header is written, and an empty configuration is saved as a dumped empty
	 * mapping rather than as an empty file.
	 */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(options).dump(toMap()).getBytes(StandardCharsets.UTF_8));
	}
}
