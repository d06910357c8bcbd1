// Stand-in for Bukkit's org.bukkit.configuration.InvalidConfigurationException: YAML that cannot be read.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String message) {
		super(message);
	}
}
