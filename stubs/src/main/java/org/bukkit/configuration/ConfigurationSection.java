// Stand-in for Bukkit's org.bukkit.configuration.ConfigurationSection: values by dotted path, with
// nested sections.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationSection {

	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();

	/**
	 * Unlike Bukkit, no default values are consulted, the separator is always '.', and an empty
	 * path looks up the key "" instead of giving this section.
	 */
	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return map.get(path);
		}
		Object child = map.get(path.substring(0, dot));
		return child instanceof ConfigurationSection ? ((ConfigurationSection) child).get(path.substring(dot + 1)) : null;
	}

	/**
	 * Makes the sections on the way; null removes the value.
	 */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				map.put(path, value);
			}
			return;
		}
		String key = path.substring(0, dot);
		if (!(map.get(key) instanceof ConfigurationSection)) {
			map.put(key, new ConfigurationSection());
		}
		((ConfigurationSection) map.get(key)).set(path.substring(dot + 1), value);
	}

	public String getString(String path) {
		Object v = get(path);
		return v == null ? null : v.toString();
	}

	public int getInt(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public double getDouble(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/**
	 * Any non-null element is kept through toString, whereas Bukkit keeps only strings and
	 * primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object v = get(path);
		if (v instanceof List) {
			for (Object o : (List<?>) v) {
				if (o != null) {
					list.add(o.toString());
				}
			}
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object v = get(path);
		return v instanceof ConfigurationSection ? (ConfigurationSection) v : null;
	}

	/**
	 * Copies a YAML mapping in, nested mappings as sections.
	 */
	protected void fill(Map<?, ?> values) {
		for (Map.Entry<?, ?> e : values.entrySet()) {
			Object v = e.getValue();
			if (v instanceof Map) {
				ConfigurationSection s = new ConfigurationSection();
				s.fill((Map<?, ?>) v);
				v = s;
			}
			map.put(String.valueOf(e.getKey()), v);
		}
	}

	/**
	 * This section as a YAML mapping, nested sections as mappings.
	 */
	protected Map<String, Object> toMap() {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			Object v = e.getValue();
			out.put(e.getKey(), v instanceof ConfigurationSection ? ((ConfigurationSection) v).toMap() : v);
		}
		return out;
	}
}
