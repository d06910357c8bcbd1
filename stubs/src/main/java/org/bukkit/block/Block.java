// Stand-in for Bukkit's org.bukkit.block.Block: one position of a world with a type and data.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	/**
	 * A new type starts with data 0.
	 */
	public void setType(Material type) {
		this.type = type;
		this.data = 0;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}
}
