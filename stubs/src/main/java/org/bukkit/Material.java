/* Stand-in for the Bukkit API's Material: the materials the plugin locks, with their item ids. */
package org.bukkit;

public enum Material {
	WATER(8), LAVA(10), TNT(46), FIRE(51), FLINT_AND_STEEL(259), WATER_BUCKET(326), LAVA_BUCKET(327);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
